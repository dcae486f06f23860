package com.google.android.ump;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's form. showing is the form on screen until dismiss() closes it.
 */
public final class ConsentForm {
    public static ConsentForm showing;

    private OnConsentFormDismissedListener listener;

    /**
     * Records itself as showing but draws nothing, unlike the SDK's displayed form.
     */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        this.listener = listener;
        showing = this;
    }

    public void dismiss() {
        showing = null;
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
