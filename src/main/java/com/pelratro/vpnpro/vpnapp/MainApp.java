/*
 * Keeps a static reference to the running application for getInstance, which returns null until
 * onCreate runs, and sets up the Prefs library over the default shared preferences.
 */
package com.pelratro.vpnpro.vpnapp;

import android.app.Application;

import com.pixplicity.easyprefs.library.Prefs;

public class MainApp extends Application {
    private static MainApp instance;

    public static MainApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        new Prefs.Builder()
                .setContext(this)
                .setUseDefaultSharedPreference(true)
                .build();
    }
}
