/*
 * Keeps the Application instance in a static field for code without an activity, such as the
 * database loaders, and starts Fabric with Crashlytics at launch.
 */
package com.kbeanie.searchnshare;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class SSApplication extends Application {


    private static Context context;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        Fabric.with(this, new Crashlytics());
    }
}
