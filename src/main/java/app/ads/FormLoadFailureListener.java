/*
 * Shared consent-form load failure listener with an empty callback, so a failed load from
 * requestConsent is dropped without retry or logging.
 */
package app.ads;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class FormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public static final FormLoadFailureListener INSTANCE = new FormLoadFailureListener();

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
    }
}
