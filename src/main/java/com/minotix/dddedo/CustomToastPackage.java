/*
 * Gives the React Native side one native module, registered as "CustomToast", and no view
 * managers. JavaScript calls show(message, duration), and the module builds and shows an Android
 * toast with the context it received when it was created.
 */
package com.minotix.dddedo;

import android.widget.Toast;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Paquete de React Native que entrega al chat un modulo nativo para mostrar toasts.
 */
public class CustomToastPackage implements ReactPackage {

    /** Modulo "CustomToast": show(mensaje, duracion) muestra un toast. */
    public static class CustomToastModule implements NativeModule {
        private final ReactApplicationContext reactContext;

        public CustomToastModule(ReactApplicationContext reactContext) {
            this.reactContext = reactContext;
        }

        @Override
        public String getName() {
            // The JavaScript side looks the module up by this exact string.
            return "CustomToast";
        }

        @ReactMethod
        public void show(String mensaje, int duracion) {
            // The duration goes straight to Toast.makeText, so JavaScript should send
            // Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
            Toast.makeText(reactContext, mensaje, duracion).show();
        }
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.<NativeModule>singletonList(new CustomToastModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
