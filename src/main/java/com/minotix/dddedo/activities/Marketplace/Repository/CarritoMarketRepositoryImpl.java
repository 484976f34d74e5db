/*
 * Stores the market cart rows through CarritoMarketDao. addRemoveProducto holds the quantity
 * rules, and the other methods pass calls straight to the DAO. The Context is used only to show a
 * toast when a quantity goes past the product's limit.
 */
package com.minotix.dddedo.activities.Marketplace.Repository;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.AppDatabaseMarket;
import com.minotix.dddedo.database.DAOMarket.CarritoMarketDao;
import com.minotix.dddedo.database.EntitiesMarket.CarritoMarketEntity;
import com.minotix.dddedo.interfaces.Marketplace.CarritoMarketRepositoryInterface;

import java.util.List;

public class CarritoMarketRepositoryImpl implements CarritoMarketRepositoryInterface {

    private CarritoMarketDao carritoMarketDao;

    private Context context;

    public CarritoMarketRepositoryImpl(Context context, AppDatabaseMarket appDatabase) {
        this.context = context;
        carritoMarketDao = appDatabase.carritoMarketDao();
    }

    /**
     * Changes the quantity by one and clamps it in this order: at most 99, at most
     * getCantidadMaxima (with a "Limite maximo" toast), at least 0. A result of 0 deletes the row;
     * any other result is written with addCarrito. Example: quantity 5 and maximum 5 with add true
     * gives 6, then the toast and 5, which is stored again. Quantity 1 with add false gives 0, and
     * the row is deleted.
     */
    @Override
    public void addRemoveProducto(CarritoMarketEntity producto, boolean add) {
        int cantidadActualizada = 0;
        if(producto == null)
            cantidadActualizada = 0;
        else
            cantidadActualizada = producto.getCantidad();

        if(add)
            cantidadActualizada++;
        else
            cantidadActualizada--;

        if(cantidadActualizada>99)
            cantidadActualizada = 99;

        int cantidadMaxima = producto.getCantidadMaxima();
        if(cantidadActualizada > cantidadMaxima) {
            Toast.makeText(context, "Limite maximo", Toast.LENGTH_SHORT).show();
            cantidadActualizada = cantidadMaxima;
        }

        if(cantidadActualizada <= 0)
            cantidadActualizada = 0;

        producto.setCantidad(cantidadActualizada);

        if(cantidadActualizada == 0)
            carritoMarketDao.deleteCarrito(producto);
        else
            carritoMarketDao.addCarrito(producto);
    }

    @Override
    public void deleteAll() {
        carritoMarketDao.deleteAllCarrito();
    }

    @Override
    public CarritoMarketEntity getCarrito(String producto) {
        return carritoMarketDao.getCarrito(producto);
    }

    @Override
    public LiveData<List<CarritoMarketEntity>> getAll() {
        return carritoMarketDao.getAllCarrito();
    }

    @Override
    public LiveData<List<CarritoMarketEntity>> getAllParameters() {
        return carritoMarketDao.getAllCarritoParameters();
    }

    /**
     * Returns the DAO's total at once, unlike getCantidadTotal, which is observed through
     * LiveData.
     */
    @Override
    public int getValorTotal() {
        return carritoMarketDao.getValorTotal();
    }

    @Override
    public LiveData<Integer> getCantidadTotal() {
        return carritoMarketDao.getCantidadTotal();
    }

    @Override
    public void add(CarritoMarketEntity carrito) {
        carritoMarketDao.addCarrito(carrito);
    }

    @Override
    public void update(CarritoMarketEntity carrito) {
        carritoMarketDao.updateCarrito(carrito);
    }

    @Override
    public void delete(CarritoMarketEntity carrito) {
        carritoMarketDao.deleteCarrito(carrito);
    }
}
