// Stand-in for the Google Mobile Ads SDK, which is not served here: an error that an ad reports.
package com.google.android.gms.ads;

/**
 * Empty here, while the SDK's AdError carries a code and message.
 */
public class AdError {}
