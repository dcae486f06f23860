/*
 * Robolectric tests of ad consent, the interstitial after the fifth category tap, ClickCounter and
 * AdvertisingIdProxy. Consent is faked with setForTest before MainActivity starts. The consent
 * form and DetailFragment.adPending are static fields read across screens. reset puts all three
 * back after each test, and also once in the middle of a test.
 */
package com.zalteria.app.defaultappmanager;

import static com.zalteria.app.defaultappmanager.TestApps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import app.adid.ipc.AdvertisingIdProxy;
import app.ads.ClickCounter;
import app.ui.StateLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.zalteria.app.defaultappmanager.ui.MainActivity;
import com.zalteria.app.defaultappmanager.ui.detail.DetailActivity;
import com.zalteria.app.defaultappmanager.ui.detail.DetailFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J11 ad consent, J12 the interstitial after every fifth tap. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AdsTest {

    /**
     * These are static values, and they would otherwise carry over into the next test in the same
     * class loader.
     */
    @After
    public void reset() {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).setForTest(0, false);
        ConsentForm.showing = null;
        DetailFragment.adPending = false;
    }

    /**
     * Consent is set before the main screen starts so that startup sees it. idleFor then moves the
     * paused main looper 150 ms ahead, so posted and delayed work due by then runs.
     */
    static MainActivity startWithConsent(int status, boolean formAvailable) {
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).setForTest(status, formAvailable);
        MainActivity activity = MainScreenTest.start().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        return activity;
    }

    @Test
    public void consentFormShowsAgainAfterEachDismissalWhileRequired() {
        startWithConsent(2, true);
        ConsentForm form = ConsentForm.showing;
        assertNotNull(form);
        // Dismissing while consent stays at status 2 must bring up a fresh form rather than leave
        // none.
        form.dismiss();
        assertNotNull(ConsentForm.showing);
        assertNotSame(form, ConsentForm.showing);
    }

    @Test
    public void consentFormStaysHiddenWhenNotRequiredOrNotAvailable() {
        startWithConsent(1, true);
        assertNull(ConsentForm.showing);
        // Clears the form and the consent before the second start within this test.
        reset();
        MainActivity activity = startWithConsent(2, false);
        assertNull(ConsentForm.showing);
        // A form that fails to load ends quietly.
        activity.adConsentHelper.requestConsent();
        assertNull(ConsentForm.showing);
    }

    @Test
    public void fifthTapBringsTheInterstitialAndTheDetailGoesOn() {
        MainActivity activity = MainScreenTest.start().get();
        View browser = CategoryActionsTest.row(activity, "Web browser");
        // The counter's stored count is read straight from these preferences, under the key used
        // below.
        SharedPreferences prefs = MyApplication.preferences.prefs;
        int before = InterstitialAd.attempts;
        Intent intent = null;
        // Each started intent is taken off the queue, so after the loop intent holds the fourth
        // tap's detail intent.
        for (int tap = 1; tap <= 4; tap++) {
            browser.performClick();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(4, prefs.getInt("clicks_countnull", 0));
        assertFalse(DetailFragment.adPending);
        // Opening a detail with no ad pending must not try the interstitial.
        CategoryActionsTest.detail(intent.getStringExtra("ARG_APP_DEFAULT_UID"));
        assertEquals(before, InterstitialAd.attempts);

        // The fifth tap resets the stored count to 0 and sets adPending for the next detail
        // screen.
        browser.performClick();
        assertEquals(0, prefs.getInt("clicks_countnull", 0));
        assertTrue(DetailFragment.adPending);
        // Building the detail uses up the flag and tries the interstitial once. The detail must
        // still reach state 0 afterwards.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(before + 1, InterstitialAd.attempts);
        assertFalse(DetailFragment.adPending);
        StateLayout state = detail.findViewById(R.id.layoutState);
        until(() -> state.stateViews[0].getVisibility() == View.VISIBLE);
    }

    @Test
    public void counterFiresAtTheThresholdAndResets() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("counter", 0);
        List<Object> fired = new ArrayList<>();
        // With these arguments nothing fires through four clicks. The fifth click fires with the
        // count 5, and the count returns to 0.
        ClickCounter counter = new ClickCounter(prefs, count -> fired.add(count), 3, null, 4);
        for (int i = 0; i < 4; i++) {
            counter.recordClick();
        }
        assertEquals(List.of(), fired);
        counter.recordClick();
        assertEquals(List.of(5), fired);
        assertEquals(0, counter.getClickCount());

        // A stored count of 7 makes the new counter fire 7 while it is being built, and it writes
        // 0 back.
        prefs.edit().putInt("clicks_countnull", 7).apply();
        new ClickCounter(prefs, count -> fired.add(count), 5, null, 0);
        assertEquals(List.of(5, 7), fired);
        assertEquals(0, prefs.getInt("clicks_countnull", -1));
    }

    @Test
    public void trackingLimitIsSentAsAsked() throws Exception {
        List<Integer> sent = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface rejects a call whose interface token differs from this
                // descriptor.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                sent.add(data.readInt());
                // The reply has the form an AIDL proxy reads back: no exception, then an int.
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
        };
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
        proxy.setAdTrackingLimited(false);
        proxy.setAdTrackingLimited(true);
        // false is sent as 0 and true as 1, in the order of the calls.
        assertEquals(List.of(0, 1), sent);
    }
}
