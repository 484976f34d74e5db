package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import com.minotix.dddedo.database.AppDatabase;

/**
 * Repositorio principal para acceder a todos los repositorios del ecommerce
 *
 */
public class EcommerceRepository {
    /**
     * Every sub-repository receives this same context and keeps it for as long as the
     * sub-repository lives.
     */
    private Context context;
    /**
     * One AppDatabase instance is obtained here and shared by all the sub-repositories below, so
     * they all read and write the same database.
     */
    private AppDatabase appDatabase;
    private PasilloRepositoryImpl pasilloRepository;
    private ProveedorRepositoryImpl proveedorRepository;
    private ProveedorDesRepositoryImpl proveedorDesRepository;
    private CategoriaRepositoryImpl categoriaRepository;
    private CategoriaDesRepositoryImpl categoriaDesRepository;
    private SubcategoriaRepositoryImpl subcategoriaRepository;
    private SubcategoriaDesRepositoryImpl subcategoriaDesRepository;
    private ProductoRepositoryImpl productoRepository;
    private CarritoRepositoryImpl carritoRepository;
    private SearchRepositoryImpl searchRepository;
    /**
     * This field holds the MasPedidProdRepositoryImpl returned by getMasPedidProdRepository.
     */
    private MasPedidProdRepositoryImpl promoPedidProdRepository;
    private PromocionesProdRepositoryImpl promocionesProdRepository;
    /**
     * This field is what getPreciosEspecProdRepository returns.
     */
    private PreciosEspecialRepositoryImpl preciosEspecProdRepository;
    private PromocionesHoyRepositoryImpl promocionesHoyRepository;
    private PromocionesProductRepositoryImpl promocionesProductRepository;
    private PromocionesAdicionalRepositoryImpl promocionesAdicionalRepository;

    /**
     * Constructor de la clase
     * @param context contexto de la aplicación
     */
    public EcommerceRepository(Context context) {
        this.context = context;
        // The database must be assigned before the sub-repositories are built, because each
        // constructor takes it as an argument.
        this.appDatabase = AppDatabase.getDatabase(context);
        // Each sub-repository is created exactly once per EcommerceRepository. The getters below
        // never build new ones.
        this.pasilloRepository = new PasilloRepositoryImpl(context, appDatabase);
        this.proveedorRepository = new ProveedorRepositoryImpl(context, appDatabase);
        this.proveedorDesRepository = new ProveedorDesRepositoryImpl(context, appDatabase);
        this.categoriaRepository = new CategoriaRepositoryImpl(context, appDatabase);
        this.categoriaDesRepository = new CategoriaDesRepositoryImpl(context, appDatabase);
        this.subcategoriaRepository = new SubcategoriaRepositoryImpl(context, appDatabase);
        this.subcategoriaDesRepository = new SubcategoriaDesRepositoryImpl(context, appDatabase);
        this.productoRepository = new ProductoRepositoryImpl(context, appDatabase);
        this.carritoRepository = new CarritoRepositoryImpl(context, appDatabase);
        this.searchRepository = new SearchRepositoryImpl(context, appDatabase);
        this.promoPedidProdRepository = new MasPedidProdRepositoryImpl(context, appDatabase);
        this.promocionesProdRepository = new PromocionesProdRepositoryImpl(context, appDatabase);
        this.preciosEspecProdRepository = new PreciosEspecialRepositoryImpl(context, appDatabase);
        this.promocionesHoyRepository = new PromocionesHoyRepositoryImpl(context, appDatabase);
        this.promocionesProductRepository = new PromocionesProductRepositoryImpl(context, appDatabase);
        this.promocionesAdicionalRepository = new PromocionesAdicionalRepositoryImpl(context, appDatabase);
    }

    /**
     * Obtiene el repositorio de pasillos
     * @return el repositorio de pasillos
     */
    public PasilloRepositoryImpl getPasilloRepository() {
        // The getters return the shared instances created in the constructor, so every caller of
        // one EcommerceRepository works with the same objects.
        return pasilloRepository;
    }

    /**
     * Obtiene el repositorio de proveedores
     * @return el repositorio de proveedores
     */
    public ProveedorRepositoryImpl getProveedorRepository() {
        return proveedorRepository;
    }

    /**
     * Obtiene el repositorio de proveedores con descuento
     * @return el repositorio de proveedores con descuento
     */
    public ProveedorDesRepositoryImpl getProveedorDesRepository() {
        return proveedorDesRepository;
    }

    /**
     * Obtiene el repositorio de categorias
     * @return el repositorio de categorias
     */
    public CategoriaRepositoryImpl getCategoriaRepository() {
        return categoriaRepository;
    }

    /**
     * Obtiene el repositorio de categorias con descuento
     * @return el repositorio de categorias con descuento
     */
    public CategoriaDesRepositoryImpl getCategoriaDesRepository() {
        return categoriaDesRepository;
    }

    /**
     * Obtiene el repositorio de subcategorias
     * @return el repositorio de subcategorias
     */
    public SubcategoriaRepositoryImpl getSubcategoriaRepository() {
        return subcategoriaRepository;
    }

    /**
     * Obtiene el repositorio de subcategorias con descuento
     * @return el repositorio de subcategorias con descuento
     */
    public SubcategoriaDesRepositoryImpl getSubcategoriaDesRepository() {
        return subcategoriaDesRepository;
    }

    /**
     * Obtiene el repositorio de productos
     * @return el repositorio de productos
     */
    public ProductoRepositoryImpl getProductoRepository() {
        return productoRepository;
    }

    /**
     * Obtiene el repositorio de busqueda
     * @return el repositorio de busqueda
     */
    public SearchRepositoryImpl getSearchRepository() {
        return searchRepository;
    }

    /**
     * Obtiene el repositorio de carrito
     * @return el repositorio de carrito
     */
    public CarritoRepositoryImpl getCarritoRepository() {
        return carritoRepository;
    }

    /**
     * Obtiene el repositorio de productos mas pedidos
     * @return el repositorio de productos mas pedidos
     */
    public MasPedidProdRepositoryImpl getMasPedidProdRepository() {
        // Returns the field named promoPedidProdRepository, which is the most-ordered-products
        // repository.
        return promoPedidProdRepository;
    }

    /**
     * Obtiene el repositorio de productos con precio especial
     * @return el repositorio de productos con precio especial
     */
    public PreciosEspecialRepositoryImpl getPreciosEspecProdRepository() {
        return preciosEspecProdRepository;
    }

    /**
     * Obtiene el repositorio de promociones del producto
     * @return el repositorio de promociones del producto
     */
    public PromocionesProdRepositoryImpl getPromocionesProdRepository() {
        // Returns the PromocionesProdRepositoryImpl, which implements PromoPedidProdInterface.
        return promocionesProdRepository;
    }

    /**
     * Obtiene el repositorio de productos de promociones
     * @return el repositorio de productos de promociones
     */
    public PromocionesProductRepositoryImpl getPromocionesProductRepository() {
        // Distinct from getPromocionesProdRepository: this returns the
        // PromocionesProductRepositoryImpl instance.
        return promocionesProductRepository;
    }

    /**
     * Obtiene el repositorio de promociones adicionales
     * @return el repositorio de promociones adicionales
     */
    public PromocionesAdicionalRepositoryImpl getPromocionesAdicionalRepository() {
        return promocionesAdicionalRepository;
    }

    /**
     * Obtiene el repositorio de promociones de hoy
     * @return el repositorio de promociones de hoy
     */
    public PromocionesHoyRepositoryImpl getPromocionesHoyRepository() {
        return promocionesHoyRepository;
    }
}
