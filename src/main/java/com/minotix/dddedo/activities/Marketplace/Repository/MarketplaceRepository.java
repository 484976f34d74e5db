/*
 * Groups the five market repositories around one database instance. The constructor gets the
 * database from AppDatabaseMarket.getDatabase and passes it, with the context, to each repository,
 * so all of them work on the same database. The getters return those same objects for the life of
 * this instance.
 */
package com.minotix.dddedo.activities.Marketplace.Repository;

import android.content.Context;

import com.minotix.dddedo.database.AppDatabaseMarket;

public class MarketplaceRepository {

    private CategoriaMarketRepositoryImpl categoriaMarketRepository;
    private PremiosRepositoryImpl premiosRepository;
    private SubcategoriaMarketRepositoryImpl subcategoriaMarketRepository;
    private PremiosPopularesRepositoryImpl premiosPopularesRepository;
    private CarritoMarketRepositoryImpl carritoMarketRepository;

    private Context context;
    private AppDatabaseMarket appDatabase;


    /**
     * Each new MarketplaceRepository builds its own set of repository objects.
     */
    public MarketplaceRepository(Context context) {
        this.context = context;
        // Obtained once here and shared; each repository takes its DAO from it in its own
        // constructor.
        appDatabase = AppDatabaseMarket.getDatabase(context);
        categoriaMarketRepository = new CategoriaMarketRepositoryImpl(context, appDatabase);
        premiosRepository = new PremiosRepositoryImpl(context, appDatabase);
        subcategoriaMarketRepository = new SubcategoriaMarketRepositoryImpl(context, appDatabase);
        premiosPopularesRepository = new PremiosPopularesRepositoryImpl(context, appDatabase);
        carritoMarketRepository = new CarritoMarketRepositoryImpl(context, appDatabase);
    }


    public CategoriaMarketRepositoryImpl getCategoriaMarketRepository() {
        return categoriaMarketRepository;
    }

    public PremiosRepositoryImpl getPremiosRepository() {
        return premiosRepository;
    }

    public SubcategoriaMarketRepositoryImpl getSubcategoriaMarketRepository() {
        return subcategoriaMarketRepository;
    }

    public PremiosPopularesRepositoryImpl getPremiosPopularesRepository() {
        return premiosPopularesRepository;
    }

    public CarritoMarketRepositoryImpl getCarritoMarketRepository() {
        return carritoMarketRepository;
    }
}
