/*
 * Reacts to the consent form being closed by calling requestConsent on its helper, so the form is
 * reloaded and shown again while the status still reads 2.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public final AdConsentHelper helper;

    public ConsentDismissListener(AdConsentHelper adConsentHelper) {
        helper = adConsentHelper;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        // The form error is ignored, so the reload happens whether or not dismissal reported one.
        AdConsentHelper helper = this.helper;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        helper.requestConsent();
    }
}
