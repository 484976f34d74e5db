/*
 * Stand-in for React Native (not served by any registry; a host program): only the members the
 * app calls. No JavaScript runs: the root view shows the component name and the props it was given.
 */
package com.facebook.react.bridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a native module's method as callable from JavaScript. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactMethod {
}
