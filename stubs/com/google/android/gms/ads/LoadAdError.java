// Stand-in for the Google Mobile Ads SDK, which is not served here: an error from an ad load.
package com.google.android.gms.ads;

/**
 * Empty here, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {}
