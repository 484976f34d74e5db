/*
 * Hosts the React Native chat component "MyReactNativeApp" as a full-screen activity. onCreate
 * builds a ReactInstanceManager from the bundled JS asset and the listed native packages, mounts
 * the component with user and userName props, and logs an analytics event. Each lifecycle method
 * below forwards its event to the manager: pause, resume, destroy, back and activity results. A
 * back press goes to React first, and the default back action only runs when React hands it back
 * through invokeDefaultOnBackPressed.
 */
package com.minotix.dddedo.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.imagepicker.ImagePickerPackage;
import com.minotix.dddedo.CustomToastPackage;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

import io.invertase.firebase.RNFirebasePackage;
import io.invertase.firebase.messaging.RNFirebaseMessagingPackage;

/**
 * Chat de las sedes como pantalla: el componente de React "MyReactNativeApp" con las props user
 * (el extra "user" o el celular del login) y userName, igual que new_ChatFragment.
 */
public class MyReactActivity extends Activity implements DefaultHardwareBackBtnHandler {
    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReactRootView = new ReactRootView(this);
        // Loads index.android.bundle from the app's assets with developer support turned off, so
        // no development server is contacted. The initial lifecycle state is RESUMED, matching an
        // activity that is about to be shown.
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setCurrentActivity(this)
                .setBundleAssetName("index.android.bundle")
                .setJSMainModulePath("index")
                .addPackage(new MainReactPackage())
                .addPackage(new ImagePickerPackage())
                .addPackage(new RNFirebasePackage())
                .addPackage(new RNFirebaseMessagingPackage())
                .addPackage(new CustomToastPackage())
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();

        String user = getIntent().getStringExtra("user");
        Bundle mProps = new Bundle();
        // An explicit "user" extra takes priority; otherwise the phone number saved at login is
        // used.
        mProps.putString("user", user != null ? user : SharedPreferencesDDDEDO.getNumeroCelularLogin(this));
        mProps.putString("userName", SharedPreferencesDDDEDO.getUsuario(this));
        mReactRootView.startReactApplication(mReactInstanceManager, "MyReactNativeApp", mProps);
        setContentView(mReactRootView);

        FirebaseAnalytics.getInstance(this).logEvent("chat_dedo", null);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls Activity's own back handling directly, because this class's onBackPressed sends
        // back presses to React.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The activity is paused first, then the manager is told.
        mReactInstanceManager.onHostPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passing this as the back handler is what lets React return unhandled back presses to
        // invokeDefaultOnBackPressed.
        mReactInstanceManager.onHostResume(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mReactInstanceManager.onHostDestroy(this);
        mReactRootView.unmountReactApplication();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the activity only closes on back when React calls
        // invokeDefaultOnBackPressed.
        mReactInstanceManager.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also forwarded to the manager, so native modules such as the image picker
        // receive results of activities they started.
        mReactInstanceManager.onActivityResult(this, requestCode, resultCode, data);
    }
}
