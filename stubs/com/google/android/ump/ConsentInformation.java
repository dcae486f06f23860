package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent information. As on a device with no ad network, the
 * status is unknown (0) and no form is available; only a test's own call to setForTest changes
 * them.
 */
public final class ConsentInformation {
    private int consentStatus;
    private boolean formAvailable;

    public int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    /**
     * Reports success at once, never failure, and takes no request parameters; the SDK asks its
     * server first and may fail.
     */
    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener onUpdated,
            OnConsentInfoUpdateFailureListener onFailed) {
        onUpdated.onConsentInfoUpdateSuccess();
    }

    public void setForTest(int consentStatus, boolean formAvailable) {
        this.consentStatus = consentStatus;
        this.formAvailable = formAvailable;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        default void onConsentInfoUpdateFailure(FormError error) {
        }
    }
}
