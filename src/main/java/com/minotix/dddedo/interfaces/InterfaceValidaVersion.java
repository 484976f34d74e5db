/*
 * Single callback that takes a boxed Boolean named activity, which may be null.
 */
package com.minotix.dddedo.interfaces;

public interface InterfaceValidaVersion {
    void validaVersion(Boolean activity);
}
