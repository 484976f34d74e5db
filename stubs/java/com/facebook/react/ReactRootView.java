/*
 * Stand-in for React Native (not served by any registry; a host program): only the members the
 * app calls. No JavaScript runs: the root view shows the component name and the props it was given.
 */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.TreeSet;

public class ReactRootView extends FrameLayout {

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        StringBuilder texto = new StringBuilder(moduleName);
        if (initialProperties != null) {
            for (String llave : new TreeSet<>(initialProperties.keySet())) {
                texto.append('\n').append(llave).append(": ").append(initialProperties.get(llave));
            }
        }
        TextView vista = new TextView(getContext());
        vista.setText(texto);
        removeAllViews();
        addView(vista);
    }

    public void unmountReactApplication() {
        removeAllViews();
    }
}
