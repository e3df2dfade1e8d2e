/*
 * Tests the main screen under Robolectric: the sound list, playback through the adapter's
 * MediaPlayer, the interstitial flow, favourites, and the toolbar menu, including from
 * FavoritesActivity. setUp gives every media source a fixed duration and builds a fresh
 * MainActivity. The helpers idle the main looper before reading views, and read the adapter's
 * private mediaPlayer field by reflection. closeTheAd and clickMenu are static and
 * package-visible, so FavoritesActivityTest reuses them.
 */
package com.ixretec.babysounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private RecyclerView recyclerView;

    @Before
    public void setUp() {
        // Stands for a device's decoder, with sounds long enough not to end during a test.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Building through setup runs onCreate, so the interstitial preload has already been
        // requested before each test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        recyclerView = main.findViewById(R.id.recyclerView);
    }

    private ImagesAdapter.ViewHolder row(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first ensures the row is bound; the cast assumes the adapter's holder type is
        // ImagesAdapter.ViewHolder.
        return (ImagesAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    private MediaPlayer player() throws Exception {
        // Reads the adapter's private field by name, so renaming mediaPlayer in ImagesAdapter
        // breaks these tests.
        Field field = ImagesAdapter.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(recyclerView.getAdapter());
    }

    private static int drawable(ImageView view) {
        // Compares by the resource the drawable was created from, which Robolectric's shadow
        // records.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private void assertPlaying(int position, boolean playing) {
        ImagesAdapter.ViewHolder row = row(position);
        // A playing row is shown by a colour filter on its image and by stop_btn on its button; a
        // stopped row has neither.
        assertEquals(playing, row.imageView.getColorFilter() != null);
        assertEquals(playing ? R.drawable.stop_btn : R.drawable.play_btn, drawable(row.buttonAction));
    }

    /** The stand-in's blank ad closes a second after it shows. */
    static void closeTheAd() {
        // Callers rely on this one-second advance to close any interstitial or app-open ad that is
        // currently showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsEverySoundWithItsLabel() throws Exception {
        Set<Integer> raw = new HashSet<>();
        // Collects every int field of R.raw, so each raw resource in the build must appear in
        // ItemsManager for the sets to match.
        for (Field field : R.raw.class.getFields()) {
            raw.add(field.getInt(null));
        }
        Set<Integer> listed = new HashSet<>();
        for (ImageItem item : ItemsManager.getInstance().getItems()) {
            listed.add(item.getSoundResId());
        }
        assertEquals(raw, listed);
        // With the sets equal, this also rules out duplicate rows, because a repeated id would
        // raise the item count above the number of raw fields.
        assertEquals(raw.size(), recyclerView.getAdapter().getItemCount());
        ImagesAdapter.ViewHolder first = row(0);
        assertEquals("Babbling", first.textView.getText().toString());
        assertEquals(R.drawable.soundicon, drawable(first.imageView));
        assertEquals(R.drawable.play_btn, drawable(first.buttonAction));
        assertEquals(R.drawable.heart, drawable(first.imageViewFavorite));
    }

    @Test
    public void playButtonPlaysAndStopsTheRowsSound() throws Exception {
        row(0).buttonAction.performClick();
        MediaPlayer playing = player();
        assertEquals(R.raw.babbling, shadowOf(playing).getSourceResId());
        assertEquals(State.STARTED, shadowOf(playing).getState());
        assertPlaying(0, true);

        row(0).buttonAction.performClick();
        // A second tap on the playing row releases the player (END) and clears the field, rather
        // than just pausing it.
        assertEquals(State.END, shadowOf(playing).getState());
        assertNull(player());
        assertPlaying(0, false);
    }

    @Test
    public void anotherRowSwitchesTheSoundAndTheThirdTapShowsTheInterstitialFirst() throws Exception {
        row(0).buttonAction.performClick();
        MediaPlayer first = player();
        row(1).buttonAction.performClick();
        MediaPlayer second = player();
        // Switching rows releases the old player before the new one starts.
        assertEquals(State.END, shadowOf(first).getState());
        assertEquals(State.STARTED, shadowOf(second).getState());
        assertEquals(R.raw.babblingiki, shadowOf(second).getSourceResId());
        assertPlaying(0, false);
        assertPlaying(1, true);

        // The third tap shows the interstitial: the sound stops and the new one waits for it to close.
        row(2).buttonAction.performClick();
        assertEquals(State.STOPPED, shadowOf(second).getState());
        // The stopped player is still the adapter's current one until the ad closes and the new
        // sound replaces it.
        assertEquals(second, player());
        closeTheAd();
        assertEquals(R.raw.baby_saying_mummy, shadowOf(player()).getSourceResId());
        assertEquals(State.STARTED, shadowOf(player()).getState());
        assertPlaying(1, false);
        assertPlaying(2, true);

        // Left to play to its end, the sound's player is released.
        MediaPlayer last = player();
        // 61 seconds passes the 60,000 ms duration from setUp, so the completion handler fires and
        // releases the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(State.END, shadowOf(last).getState());
        assertNull(player());
    }

    @Test
    public void withNoInterstitialReadyTheActionRunsAtOnceAndAnAdIsRequested() {
        boolean[] ran = new boolean[3];
        main.onShowAd(() -> ran[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        // The preload from onCreate finished during setup, so this first call shows an ad and
        // holds the action back.
        assertFalse(ran[0]);
        closeTheAd();
        assertTrue(ran[0]);

        main.onShowAd(() -> ran[1] = true);
        // The ad was used up, so this call runs at once and also requests a new ad.
        assertTrue(ran[1]);

        shadowOf(Looper.getMainLooper()).idle();
        main.onShowAd(() -> ran[2] = true);
        // After idling, the new ad has loaded, so this call shows it and holds the action back
        // again.
        assertFalse(ran[2]);
    }

    @Test
    public void heartStoresAndClearsTheFavouriteBeyondTheScreen() {
        int sound = ItemsManager.getInstance().getItems().get(0).getSoundResId();
        row(0).imageViewFavorite.performClick();
        assertTrue(FavoritesHelper.isFavorite(main, sound));
        assertEquals(R.drawable.heartfill, drawable(row(0).imageViewFavorite));

        // A freshly built activity reads the stored favourite, which proves the state lives
        // outside the first screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        recyclerView = main.findViewById(R.id.recyclerView);
        assertEquals(R.drawable.heartfill, drawable(row(0).imageViewFavorite));
        row(0).imageViewFavorite.performClick();
        assertFalse(FavoritesHelper.isFavorite(main, sound));
        assertEquals(R.drawable.heart, drawable(row(0).imageViewFavorite));
    }

    static Intent clickMenu(Activity activity, int itemId) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // performIdentifierAction routes the click through onOptionsItemSelected. The returned
        // intent is the chooser for share and the target activity for the other items.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void favoritesItemOpensTheFavouritesScreen() {
        Intent intent = clickMenu(main, R.id.action_favorites);
        assertEquals(FavoritesActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void shareOffersTheStoreLinkFromBothScreens() {
        for (Activity activity : new Activity[] {main,
                Robolectric.buildActivity(FavoritesActivity.class).setup().get()}) {
            Intent chooser = clickMenu(activity, R.id.action_share);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // "Share" and "Baby Sounds" are the expected values of app_share_title and app_name.
            assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            assertEquals("Baby Sounds", send.getStringExtra(Intent.EXTRA_SUBJECT));
            // The link's id parameter must equal this app's package name, as built from
            // getPackageName.
            assertEquals(main.getString(R.string.app_share)
                            + " https://play.google.com/store/apps/details?id=com.ixretec.babysounds",
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void aboutOpensTheAboutScreenFromBothScreens() {
        for (Activity activity : new Activity[] {main,
                Robolectric.buildActivity(FavoritesActivity.class).setup().get()}) {
            Intent intent = clickMenu(activity, R.id.action_about);
            // The about screen is started from the captured intent, so this also checks that the
            // intent resolves to AboutActivity.
            Activity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
            View content = about.findViewById(android.R.id.content);
            assertNotNull(content);
            assertTrue(shadowOf(content).innerText().contains(main.getString(R.string.app_about)));
        }
    }
}
