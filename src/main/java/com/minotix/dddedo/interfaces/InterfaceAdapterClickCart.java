/*
 * Two callbacks, update and delete, each of which passes one CarritoEntity to the implementer.
 */
package com.minotix.dddedo.interfaces;

import com.minotix.dddedo.database.Entities.CarritoEntity;

public interface InterfaceAdapterClickCart {
    void updateItem(CarritoEntity cart);
    void deleteItem(CarritoEntity cart);
}
