/*
 * Declares a callback that receives a Runnable when an ad should be shown.
 */
package com.ixretec.babysounds;

public interface AdListener {
    void onShowAd(Runnable adClosedRunnable);
}
