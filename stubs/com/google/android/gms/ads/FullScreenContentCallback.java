// Stand-in for the Google Mobile Ads SDK, which is not served here: what a full-screen ad reports.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

/**
 * Lacks the SDK's onAdClicked and onAdImpression, and showBlank has no counterpart in the SDK.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdShowedFullScreenContent() {}

    /**
     * Shows a blank ad: later on the main thread it reports shown, and a second after that closed,
     * as a user closing it would. The callback is read then, so one set just after show is used.
     */
    public static void showBlank(Supplier<FullScreenContentCallback> callback) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (callback.get() != null) callback.get().onAdShowedFullScreenContent();
        });
        handler.postDelayed(() -> {
            if (callback.get() != null) callback.get().onAdDismissedFullScreenContent();
        }, 1000);
    }
}
