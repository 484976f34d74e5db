/*
 * Keeps the market section's data in a second, independent Room database with five entity tables,
 * each reached through its own abstract DAO accessor. It follows the same pattern as the main
 * database: a lazily created shared instance, main-thread queries allowed and destructive fallback
 * on schema changes. Its version and file name are separate, so the two schemas upgrade and reset
 * independently.
 */
package com.minotix.dddedo.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.minotix.dddedo.database.DAOMarket.CarritoMarketDao;
import com.minotix.dddedo.database.DAOMarket.CategoriaMarketDao;
import com.minotix.dddedo.database.DAOMarket.PremiosMarketDao;
import com.minotix.dddedo.database.DAOMarket.PremiosPopularesDao;
import com.minotix.dddedo.database.DAOMarket.SubcategoriaMarketDao;
import com.minotix.dddedo.database.EntitiesMarket.CarritoMarketEntity;
import com.minotix.dddedo.database.EntitiesMarket.CategoriaMarketEntity;
import com.minotix.dddedo.database.EntitiesMarket.PremioMarketEntity;
import com.minotix.dddedo.database.EntitiesMarket.PremiosPopularesEntity;
import com.minotix.dddedo.database.EntitiesMarket.SubcategoriaMarketEntity;

/**
 * Version 3 is tracked apart from the main database's version 13. Raising it without a migration
 * wipes only the tables in this file.
 */
@Database(entities = {CategoriaMarketEntity.class, SubcategoriaMarketEntity.class, PremioMarketEntity.class,
        PremiosPopularesEntity.class, CarritoMarketEntity.class},
        version = 3, exportSchema = false)
public abstract class AppDatabaseMarket extends RoomDatabase {
    public abstract CategoriaMarketDao categoriaMarketDao();
    public abstract SubcategoriaMarketDao subcategoriaMarketDao();
    public abstract PremiosMarketDao premiosMarketDao();
    public abstract PremiosPopularesDao premiosPopularesDao();
    public abstract CarritoMarketDao carritoMarketDao();
    // Singleton para la db
    private static AppDatabaseMarket instance;

    // Returns the cached instance after the first call. The file name dddedoMarket differs from
    // dddedoEcommerce, so a destructive reset of one leaves the other's data intact.
    public static AppDatabaseMarket getDatabase(final Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabaseMarket.class, "dddedoMarket")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

}
