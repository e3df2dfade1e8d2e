/*
 * Wraps the User Messaging Platform's consent information in one shared instance. gatherConsent
 * first asks for a consent information update and, only when that succeeds, loads and shows the
 * consent form if one is required. Either way, the outcome reaches the caller's listener: a
 * FormError on failure, or null when gathering is done. canRequestAds and isPrivacyOptionsRequired
 * read whatever state the last update left. MainActivity and MyApplication ask canRequestAds
 * before every ad load.
 */
package com.ixretec.babysounds;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * One instance for the app over the User Messaging Platform's consent information.
 */
public final class GoogleMobileAdsConsentManager {
    /**
     * Built from the context of the first getInstance call; the contexts passed in later calls are
     * ignored.
     */
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    private GoogleMobileAdsConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /** Receives the consent form's error, or null once consent gathering is over. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * True only for REQUIRED; NOT_REQUIRED and UNKNOWN, the state before any update has finished,
     * both give false.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Updates the consent information, then shows the consent form where one is required.
     */
    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener listener) {
        // No options are set, so the update uses the library's default request.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        // The success callback chains into the form step, while an update failure goes straight to
        // the listener with its FormError, so the form is never attempted after a failed update.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }
}
