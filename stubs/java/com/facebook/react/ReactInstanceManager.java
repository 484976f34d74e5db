/*
 * Stand-in for React Native (not served by any registry; a host program): only the members the
 * app calls. No JavaScript runs: the root view shows the component name and the props it was given.
 */
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class ReactInstanceManager {

    private LifecycleState estado;
    private DefaultHardwareBackBtnHandler back;

    ReactInstanceManager(LifecycleState estado) {
        this.estado = estado;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler back) {
        this.back = back;
        estado = LifecycleState.RESUMED;
    }

    public void onHostResume(Activity activity) {
        estado = LifecycleState.RESUMED;
    }

    public void onHostPause(Activity activity) {
        estado = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        estado = LifecycleState.BEFORE_CREATE;
    }

    public void destroy() {
        estado = LifecycleState.BEFORE_CREATE;
    }

    /** No JavaScript handles the back key here, so the host's default runs. */
    public void onBackPressed() {
        if (back != null) back.invokeDefaultOnBackPressed();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
