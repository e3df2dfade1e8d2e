/*
 * Keeps at most one app-open ad for the splash screen. A load is tried when the process starts and
 * again after each show, always gated by consent and by the isLoadingAd and appOpenAd guards.
 * showAdIfAvailable either shows the stored ad and continues once it is closed, or continues at
 * once and triggers a load for next time.
 */
package com.ixretec.babysounds;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Keeps one app-open ad loaded for the splash screen to show.
 */
public class MyApplication extends Application {
    /**
     * Stays non-null while the ad is on screen and is cleared only in the dismissal path, so
     * loadAd will not start a second load during a show.
     */
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process start; if consent is not yet granted here, the load is put off
        // until a later showAdIfAvailable call.
        loadAd();
    }

    private void loadAd() {
        // Do not load an ad if one is unused or already loading, or consent does not allow it.
        if (isLoadingAd || appOpenAd != null
                || !GoogleMobileAdsConsentManager.getInstance(this).canRequestAds()) return;

        // Set before the asynchronous load, so overlapping calls exit at the guard; both callbacks
        // clear it again.
        isLoadingAd = true;
        AppOpenAd.load(this, getString(R.string.ad_open), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                    }
                });
    }

    /**
     * Shows the loaded ad and runs onShowAdComplete once it closes or fails to show. With no ad
     * loaded it runs onShowAdComplete at once and loads one for next time.
     */
    public void showAdIfAvailable(Activity activity, Runnable onShowAdComplete) {
        if (appOpenAd == null) {
            onShowAdComplete.run();
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Dropped before onShowAdComplete runs, so the loadAd call below passes its guard
                // and fetches a fresh ad.
                appOpenAd = null;
                onShowAdComplete.run();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show follows the same path as a dismissal: the ad is dropped, the
                // caller continues, and a new load is tried.
                onAdDismissedFullScreenContent();
            }
        });
        appOpenAd.show(activity);
    }
}
