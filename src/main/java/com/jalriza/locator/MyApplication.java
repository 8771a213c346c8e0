package com.jalriza.locator;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the singletons that have no activity at hand. Registered in
 * the manifest, so context is set before any activity starts.
 */
public class MyApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
