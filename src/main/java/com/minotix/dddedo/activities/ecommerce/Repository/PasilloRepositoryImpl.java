package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.Servicios.ServiciosEcommerce.AsyncTaskProveedores;
import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.PasilloDao;
import com.minotix.dddedo.database.Entities.PasilloEntity;
import com.minotix.dddedo.interfaces.Ecommerce.PasilloRepositoryInterface;

import java.util.List;

/**
 * Implementación del repositorio de Pasillos
 *
 */
public class PasilloRepositoryImpl implements PasilloRepositoryInterface {

    /**
     * The DAO is fetched once in the constructor, and every method passes straight through to it.
     */
    private PasilloDao pasilloDao;
    private Context context;

    /**
     * Constructor de la clase
     * @param context contexto de la aplicación
     * @param database base de datos de la aplicación
     */
    public PasilloRepositoryImpl(Context context, AppDatabase database) {
        this.context = context;
        this.pasilloDao = database.pasilloDao();
    }

    /**
     * Agrega un pasillo
     * @param pasillo pasillo a agregar
     */
    @Override
    public void add(PasilloEntity pasillo) {
        pasilloDao.addPasillo(pasillo);
    }

    /**
     * Actualiza un pasillo
     * @param pasillo pasillo a actualizar
     */
    @Override
    public void update(PasilloEntity pasillo) {
        pasilloDao.updatePasillo(pasillo);
    }

    /**
     * Borra un pasillo
     * @param pasillo pasillo a borrar
     */
    @Override
    public void delete(PasilloEntity pasillo) {
        pasilloDao.deletePasillo(pasillo);
    }

    /**
     * Borra todos los pasillos
     */
    @Override
    public void deleteAll() {
        // deleteAllProveedores is the PasilloDao method this calls to clear the pasillos. Nothing
        // is filtered, so every row goes.
        pasilloDao.deleteAllProveedores();
    }

    /**
     * Obtiene todos los pasillos disponibles
     * @return livedata con una lista de pasillos
     */
    @Override
    public LiveData<List<PasilloEntity>> getAll() {
        // Returned as LiveData, so observers receive later changes without calling this again.
        return pasilloDao.getAllPasillos();
    }

    /**
     * Trae del servidor los pasillos con sus proveedores, y las categorias y subcategorias de cada
     * proveedor, y los guarda (cada padre antes que sus hijos).
     */
    @Override
    public void getProveedoresFromNetwork() {
        new AsyncTaskProveedores(context).execute();
    }
}
