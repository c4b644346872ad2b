/*
 * Loads an app-open ad each time the app's process comes to the foreground, and shows it over
 * whichever activity is in front when the load finishes. The constructor registers the object in
 * two places. As activity-lifecycle callbacks, it keeps currentActivity pointing at the front
 * activity. As a process-lifecycle observer, its ON_START starts the load. currentActivity is the
 * only state the two paths share.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Observes the process lifecycle; ON_START reaches onStart through AppOpenManager_LifecycleAdapter.
 * Each start asks for an app-open ad and shows it over the activity in front once it loads.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private final Application myApplication;
    /**
     * Last activity to start or resume. It is null before the first start, and again once that
     * same activity is destroyed.
     */
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START when the app's first activity starts after the app
        // was in the background, not on every switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // No ad is kept between starts: each foreground start loads a fresh one, and the loaded ad
        // is used only inside this callback.
        AppOpenAd.load(myApplication, AD_UNIT_ID, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                // If no activity is in front when the load completes, the loaded ad is simply
                // dropped.
                if (currentActivity != null) {
                    appOpenAd.show(currentActivity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load is only logged at debug level; nothing retries until the next
                // ON_START.
                Log.d(LOG_TAG, "App open ad: " + loadAdError.getMessage());
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed overwrite the reference, so it follows the newest activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Comparing by identity means that destroying a background activity leaves the reference
        // to the front one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
