/*
 * Single callback, dismissPublicidad, that takes no arguments and returns nothing.
 */
package com.minotix.dddedo.interfaces;

public interface InterfacePublicidad {
    void dismissPublicidad();
}
