/*
 * Tests the favourites screen under Robolectric against the real FavoritesHelper storage and the
 * ad flow's outcomes. Favourites are stored through FavoritesHelper, the activity is built and its
 * list is read back as a set of labels. Other tests cover the back button, the banner size after
 * the first layout, and the interstitial with and without consent. Consent is switched off by
 * swapping the private field inside the shared GoogleMobileAdsConsentManager, and the original
 * object is restored afterwards.
 */
package com.ixretec.babysounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {
    /**
     * Favourites written through this context are the ones the activity built in the same test
     * reads back.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static Set<String> labels(FavoritesActivity activity) {
        // Idling the main looper first lets pending adapter and layout work finish, so the rows
        // exist before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.favoritesRecyclerView);
        Set<String> labels = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewDescription)).getText().toString());
        }
        // Since the set removes duplicates, an equal size proves that every adapter item is a
        // laid-out child and that no two shown labels are the same.
        assertEquals(list.getAdapter().getItemCount(), labels.size());
        return labels;
    }

    private static int noFavoritesVisibility(FavoritesActivity activity) {
        return activity.findViewById(R.id.noFavorites).getVisibility();
    }

    @Test
    public void withNoFavouritesItShowsTheMessage() {
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // An empty set means the adapter has no items, and the noFavorites message must be
        // visible.
        assertEquals(Set.of(), labels(activity));
        assertEquals(View.VISIBLE, noFavoritesVisibility(activity));
    }

    @Test
    public void showsTheStoredFavouritesAndRefreshesWhenItComesBack() {
        // These two resources carry the labels "Cough" and "Sneeze 1" in ItemsManager, which is
        // what the assertions below compare against.
        FavoritesHelper.addFavorite(context, R.raw.cough);
        FavoritesHelper.addFavorite(context, R.raw.sneezebir);
        ActivityController<FavoritesActivity> controller =
                Robolectric.buildActivity(FavoritesActivity.class).setup();
        assertEquals(Set.of("Cough", "Sneeze 1"), labels(controller.get()));
        assertEquals(View.GONE, noFavoritesVisibility(controller.get()));

        // Removing while paused and then resuming checks that the list is rebuilt on resume and
        // not only in onCreate.
        controller.pause();
        FavoritesHelper.removeFavorite(context, R.raw.cough);
        controller.resume();
        assertEquals(Set.of("Sneeze 1"), labels(controller.get()));

        controller.pause();
        FavoritesHelper.removeFavorite(context, R.raw.sneezebir);
        controller.resume();
        assertEquals(Set.of(), labels(controller.get()));
        // Once the last favourite is gone, the empty message comes back on the same activity
        // instance.
        assertEquals(View.VISIBLE, noFavoritesVisibility(controller.get()));
    }

    @Test
    public void backClosesTheScreen() {
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // isFinishing shows the back press closed the activity rather than being swallowed by a
        // callback.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLayoutLoadsTheBannerAtTheContainersWidth() {
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // The banner is added only after the first layout, so the looper is idled before the
        // container is read.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        AdView adView = (AdView) container.getChildAt(0);
        assertEquals(activity.getString(R.string.ad_banner), adView.getAdUnitId());
        float density = activity.getResources().getDisplayMetrics().density;
        assertTrue(container.getWidth() > 0);
        // The expected size in dp is the container's width in pixels divided by density, cut to an
        // int. For example, 1080 px at density 2.625 gives 411.43, which becomes 411.
        assertEquals((int) (container.getWidth() / density), adView.getAdSize().getWidth());
    }

    @Test
    public void consentLeadsToALoadedInterstitialThatRunsTheActionWhenClosed() {
        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // Idling lets the interstitial load started at creation finish, so the onShowAd below
        // finds an ad.
        shadowOf(Looper.getMainLooper()).idle();
        boolean[] ran = new boolean[2];
        activity.onShowAd(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        // The action must wait while the ad is on screen; it runs only after closeTheAd advances
        // time.
        assertFalse(ran[0]);
        MainActivityTest.closeTheAd();
        assertTrue(ran[0]);

        // The shown ad is used up: the next call runs the action at once.
        activity.onShowAd(() -> ran[1] = true);
        assertTrue(ran[1]);
    }

    @Test
    public void withoutConsentNoInterstitialIsRequested() throws Exception {
        GoogleMobileAdsConsentManager manager = GoogleMobileAdsConsentManager.getInstance(context);
        Field field = GoogleMobileAdsConsentManager.class.getDeclaredField("consentInformation");
        field.setAccessible(true);
        Object given = field.get(manager);
        // This ConsentInformation answers false to canRequestAds, so the activity skips every
        // interstitial load.
        field.set(manager, new ConsentInformation() {
            @Override
            public boolean canRequestAds() {
                return false;
            }
        });
        try {
            FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            boolean[] ran = new boolean[1];
            activity.onShowAd(() -> ran[0] = true);
            // With no ad ever loaded, onShowAd must run the action synchronously.
            assertTrue(ran[0]);
        } finally {
            // The manager is a static singleton that outlives this test, so the real consent
            // object is put back even when an assertion fails.
            field.set(manager, given);
        }
    }
}
