/*
 * Single gotoHome callback with no arguments; each implementer decides what it does.
 */
package com.minotix.dddedo.interfaces;

public interface InterfaceTyC  {
    void gotoHome();

}
