/*
 * Supplies one shared instance to pass wherever a consent-information update failure listener is
 * required.
 */
package app.ads;

import com.google.android.ump.ConsentInformation;

public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final ConsentUpdateFailureListener INSTANCE = new ConsentUpdateFailureListener();
}
