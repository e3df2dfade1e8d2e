/*
 * Tests the splash screen started through the real launcher entry, then follows it into the main
 * screen. The splash shows a progress bar counting up to 5000 over five seconds of simulated time.
 * Next it shows the app-open ad, and it opens MainActivity only once that ad closes. A second test
 * leaves the splash early and checks that no later screen is ever started.
 */
package com.ixretec.babysounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Also the app's start: SplashActivity launched through the manifest's launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherSplashFillsOverFiveSecondsThenShowsTheAdAndTheMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher intent is read from the package manager, so the test fails if the
        // manifest's launcher entry is not SplashActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(SplashActivity.class, splash.getClass());
        ProgressBar progressBar = splash.findViewById(R.id.progressBar);
        assertEquals(5000, progressBar.getMax());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        // The window around 2500 allows for the bar advancing in steps rather than exactly
        // matching the elapsed time.
        assertTrue(progressBar.getProgress() >= 2400 && progressBar.getProgress() <= 2550);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The bar is full and the app-open ad is up: the main screen waits for it to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals(5000, progressBar.getProgress());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The one-second advance closes the ad, after which the main screen is started and the
        // splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView recyclerView = main.findViewById(R.id.recyclerView);
        // The printed line only reports the result; no assertion depends on it.
        System.out.println(launcher.getSimpleName() + " opened " + main.getClass().getSimpleName()
                + " after the app-open ad closed: " + recyclerView.getAdapter().getItemCount() + " sounds listed.");
    }

    @Test
    public void leavingBeforeTheCountdownEndsOpensNothing() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Two seconds is still inside the 5000 ms countdown, so leaving now must cancel the
        // pending navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        controller.pause().stop().destroy();
        // Ten more seconds is well past the countdown's end; any timer that survived destruction
        // would have started an activity by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
