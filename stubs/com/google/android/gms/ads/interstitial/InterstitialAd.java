package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import e2.b_2;
import e2.h_2;

/**
 * Stand-in for the ad SDK's interstitial. With no ad network there is no ad to show, so every
 * show fails at once through the callback. attempts counts the shows asked for.
 */
public final class InterstitialAd {
    public static int attempts;

    private InterstitialAd() {
    }

    public static void show(Activity activity, b_2 callback) {
        attempts++;
        callback.c(new h_2(3, "No ad to show."));
    }
}
