/*
 * Navigation given a url string and an int value, plus a dismissSplash callback with no arguments.
 */
package com.minotix.dddedo.interfaces;

public interface InterfaceTerminosyC {
    void gotoTerminos(String url, int value);
    void dismissSplash();
}
