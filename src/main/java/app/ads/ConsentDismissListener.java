package app.ads;

import kotlin.jvm.internal.Intrinsics;
import consent.ConsentDialog;
import consent.FormFailure;

public final class ConsentDismissListener implements ConsentDialog.DismissListener {

    public final AdConsentHelper helper;

    public ConsentDismissListener(AdConsentHelper adConsentHelper) {
        helper = adConsentHelper;
    }

    @Override
    public final void onDismissed(FormFailure formError) {
        AdConsentHelper helper = this.helper;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        helper.requestConsent();
    }
}
