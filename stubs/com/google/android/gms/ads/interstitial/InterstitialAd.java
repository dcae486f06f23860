package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad SDK's interstitial. With no ad network there is no ad to show, so every
 * show fails at once through the callback. attempts counts the shows asked for.
 */
public final class InterstitialAd {
    public static int attempts;

    private InterstitialAd() {
    }

    /**
     * Fails every call at once; the SDK instead shows a previously loaded ad.
     */
    public static void show(Activity activity, FullScreenContentCallback callback) {
        attempts++;
        callback.onAdFailedToShowFullScreenContent(new AdError(3, "No ad to show."));
    }
}
