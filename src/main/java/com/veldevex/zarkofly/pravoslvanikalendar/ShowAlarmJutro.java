/*
 * Morning popup screen that shows the jutro_popup layout and, in the background, loads an
 * interstitial ad that is shown as soon as it arrives. Mobile Ads initialization and the ad load
 * both start in onCreate; the load callback stores the ad in mInterstitialAd, and showInterstitial
 * shows it only when it is not null. The close button finishes the screen, whether or not an ad
 * was loaded or shown.
 */
package com.veldevex.zarkofly.pravoslvanikalendar;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ShowAlarmJutro extends Activity {
    private DatabaseHelper dbHelper;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jutro_popup);
        // The completion callback is empty, so the ad load below starts without waiting for
        // initialization to finish.
        MobileAds.initialize(ShowAlarmJutro.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(ShowAlarmJutro.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i("TAG", "onAdLoaded");
                // Showing right in the callback means the ad covers the popup whenever loading
                // completes, possibly after the user has read it.
                showInterstitial();
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("TAG", loadAdError.getMessage());
                // Leaving the field null makes showInterstitial a no-op for this screen.
                mInterstitialAd = null;
            }
        });


        final ImageButton closeButton = findViewById(R.id.closeButtonJutro);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Setting a listener on the same button replaces the one set just above; both only finish
        // the screen.
        findViewById(R.id.closeButtonJutro).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void showInterstitial() {

        // Guards against the case where no ad has loaded yet or loading failed.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(ShowAlarmJutro.this);
        }
    }
}
