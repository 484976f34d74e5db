/*
 * Routes SubcategoriaDesRepositoryInterface calls to SubcategoriaDesDao from the given
 * AppDatabase, one DAO call per method. Reading and bulk deletion are both scoped by the same id
 * string, so getAll(id) and deleteAll(id) act on one matching group of rows, while add, update and
 * delete work on single entities.
 */
package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.SubcategoriaDesDao;
import com.minotix.dddedo.database.Entities.SubcategoriaDesEntity;
import com.minotix.dddedo.interfaces.Ecommerce.SubcategoriaDesRepositoryInterface;

import java.util.List;

public class SubcategoriaDesRepositoryImpl implements SubcategoriaDesRepositoryInterface {

    private SubcategoriaDesDao subcategoriaDesDao ;
    private Context context ;
    public SubcategoriaDesRepositoryImpl(Context context , AppDatabase appDatabase) {
        this.context = context ;
        subcategoriaDesDao = appDatabase.subcategoriaDesDao() ;
    }

    @Override
    public LiveData<List<SubcategoriaDesEntity>> getAll(String id) {
        return subcategoriaDesDao.getAllSubcategorias(id);
    }

    @Override
    public void add(SubcategoriaDesEntity t) {
        subcategoriaDesDao.addSubcategoria(t);
    }

    @Override
    public void update(SubcategoriaDesEntity t) {
        subcategoriaDesDao.updateSubcategoria(t);
    }

    @Override
    public void delete(SubcategoriaDesEntity t) {
        subcategoriaDesDao.deleteSubcategoria(t);
    }

    /**
     * id is passed through unchanged; this class has no unfiltered deleteAll.
     */
    @Override
    public void deleteAll(String id) {
        subcategoriaDesDao.deleteAllSubcategoria(id);
    }

}
