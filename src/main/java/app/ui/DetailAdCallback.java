package app.ui;

import com.zalteria.app.defaultappmanager.ui.detail.DetailFragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ad callback that hands control back to
 * {@link com.zalteria.app.defaultappmanager.ui.detail.DetailFragment}
 *
 */
public final class DetailAdCallback extends FullScreenContentCallback {

    /**
     * Held strongly for as long as this callback object is kept.
     */
    public final DetailFragment fragment;


    /**
     * DetailAdCallback class constructor
     *
     * @param fragment Fragment that continues after the ad
     */
    public DetailAdCallback(DetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both onAdFailedToShowFullScreenContent and onAdDismissedFullScreenContent end in
     * continueAfterAd(), so the fragment moves on by either path. The AdError argument is not read.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        fragment.continueAfterAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        fragment.continueAfterAd();
    }
}
