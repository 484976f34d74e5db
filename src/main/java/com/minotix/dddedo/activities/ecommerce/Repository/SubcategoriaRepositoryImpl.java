/*
 * Same forwarding pattern as the Des variant, but over SubcategoriaDao: each
 * SubcategoriaRepositoryInterface method makes exactly one DAO call with its argument unchanged.
 * The id string scopes both the LiveData list from getAll and the rows removed by deleteAll, so
 * pass the same id to both to act on the same group.
 */
package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.SubcategoriaDao;
import com.minotix.dddedo.database.Entities.SubcategoriaEntity;
import com.minotix.dddedo.interfaces.Ecommerce.SubcategoriaRepositoryInterface;

import java.util.List;

public class SubcategoriaRepositoryImpl implements SubcategoriaRepositoryInterface {
private SubcategoriaDao subcategoriaDao ;
private Context context ;

    public SubcategoriaRepositoryImpl(Context context , AppDatabase appDatabase) {
        this.context = context ;
        subcategoriaDao = appDatabase.subcategoriaDao();
    }

    @Override
    public LiveData<List<SubcategoriaEntity>> getAll(String id) {
        return subcategoriaDao.getAllSubcategorias(id);
    }

    @Override
    public void add(SubcategoriaEntity t) {
        subcategoriaDao.addSubcategoria(t);
    }

    @Override
    public void update(SubcategoriaEntity t) {
subcategoriaDao.updateSubcategoria(t);
    }

    @Override
    public void delete(SubcategoriaEntity t) {
        subcategoriaDao.deleteSubcategoria(t);
    }

    @Override
    public void deleteAll(String id) {
        subcategoriaDao.deleteAllSubcategoria(id);
    }
}
