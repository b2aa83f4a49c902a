/*
 * Stand-in for the MVVM base library (me.hgj.jetpackmvvm) that the app extends; no registry here
 * serves it. Written from the app's callers: only the members they call or override.
 */
package me.hgj.jetpackmvvm.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * An Application that owns one app-wide ViewModelStore, so view models taken from
 * getAppViewModelProvider() live as long as the process.
 */
public class BaseApp extends Application implements ViewModelStoreOwner {

    private ViewModelStore appViewModelStore;
    private ViewModelProvider.Factory factory;

    @Override
    public void onCreate() {
        super.onCreate();
        appViewModelStore = new ViewModelStore();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return appViewModelStore;
    }

    public ViewModelProvider getAppViewModelProvider() {
        if (factory == null) {
            factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
        }
        return new ViewModelProvider(this, factory);
    }
}
