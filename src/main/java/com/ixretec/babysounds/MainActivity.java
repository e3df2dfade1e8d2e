/*
 * Drives the main screen, which lists every sound from ItemsManager through an ImagesAdapter. The
 * activity passes itself to the adapter as its AdListener, so the adapter decides when to call
 * onShowAd. At most one interstitial is kept, and it is preloaded in onCreate when consent allows.
 * A shown ad is dropped at once, and the next request is started only from onShowAd's no-ad
 * branch. The toolbar menu opens the favourites screen, the about screen, or a share chooser.
 */
package com.ixretec.babysounds;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Lists every sound. It shows an interstitial when the adapter asks for one.
 */
public class MainActivity extends AppCompatActivity implements ImagesAdapter.AdListener {
    private final static String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * A non-null value is a loaded ad that has not been shown yet. adIsLoading stops a second load
     * from starting while one is in flight.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Set just before InterstitialAd.load and cleared by both load callbacks, so a failed load
     * lets a later onShowAd retry.
     */
    private boolean adIsLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same activity is both the context and the AdListener, so ad requests from the list
        // come back to onShowAd here.
        recyclerView.setAdapter(new ImagesAdapter(this, ItemsManager.getInstance().getItems(), this));
        // Skipped when consent does not yet allow ads; onShowAd checks consent again later and can
        // then start the first load.
        if (canRequestAds()) {
            loadInterstitialAd();
        }
    }

    private boolean canRequestAds() {
        // Asks the shared consent manager on every call, so consent gained after onCreate takes
        // effect on the next load attempt.
        return GoogleMobileAdsConsentManager.getInstance(getApplicationContext()).canRequestAds();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_favorites) {
            startActivity(new Intent(this, FavoritesActivity.class));
            return true;
        }
        // The share text carries a store link whose id parameter is this app's package name.
        if (id == R.id.action_share) {
            String playStoreUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share) + " " + playStoreUrl);

            // Wrapping the send intent in createChooser always shows the system picker, titled
            // with app_share_title; MainActivityTest reads the inner intent back from the
            // chooser's EXTRA_INTENT.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.app_share_title)));
            return true;
        }
        if (id == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates toolbar_menu, whose item ids are the ones onOptionsItemSelected matches.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    private void loadInterstitialAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (adIsLoading || mInterstitialAd != null) return;

        // Set before the asynchronous load starts, so a second call made before a callback arrives
        // returns at the guard above.
        adIsLoading = true;
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                adIsLoading = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // mInterstitialAd stays null after a failure, so the next onShowAd takes the no-ad
                // path and can request again.
                adIsLoading = false;
            }
        });
    }

    /**
     * Shows the loaded interstitial and runs adClosedRunnable once it closes. With none loaded it
     * runs adClosedRunnable at once and requests an ad for a later call, where consent allows.
     */
    @Override
    public void onShowAd(Runnable adClosedRunnable) {
        // The action is run before the new load is requested, so the caller never waits for the
        // network.
        if (mInterstitialAd == null) {
            adClosedRunnable.run();
            if (canRequestAds()) {
                loadInterstitialAd();
            }
            return;
        }
        // Both dismissal and a failed show run the action, so the caller's next step happens
        // whether or not the ad appears.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                adClosedRunnable.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                adClosedRunnable.run();
            }
        });
        mInterstitialAd.show(this);
        // Cleared right after show so the same ad object is never shown twice. The next call
        // therefore runs its action at once and starts a fresh load, as MainActivityTest checks
        // with its second onShowAd.
        mInterstitialAd = null;
    }
}
