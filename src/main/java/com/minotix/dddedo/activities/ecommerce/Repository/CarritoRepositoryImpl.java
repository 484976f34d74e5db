package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.CarritoDao;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.interfaces.Ecommerce.CarritoRepositoryInterface;

import java.util.List;

/**
 * Implementación del repositorio de Carrito
 *
 */
public class CarritoRepositoryImpl implements CarritoRepositoryInterface {

    /**
     * The DAO is fetched once in the constructor, and every method below passes straight through
     * to it. Only addRemoveProducto adds logic of its own.
     */
    private CarritoDao carritoDao;
    /**
     * Used only by addRemoveProducto to build its Toast messages.
     */
    private Context context;

    /**
     * Constructor de la clase
     *
     * @param context contexto de la aplicación
     * @param database base de datos de la aplicación
     */
    public CarritoRepositoryImpl(Context context, AppDatabase database) {
        this.context = context;
        this.carritoDao = database.carritoDao();
    }

    /**
     * Agrega un elemento al carrito
     *
     * @param item elemento a agregar
     */
    @Override
    public void add(CarritoEntity item) {
        carritoDao.addCarrito(item);
    }

    /**
     * actualiza un elemento del carrito
     *
     * @param item elemento a actualizar
     */
    @Override
    public void update(CarritoEntity item) {
        carritoDao.updateCarrito(item);
    }

    /**
     * Borra un elemento del carrito
     *
     * @param item elemento a borrar
     */
    @Override
    public void delete(CarritoEntity item) {
        carritoDao.deleteCarrito(item);
    }

    /**
     * Agrega o quita un producto del carrito.
     * La cantidad se limita a 99 y a la cantidad disponible del producto;
     * si queda en 0 el elemento se borra del carrito.
     *
     * @param item    elemento a agregar o quitar
     * @param add     true para agregar, false para quitar
     * @param destino true si la cantidad solo se modifica desde promociones (tipos 1 y 2)
     */
    @Override
    public void addRemoveProducto(CarritoEntity item, boolean add, boolean destino) {
        // The new count goes through these steps in order: step up or down, cap at 99, cap at
        // cantidadDisponible, then floor at 0. With cant 99 and add, 100 becomes 99. If
        // cantidadDisponible is 5, that 99 drops to 5 and a Toast is shown.
        int cant;
        // For types 1 and 2, destino true only shows a message and returns. Nothing is written and
        // the item is left as it was.
        if (item.getTypeProduct() == 1 || item.getTypeProduct() == 2) {
            if (destino) {
                Toast.makeText(context, "Ir a promociones para modificar la cantidad", Toast.LENGTH_SHORT).show();
                return;
            } else {
                cant = item == null ? 0 : item.getCant();
                if (item.getTypeProduct() == 31) {
                    if (add) {
                        cant += item.getCantidadMinima();
                    } else {
                        cant -= item.getCantidadMinima();
                    }
                } else {
                    if (add) {
                        cant++;
                    } else {
                        cant--;
                    }
                }
                // The 99 cap runs before the stock cap, so the stock Toast appears only when stock
                // is below the capped value. For example, 100 with 120 available gives 99 and no
                // Toast; 100 with 50 available gives 50 and a Toast.
                if (cant > 99) {
                    cant = 99;
                }
                if (cant > item.getCantidadDisponible()) {
                    Toast.makeText(context, "Limite maximo del producto", Toast.LENGTH_SHORT).show();
                    cant = item.getCantidadDisponible();
                }
                // The floor runs last, so a cantidadDisponible of 0 or less also ends at 0 and
                // removes the item.
                if (cant <= 0) {
                    cant = 0;
                }
                // The caller's entity is changed in place before it is written, so the caller sees
                // the new count.
                item.setCant(cant);
                if (cant == 0) {
                    carritoDao.deleteCarrito(item);
                } else {
                    // Every non-zero result is written with addCarrito, not updateCarrito, whether
                    // or not the item was already in the cart.
                    carritoDao.addCarrito(item);
                }
            }
        } else {
            // All other types follow the same steps without the destino check. Type 31 steps by
            // cantidadMinima: 4 plus a minimum of 6 gives 10, and 6 minus 6 gives 0, which deletes
            // the row.
            cant = item == null ? 0 : item.getCant();
            if (item.getTypeProduct() == 31) {
                if (add) {
                    cant += item.getCantidadMinima();
                } else {
                    cant -= item.getCantidadMinima();
                }
            } else {
                if (add) {
                    cant++;
                } else {
                    cant--;
                }
            }
            if (cant > 99) {
                cant = 99;
            }
            if (cant > item.getCantidadDisponible()) {
                Toast.makeText(context, "Limite maximo del producto", Toast.LENGTH_SHORT).show();
                cant = item.getCantidadDisponible();
            }
            if (cant <= 0) {
                cant = 0;
            }
            item.setCant(cant);
            if (cant == 0) {
                carritoDao.deleteCarrito(item);
            } else {
                carritoDao.addCarrito(item);
            }

        }
    }

    /**
     * Borra todos los elementos del carrito
     */
    @Override
    public void deleteAll() {
        carritoDao.deleteAllCarrito();
    }

    /**
     * Borra todos los elementos del carrito de un proveedor
     *
     * @param proveedor proveedor que se borrara
     */
    @Override
    public void deleteAllbyProv(String proveedor) {
        carritoDao.deleteAllCarritobyProv(proveedor);
    }

    /**
     * Obtiene un elemento del carrito
     *
     * @param codigoProducto   codigo del producto
     * @param codigoProveedor  codigo del proveedor
     * @return el elemento del carrito
     */
    @Override
    public CarritoEntity getCarrito(String codigoProducto, String codigoProveedor) {
        return carritoDao.getCarrito(codigoProducto, codigoProveedor);
    }

    /**
     * Obtiene un elemento del carrito con mismo codigo y tipo de producto
     *
     * @param codigoProducto   codigo del producto
     * @param typeProduct      tipo de producto
     * @return el elemento del carrito
     */
    @Override
    public CarritoEntity getCarritoT3(String codigoProducto, int typeProduct) {
        return carritoDao.getCarritoT3(codigoProducto, typeProduct);
    }

    /**
     * Obtiene todos los elementos del carrito
     *
     * @return livedata con la lista de elementos del carrito
     */
    @Override
    public LiveData<List<CarritoEntity>> getAll() {
        return carritoDao.getAllCarrito();
    }

    /**
     * Obtiene todos los elementos del carrito sin T3
     *
     * @return livedata con la lista de elementos del carrito sin T3
     */
    @Override
    public LiveData<List<CarritoEntity>> getAllSinT3() {
        return carritoDao.getAllCarritoSinT3();
    }

    /**
     * Obtiene todos los elementos del carrito con promocion
     *
     * @return livedata con la lista de elementos del carrito con promocion
     */
    @Override
    public LiveData<List<CarritoEntity>> getAllPromo() {
        return carritoDao.getAllCarritoPromo();
    }

    /**
     * Obtiene todos los elementos del carrito con promocion T3
     *
     * @return livedata con la lista de elementos del carrito con promocion T3
     */
    @Override
    public LiveData<List<CarritoEntity>> getAllPromoT3() {
        return carritoDao.getAllCarritoPromoT3();
    }

    /**
     * Obtiene todos los elementos del carrito de un proveedor
     *
     * @param proveedor proveedor
     */
    @Override
    public LiveData<List<CarritoEntity>> getAllbyProveedor(String proveedor) {
        return carritoDao.getAllCarritoByProv(proveedor);
    }

    /**
     * Obtiene todos los proveedores del carrito
     *
     * @return livedata con la lista de proveedores del carrito
     */
    @Override
    public LiveData<List<String>> getAllProveedores() {
        return carritoDao.getAllProveedores();
    }

    /**
     * Obtiene todos los parametros del carrito
     *
     * @return livedata con la lista de parametros del carrito
     */
    @Override
    public LiveData<List<CarritoEntity>> getAllParameters() {
        return carritoDao.getAllCarritoParameters();
    }

    /**
     * Obtiene el valor total del carrito
     *
     * @return el valor total del carrito
     */
    @Override
    public int getValorTotal() {
        return carritoDao.getValorTotal();
    }

    /**
     * Obtiene el valor total del carrito sin T3
     *
     * @return el valor total del carrito sin T3
     */
    @Override
    public int getValorTotalsinT3() {
        return carritoDao.getValorTotalsinT3();
    }

    /**
     * Obtiene el valor total del carrito sin descuento
     *
     * @return el valor total del carrito sin descuento
     */
    @Override
    public int getValorTotalsinDcto() {
        return carritoDao.getValorTotalsinDcto();
    }

    /**
     * Obtiene el valor total del carrito sin descuento y sin T3
     *
     * @return el valor total del carrito sin descuento y sin T3
     */
    @Override
    public int getValorTotalsinDctosinT3() {
        return carritoDao.getValorTotalsinDctoSinT3();
    }

    /**
     * Obtiene el valor total del carrito por proveedor
     *
     * @param proveedor proveedor
     * @return el valor total del carrito por proveedor
     */
    @Override
    public int getValorTotalByProv(String proveedor) {
        return carritoDao.getValorTotalbyProv(proveedor);
    }

    /**
     * Obtiene el valor total del carrito por promocion
     *
     * @param promocion promocion
     * @param proveedor proveedor
     * @return el valor total del carrito por promocion
     */
    @Override
    public int getValorTotalByPromo(int promocion, String proveedor) {
        return carritoDao.getValorTotalbyPromo(promocion, proveedor);
    }

    /**
     * Obtiene la cantidad total de elementos del carrito
     *
     * @return la cantidad total de elementos del carrito
     */
    @Override
    public LiveData<Integer> getCantidadTotal() {
        // The int totals above are read once per call. This count is the only total returned as
        // LiveData, so observers receive later changes.
        return carritoDao.getCantidadTotal();
    }

    /**
     * Borra los elementos del carrito de una promocion
     *
     * @param cant    valor numerico de la promocion
     * @param Cod     codigo de la promocion
     */
    @Override
    public void deletePromo(int cant, String Cod) {
        carritoDao.deletePromo(cant, Cod);
    }
}
