/*
 * Defines the Room database behind the store's local data, with sixteen entity tables, each
 * reached through its own abstract DAO accessor that Room implements in generated code. Callers
 * get the shared instance from getDatabase, then call a DAO accessor to read or write a table.
 * After the first call the same instance is returned, so every DAO works against one database
 * file.
 */
package com.minotix.dddedo.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.minotix.dddedo.database.DAO.CarritoDao;
import com.minotix.dddedo.database.DAO.CategoriaDao;
import com.minotix.dddedo.database.DAO.CategoriaDesDao;
import com.minotix.dddedo.database.DAO.MasPedidoProductsDao;
import com.minotix.dddedo.database.DAO.PasilloDao;
import com.minotix.dddedo.database.DAO.PreciosEspecProductsDao;
import com.minotix.dddedo.database.DAO.ProductoDao;
import com.minotix.dddedo.database.DAO.PromocionesAdicionalesDao;
import com.minotix.dddedo.database.DAO.PromocionesDao;
import com.minotix.dddedo.database.DAO.PromocionesHoyDao;
import com.minotix.dddedo.database.DAO.PromocionesProductDao;
import com.minotix.dddedo.database.DAO.ProveedorDao;
import com.minotix.dddedo.database.DAO.ProveedorDesDao;
import com.minotix.dddedo.database.DAO.SearchDao;
import com.minotix.dddedo.database.DAO.SubcategoriaDao;
import com.minotix.dddedo.database.DAO.SubcategoriaDesDao;
import com.minotix.dddedo.database.Entities.CarritoEntity;
import com.minotix.dddedo.database.Entities.CategoriaDesEntity;
import com.minotix.dddedo.database.Entities.CategoriaEntity;
import com.minotix.dddedo.database.Entities.MasPedidoProductsEntity;
import com.minotix.dddedo.database.Entities.PasilloEntity;
import com.minotix.dddedo.database.Entities.PreciosEspecProductsEntity;
import com.minotix.dddedo.database.Entities.ProductoEntity;
import com.minotix.dddedo.database.Entities.PromocionesAdicionalEntity;
import com.minotix.dddedo.database.Entities.PromocionesEntity;
import com.minotix.dddedo.database.Entities.PromocionesHoyEntity;
import com.minotix.dddedo.database.Entities.PromocionesProductEntity;
import com.minotix.dddedo.database.Entities.ProveedorDesEntity;
import com.minotix.dddedo.database.Entities.ProveedorEntity;
import com.minotix.dddedo.database.Entities.SearchEntity;
import com.minotix.dddedo.database.Entities.SubcategoriaDesEntity;
import com.minotix.dddedo.database.Entities.SubcategoriaEntity;

/**
 * Room compares version 13 with the version stored on the device. It must be raised after any
 * entity change. Because no migrations are supplied, the builder below rebuilds the tables on
 * upgrade. Setting exportSchema to false stops Room from writing a schema file at build time, so
 * no schema history is kept for writing migrations later.
 */
@Database(entities = {PasilloEntity.class, CarritoEntity.class, ProveedorEntity.class, ProveedorDesEntity.class, CategoriaEntity.class, CategoriaDesEntity.class,
        SubcategoriaEntity.class, SubcategoriaDesEntity.class, ProductoEntity.class, SearchEntity.class, MasPedidoProductsEntity.class,
        PromocionesEntity.class, PromocionesHoyEntity.class, PromocionesProductEntity.class,
        PromocionesAdicionalEntity.class,
        PreciosEspecProductsEntity.class},
        version = 13, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Room generates the body of each abstract accessor, and each returned DAO runs its queries
    // against this database's tables.
    public abstract PasilloDao pasilloDao();

    public abstract CarritoDao carritoDao();

    public abstract ProveedorDao proveedorDao();

    public abstract ProveedorDesDao proveedorDesDao();

    public abstract CategoriaDao categoriaDao();

    public abstract CategoriaDesDao categoriaDesDao();

    public abstract SubcategoriaDao subcategoriaDao();

    public abstract SubcategoriaDesDao subcategoriaDesDao();

    public abstract ProductoDao productoDao();

    public abstract SearchDao searchDao();

    public abstract MasPedidoProductsDao masPedidoProductsDao();

    public abstract PromocionesDao promocionesDao();

    public abstract PromocionesHoyDao promocionesHoyDao();

    public abstract PromocionesProductDao promocionesProductDao();

    public abstract PromocionesAdicionalesDao promocionesAdicionalesDao();

    public abstract PreciosEspecProductsDao preciosEspecProductsDao();

    // Singleton para la db
    private static AppDatabase instance;

    // Builds the database lazily on the first call and returns the cached static instance on later
    // calls. The application context is used so the long-lived static field does not hold on to
    // the caller's Activity.
    public static AppDatabase getDatabase(final Context context) {
        if (instance == null) {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            // fallbackToDestructiveMigration drops every table and its data when the stored
            // version differs from the declared one and no migration path exists, for example on
            // an upgrade from 12 to 13.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    AppDatabase.class, "dddedoEcommerce")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

}
