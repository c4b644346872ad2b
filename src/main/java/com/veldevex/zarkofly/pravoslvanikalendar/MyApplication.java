package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Application;

/**
 * The app's process: it keeps the AppOpenManager that asks for an app-open ad each time the app
 * comes to the foreground.
 */
public class MyApplication extends Application {

    private AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
