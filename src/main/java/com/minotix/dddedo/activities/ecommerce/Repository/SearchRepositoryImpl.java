/*
 * Exposes SearchDao, fetched from the supplied AppDatabase at construction, through
 * SearchRepositoryInterface; each method passes its entity or call straight to one DAO method.
 * getAll has no filter and returns the DAO's LiveData list, and nothing is cached or validated in
 * this class.
 */
package com.minotix.dddedo.activities.ecommerce.Repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabase;
import com.minotix.dddedo.database.DAO.SearchDao;
import com.minotix.dddedo.database.Entities.SearchEntity;
import com.minotix.dddedo.interfaces.Ecommerce.SearchRepositoryInterface;

import java.util.List;

public class SearchRepositoryImpl implements SearchRepositoryInterface {

    private SearchDao searchDao ;
    private Context context ;
    public SearchRepositoryImpl(Context context , AppDatabase appDatabase) {
        this.context = context ;
        searchDao = appDatabase.searchDao();
    }

    @Override
    public LiveData<List<SearchEntity>> getAll() {
        return searchDao.getAllProductos();
    }

    @Override
    public void add(SearchEntity searchEntity) {
        searchDao.addProducto(searchEntity);
    }

    @Override
    public void update(SearchEntity searchEntity) {
        searchDao.updateProducto(searchEntity);
    }

    @Override
    public void delete(SearchEntity searchEntity) {
        searchDao.deleteProducto(searchEntity);
    }

    @Override
    public void deleteAll() {
        searchDao.deleteAllProductos();
    }
}
