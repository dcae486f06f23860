package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for the consent SDK's entry point: getConsentInformation gives the one consent
 * information, loadConsentForm loads a form when that information says one is available.
 */
public final class UserMessagingPlatform {
    private static final ConsentInformation information = new ConsentInformation();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return information;
    }

    /**
     * Succeeds or fails at once from isConsentFormAvailable alone; the SDK loads the form over the
     * network.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onLoaded,
            OnConsentFormLoadFailureListener onFailed) {
        if (information.isConsentFormAvailable()) {
            onLoaded.onConsentFormLoadSuccess(new ConsentForm());
        } else {
            onFailed.onConsentFormLoadFailure(new FormError(1, "No available form."));
        }
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
