// Stand-in for the User Messaging Platform, which is not served here: an error from consent
// gathering.
package com.google.android.ump;

/**
 * Empty, unlike the platform's, which has a code and message.
 */
public class FormError {}
