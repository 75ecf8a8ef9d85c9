package com.kbeanie.searchnshare;

import android.app.Application;
import android.content.Context;

public class SSApplication extends Application {


    /**
     * Set in onCreate; null until the application object is created.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        a.a.a.a.f.a(this, new com.b.a.a_2());
    }
}
