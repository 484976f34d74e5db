/*
 * Generic add, update and delete of one element of type T, inherited by each entity repository
 * interface below.
 */
package com.minotix.dddedo.interfaces.Ecommerce;

public interface BaseRepositoryInterface<T>{

    void update(T element);
    void delete(T element);
    void add(T element);

}
