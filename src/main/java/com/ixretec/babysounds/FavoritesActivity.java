/*
 * Shows the sounds the user has marked as favorite in a list, with a banner ad below it and an
 * interstitial ad shown when the list adapter asks for one. Favorites come from FavoritesHelper as
 * string ids and are matched against ItemsManager's items. They are then handed to one
 * ImagesAdapter that is created once and refreshed on each resume. Ad work is gated by
 * GoogleMobileAdsConsentManager: the SDK starts only when consent allows requests, interstitials
 * load one at a time and are cleared after use, and the banner waits for the first layout pass so
 * its width is known.
 */
package com.ixretec.babysounds;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class FavoritesActivity extends AppCompatActivity implements  ImagesAdapter.AdListener {
    private AdView adView;
    /**
     * Interstitial ad unit passed to InterstitialAd.load; the banner reads its unit from the
     * ad_banner string resource instead.
     */
    private final static String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Loaded interstitial waiting to be shown, or null when none is ready. It is set back to null
     * once dismissed or failed to show, so loadInterstitialAd may fetch another.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * True while an InterstitialAd.load request is pending, so overlapping calls to
     * loadInterstitialAd return early.
     */
    private boolean adIsLoading;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private RecyclerView favoritesRecyclerView;
    private ImagesAdapter imagesAdapter;
    private FrameLayout adContainerView;
    /**
     * Set on the first global layout pass so the banner is loaded once, after the container has a
     * measured width.
     */
    private boolean initialLayoutComplete = false;
    /**
     * Atomic flag whose getAndSet lets only the first initializeMobileAdsSdk call reach
     * MobileAds.initialize.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // When consent from an earlier session already allows ads, an interstitial load starts
        // right away alongside SDK initialization, before consent gathering runs.
        if (GoogleMobileAdsConsentManager.getInstance(getApplicationContext()).canRequestAds()) {
            loadInterstitialAd();
            // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });
        }

        googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // The callback repeats the canRequestAds check, so ads can start once consent is obtained
        // during this gathering even if the checks in onCreate found none.
        googleMobileAdsConsentManager.gatherConsent(
                FavoritesActivity.this,
                consentError -> {
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                    if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                        // Regenerate the options menu to include a privacy setting.
                        invalidateOptionsMenu();
                    }
                });
        // Attempts to load ads using consent obtained in a previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
        // Since we're loading the banner based on the adContainerView size, we need to wait until this
        // view is laid out before we can get the width.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adContainerView.addView(adView);
        ViewTreeObserver viewTreeObserver = adContainerView.getViewTreeObserver();
        // The listener stays registered and fires on every layout pass; initialLayoutComplete
        // turns all but the first call into no-ops.
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!initialLayoutComplete) {
                            initialLayoutComplete = true;
                            loadBanner();
                        }
                    }
                });
        // Enabled from the start, this callback takes over the back action and simply finishes the
        // activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        favoritesRecyclerView = findViewById(R.id.favoritesRecyclerView);
        favoritesRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // First fill of the list; onResume runs right after onCreate, so on launch the adapter is
        // created here and then refreshed once more through updateItems.
        updateFavoriteItems();
    }
    private void initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so any later call sees true and returns without
        // initializing again; the first call's initialization completion then triggers
        // loadInterstitialAd.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> loadInterstitialAd());
    }
    /**
     * Rebuilds the favorites list, pushes it into the adapter and shows the noFavorites message
     * only when the list is empty.
     */
    private void updateFavoriteItems() {
        List<ImageItem> favoriteItems = getFavoriteItems();
        // The adapter keeps a reference to the list passed here; later calls pass a fresh list
        // from getFavoriteItems, which updateItems copies in after clearing the old contents.
        if (imagesAdapter == null) {
            imagesAdapter = new ImagesAdapter(this, favoriteItems, this);
            favoritesRecyclerView.setAdapter(imagesAdapter);
        } else {
            imagesAdapter.updateItems(favoriteItems);
        }
        TextView noFavoritesMessage = findViewById(R.id.noFavorites);
        // With no favorites the adapter already holds an empty list, so the rows disappear and
        // only the message shows.
        if (favoriteItems.isEmpty()) {
            // No favorites, show the message
            noFavoritesMessage.setVisibility(View.VISIBLE);
        } else {
            // Favorites found, hide the message
            noFavoritesMessage.setVisibility(View.GONE);
            if (imagesAdapter == null) {
                imagesAdapter = new ImagesAdapter(this, favoriteItems, this);
                favoritesRecyclerView.setAdapter(imagesAdapter);
            } else {
                imagesAdapter.updateItems(favoriteItems);
            }
        }
    }
    /**
     * Each stored string is parsed back to a sound resource id and looked up in ItemsManager's
     * list. Ids with no matching item are dropped, and the result follows the stored set's
     * iteration order, not the item list's order.
     */
    private List<ImageItem> getFavoriteItems() {
        Set<String> favorites = FavoritesHelper.getFavorites(this);
        List<ImageItem> favoriteItems = new ArrayList<>();
        List<ImageItem> items = ItemsManager.getInstance().getItems();
        for (String soundResId : favorites) {
            // FavoritesHelper stores ids with String.valueOf(int), so parsing reverses that; for
            // example the string "42" becomes 42 and is compared with each item's getSoundResId().
            int favoriteSoundResId = Integer.parseInt(soundResId);
            for (ImageItem item : items) {
                if (item.getSoundResId() == favoriteSoundResId) {
                    favoriteItems.add(item);
                    // Stops at the first match, so each stored id adds at most one item even if
                    // several items share that sound id.
                    break;
                }
            }
        }
        return favoriteItems;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Favorites may be toggled while another screen is on top, so the list is rebuilt each
        // time the activity returns to the foreground.
        updateFavoriteItems();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_share) {

            String appPackageName = getPackageName();
            // The share text links to this app's store page, built from the running package name.
            String playStoreUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share) + " " + playStoreUrl);

            // Wrapping in createChooser lets the user pick which app receives the share text,
            // titled by app_share_title.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.app_share_title)));

            // Returning true marks the share item as handled so it doesn't reach super.
            return true;
        }
        // The About item opens AboutActivity and then falls through to
        // super.onOptionsItemSelected, whose result is returned.
        if (id == R.id.action_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again whenever invalidateOptionsMenu is called, such as from the consent callback.
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }


    /**
     * Fetches at most one interstitial at a time into mInterstitialAd.
     */
    private void loadInterstitialAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (adIsLoading || mInterstitialAd != null)   return;

        // Setting the flag before the asynchronous load makes calls made while it is pending
        // return at the guard above.
        adIsLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // With the ad stored and the loading flag cleared, the guard blocks reloads until
                // this ad is used or fails.
                mInterstitialAd = interstitialAd;
                adIsLoading = false;
                // Default callback for this ad: a dismissal or a failed show frees the slot so a
                // later loadInterstitialAd can fetch a new one. onShowAd replaces it with its own
                // callback.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mInterstitialAd=null;
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        mInterstitialAd=null;
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On a load failure both fields reset; nothing retries here, and the next attempt
                // comes from onShowAd when it finds no ad.
                mInterstitialAd = null;
                adIsLoading = false;
            }
        });
    }

    @Override
    public void onShowAd(Runnable adClosedRunnable) {
        // With an ad ready it shows the ad and defers the action until the ad closes; otherwise
        // the action runs at once.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(FavoritesActivity.this);
            // Replaces the callback set in loadInterstitialAd, so the action runs after a
            // dismissal or a failed show, and either way the used ad is dropped.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Callback invoked when the ad is dismissed
                    mInterstitialAd = null;
                    adClosedRunnable.run();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Callback invoked when the ad failed to show
                    mInterstitialAd = null;
                    adClosedRunnable.run();
                }
            });
        } else {
            // If the interstitial ad is not available, just run the adClosedRunnable immediately
            adClosedRunnable.run();
            // The empty slot is refilled here, only while consent still allows ad requests;
            // loadInterstitialAd ignores the call if a load is already pending.
            if (googleMobileAdsConsentManager.canRequestAds()) {
                loadInterstitialAd();
            }
        }
    }
    /**
     * Called once from the first layout pass, when adContainerView has a width for getAdSize to
     * use.
     */
    private void loadBanner() {
        // Set the banner ad unit ID.
        adView.setAdUnitId(getString(R.string.ad_banner));
        AdSize adSize = getAdSize();

        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);
    }
    /**
     * Computes an anchored adaptive banner size from the container width converted to dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.

        WindowMetrics windowMetrics = null;
        // WindowMetrics exists only from API 30 (R); below that windowBounds stays null and the
        // display metrics width is used in the fallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowMetrics = getWindowManager().getCurrentWindowMetrics();
        }
        Rect windowBounds = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowBounds = windowMetrics.getBounds();
        }
        // Container width in pixels, which is zero if the container has not been measured yet.
        float adWidthPixels = adContainerView.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            // Falls back to the whole window width, for example 1080 when the window is 1080
            // pixels wide.
            adWidthPixels = windowBounds != null
                    ? windowBounds.width() : getResources().getDisplayMetrics().widthPixels;
        }

        float density = getResources().getDisplayMetrics().density;
        // Converts pixels to dp and truncates, for example 1080 px at density 2.75 gives 392.7,
        // cast to 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
