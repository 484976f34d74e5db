/*
 * Single callback that receives one int, named cart, through checkSizeData.
 */
package com.minotix.dddedo.interfaces;

public interface InterfaceCart {
    void checkSizeData(int cart);
}
