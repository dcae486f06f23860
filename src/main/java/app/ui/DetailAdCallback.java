package app.ui;

import com.zalteria.app.defaultappmanager.ui.detail.DetailFragment;

import e2.b_2;
import e2.h_2;

/**
 * Ad callback that hands control back to
 * {@link com.zalteria.app.defaultappmanager.ui.detail.DetailFragment}
 *
 */
public final class DetailAdCallback extends b_2 {

    /**
     * Held strongly for as long as this callback object is kept.
     */
    public final com.zalteria.app.defaultappmanager.ui.detail.DetailFragment fragment;


    /**
     * DetailAdCallback class constructor
     *
     * @param fragment Fragment that continues after the ad
     */
    public DetailAdCallback(com.zalteria.app.defaultappmanager.ui.detail.DetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both c(h_2) and f() end in continueAfterAd(), so the fragment moves on by either path. The
     * h_2 argument is not read.
     */
    @Override
    public void c(h_2 adError) {
        DetailFragment fragment = this.fragment;
        fragment.continueAfterAd();
    }

    @Override
    public void f() {
        final com.zalteria.app.defaultappmanager.ui.detail.DetailFragment fragment = this.fragment;
        fragment.continueAfterAd();
    }
}
