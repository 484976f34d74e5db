/*
 * Stand-in for React Native (not served by any registry; a host program): only the members the
 * app calls. No JavaScript runs: the root view shows the component name and the props it was given.
 */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {

    private Application application;
    private String bundleAssetName, jsMainModulePath;
    private final List<ReactPackage> packages = new ArrayList<>();
    private LifecycleState estado = LifecycleState.BEFORE_CREATE;

    public ReactInstanceManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    public ReactInstanceManagerBuilder setCurrentActivity(Activity activity) {
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        this.bundleAssetName = bundleAssetName;
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModulePath(String jsMainModulePath) {
        this.jsMainModulePath = jsMainModulePath;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        packages.add(reactPackage);
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState estado) {
        this.estado = estado;
        return this;
    }

    public ReactInstanceManager build() {
        if (application == null) throw new IllegalStateException("Application property has not been set");
        return new ReactInstanceManager(estado);
    }
}
