package app.ads;

import consent.FormFailure;
import consent.FormLoadFailureCallback;

public final class FormLoadFailureListener implements FormLoadFailureCallback {
    public static final FormLoadFailureListener INSTANCE = new FormLoadFailureListener();

    /**
     * Load failures end the flow here: formError is not read and nothing is retried.
     */
    @Override
    public final void onConsentFormLoadFailure(FormFailure formError) {
        int flag = AdConsentHelper.defaultFlag;
    }
}
