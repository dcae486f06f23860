/*
 * Coordinates the consent flow for an activity's ad view. The constructor schedules a DelayedTask
 * on the main thread, and requestConsent asks the messaging platform to load a consent form. A
 * loaded form reaches ConsentLoadCallback, which shows it only when the shared consentInformation
 * reports status 2. Dismissing the form through ConsentDismissListener calls requestConsent again.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ui.list.DelayedTask;

import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class AdConsentHelper {
    public final Activity activity;
    public final AdView adView;
    /**
     * Read by ConsentLoadCallback before a form is shown; nothing in this class assigns it, so it
     * must be set before a form load succeeds.
     */
    public ConsentInformation consentInformation;

    public AdConsentHelper(Activity activity, AdView adView) {
        this.activity = activity;
        this.adView = adView;
        Log.i("e", "AdMobHelper: init");

        // The DelayedTask runs on the main thread 150 ms after construction, never inside the
        // constructor itself.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this), 150L);
    }

    public final void requestConsent() {
        Activity activity = this.activity;
        ConsentLoadCallback consentLoadCallback = new ConsentLoadCallback(this, 1);
        // Load failures go to the shared listener whose callback is empty, so a failed load ends
        // the flow without a retry.
        FormLoadFailureListener formLoadFailureListener = FormLoadFailureListener.INSTANCE;
        UserMessagingPlatform.loadConsentForm(activity, consentLoadCallback, formLoadFailureListener);
    }
}
