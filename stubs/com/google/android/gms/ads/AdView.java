package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view: an empty view, as on a device with no ad network.
 */
public final class AdView extends FrameLayout {
    /**
     * An empty view that never loads or shows an ad, unlike the SDK's banner.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
