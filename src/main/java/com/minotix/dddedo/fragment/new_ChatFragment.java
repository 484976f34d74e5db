/*
 * Hosts a React Native chat screen inside a native fragment. onCreateView builds a fresh
 * ReactInstanceManager with the bundled JavaScript and the native packages the chat needs. It then
 * starts the registered root component, passing the logged-in user's phone number and name as
 * props, and logs an analytics event. onPause, onResume and onDestroy forward host lifecycle
 * events to the manager, and onActivityResult passes activity results through to the React side.
 */
package com.minotix.dddedo.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.imagepicker.ImagePickerPackage;
import com.minotix.dddedo.CustomToastPackage;
import com.minotix.dddedo.util.SharedPreferencesDDDEDO;

import io.invertase.firebase.RNFirebasePackage;
import io.invertase.firebase.messaging.RNFirebaseMessagingPackage;

/**
 *
 * Descripción:  Fragment usado para abrir el componente de react de el chat de las sedes de dedo.
 *
 */

@SuppressLint("ValidFragment")
public class new_ChatFragment extends Fragment {
    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    /**
     * Request code that onActivityResult compares against.
     */
    final private int OVERLAY_PERMISSION_REQ_CODE = 1;
    Activity activity;

    /**
     * The activity passed here supplies the Application for the React instance; it is set only
     * when the fragment is created through this constructor.
     */
    public new_ChatFragment(Activity activity) {
        this.activity=activity;
    }

    /** Used by the FragmentManager when it recreates the fragment; the host activity is used then. */
    public new_ChatFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // When the fragment was recreated through the no-argument constructor, the field is null,
        // so the host activity is used.
        if (activity == null) {
            activity = getActivity();
        }
        // Each onCreateView builds a new React instance manager and root view, releasing the
        // previous ones.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
        if (mReactInstanceManager != null) {
            mReactInstanceManager.destroy();
        }
        mReactRootView = new ReactRootView(getContext());
        ReactInstanceManagerBuilder mReactInstanceManagerBuilder = ReactInstanceManager.builder();

        mReactInstanceManagerBuilder.setApplication(activity.getApplication());
        mReactInstanceManagerBuilder.setCurrentActivity(getActivity());
        // With developer support turned off, the JavaScript loads from the index.android.bundle
        // asset packaged in the app, not from a development server.
        mReactInstanceManagerBuilder.setBundleAssetName("index.android.bundle");
        mReactInstanceManagerBuilder.setJSMainModulePath("index");
        mReactInstanceManagerBuilder.addPackage(new MainReactPackage());
        mReactInstanceManagerBuilder.addPackage(new ImagePickerPackage());
        mReactInstanceManagerBuilder.addPackage(new RNFirebasePackage());
        mReactInstanceManagerBuilder.addPackage(new RNFirebaseMessagingPackage());
        mReactInstanceManagerBuilder.addPackage(new CustomToastPackage());
        mReactInstanceManagerBuilder.setUseDeveloperSupport(false);
        // The instance starts in the RESUMED state. onResume below forwards the host resume to
        // it.
        mReactInstanceManagerBuilder.setInitialLifecycleState(LifecycleState.RESUMED);
        mReactInstanceManager = mReactInstanceManagerBuilder.build();

        // These values reach the JavaScript side as the root component's initial props, under the
        // keys user and userName.
        String user = SharedPreferencesDDDEDO.getNumeroCelularLogin(getActivity());
        String userName = SharedPreferencesDDDEDO.getUsuario(getActivity());

        Bundle mProps = new Bundle();
        mProps.putString("user", user);
        mProps.putString("userName", userName);



        // The name must match the component registered on the JavaScript side; otherwise the root
        // view has nothing to render.
        mReactRootView.startReactApplication(mReactInstanceManager, "MyReactNativeApp", mProps);
        view = mReactRootView;

        // The event is logged each time the view is created, so every return to the chat counts
        // again.
        FirebaseAnalytics.getInstance(getActivity()).logEvent("chat_dedo", null);

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();

        if (mReactInstanceManager != null) {
            // Forwarding pause and resume lets React modules stop and restart their work together
            // with this fragment.
            mReactInstanceManager.onHostPause(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(getActivity());
        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mReactInstanceManager != null) {
            // The React host is told the activity is going away, and then the root view detaches
            // the running application.
            mReactInstanceManager.onHostDestroy(getActivity());
        }
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(getActivity());
            }
        }

        // Every result, not just the overlay request, is forwarded so React modules that started
        // an activity receive its answer.
        mReactInstanceManager.onActivityResult(getActivity(), requestCode, resultCode, data);
    }

}
