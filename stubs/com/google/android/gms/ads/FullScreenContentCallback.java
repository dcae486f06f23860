package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's full-screen content callback: onAdFailedToShowFullScreenContent when
 * the ad fails to show, onAdDismissedFullScreenContent when it is dismissed.
 */
public abstract class FullScreenContentCallback {
    /**
     * Lacks the SDK's clicked, impression and shown callbacks.
     */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
