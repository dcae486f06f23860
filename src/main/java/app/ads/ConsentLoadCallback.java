/*
 * Receives two success events of the consent flow. Fresh consent information triggers a form load
 * when one is available, and a loaded form is shown over the helper's activity when
 * consentInformation reports status 2.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    public final AdConsentHelper helper;

    public ConsentLoadCallback(AdConsentHelper adConsentHelper, int variant) {
        helper = adConsentHelper;
    }

    /**
     * The consent information is up to date: a form is loaded when one is available.
     */
    @Override
    public void onConsentInfoUpdateSuccess() {
        // Relies on helper.consentInformation being assigned before update success is reported.
        if (helper.consentInformation.isConsentFormAvailable()) {
            helper.requestConsent();
        }
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        AdConsentHelper helper = this.helper;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullExpressionValue(consentForm, "consentForm");
        ConsentInformation consentInformation = helper.consentInformation;
        // An unset consentInformation raises an uninitialized-property exception here instead of
        // showing the form.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Any other status leaves the form unshown, which ends the flow until requestConsent is
        // called again.
        if (consentInformation.getConsentStatus() == 2) {
            consentForm.show(helper.activity, new ConsentDismissListener(helper));
        }
    }
}
