package com.calmetro.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for helpers that are called without one.
 */
public class ShoppingGuideApplication extends Application {

    private static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
