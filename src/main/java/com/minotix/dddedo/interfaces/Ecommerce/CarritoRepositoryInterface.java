/*
 * Cart store over CarritoEntity. Lists come back as LiveData to observe, while single lookups and
 * int totals return plain values at call time; writes come from BaseRepositoryInterface.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

import androidx.lifecycle.LiveData;

import com.minotix.dddedo.database.Entities.CarritoEntity;

import java.util.List;

public interface CarritoRepositoryInterface extends BaseRepositoryInterface<CarritoEntity> {

    LiveData<List<CarritoEntity>> getAll();

    LiveData<List<CarritoEntity>> getAllPromo();
    LiveData<List<CarritoEntity>> getAllPromoT3();
    LiveData<List<CarritoEntity>> getAllSinT3();
    LiveData<List<CarritoEntity>> getAllParameters();

    LiveData<List<CarritoEntity>> getAllbyProveedor(String Provid);

    LiveData<List<String>> getAllProveedores();
    /**
     * Looked up by sku plus provider id, whereas getCarritoT3 looks up by sku plus an int tercero.
     */
    CarritoEntity getCarrito(String sku, String Provid);

    /**
     * Only the count is observable; the int totals below are snapshots, so callers that track
     * changes must request them again.
     */
    LiveData<Integer> getCantidadTotal();
    int getValorTotal();
    int getValorTotalsinT3();
    int getValorTotalsinDctosinT3();
    int getValorTotalsinDcto();
    int getValorTotalByProv(String Provid);
    int getValorTotalByPromo(int promoId, String ProvId);

    void deleteAllbyProv(String Provid);
    void deleteAll();

    CarritoEntity getCarritoT3(String sku, int tercero);

    void addRemoveProducto(CarritoEntity item, boolean sumar, boolean aplicaPromo);

    void deletePromo(int id, String provid);
}
