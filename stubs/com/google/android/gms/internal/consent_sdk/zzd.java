package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import consent.ConsentDialog;
import consent.ConsentState;
import consent.FormFailure;
import consent.FormLoadFailureCallback;
import consent.FormLoadSuccessCallback;

/**
 * Stand-in for the consent SDK's entry point: zza gives it, zzb the consent information, zzc the
 * form loader, whose zza loads a form when the information says one is available.
 */
public final class zzd {
    private static final zzd INSTANCE = new zzd();

    private final ConsentState information = new ConsentState();

    private zzd() {
    }

    public static zzd zza(Context context) {
        return INSTANCE;
    }

    public ConsentState zzb() {
        return information;
    }

    public zzd zzc() {
        return this;
    }

    public void zza(FormLoadSuccessCallback onLoaded, FormLoadFailureCallback onFailed) {
        if (information.isConsentFormAvailable()) {
            onLoaded.onConsentFormLoadSuccess(new ConsentDialog());
        } else {
            onFailed.onConsentFormLoadFailure(new FormFailure(1, "No available form."));
        }
    }
}
