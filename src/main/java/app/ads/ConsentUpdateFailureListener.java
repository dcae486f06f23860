package app.ads;

import consent.ConsentState;

public final class ConsentUpdateFailureListener implements ConsentState.UpdateFailureListener {
    /**
     * Single shared instance; this class adds no methods of its own.
     */
    public static final ConsentUpdateFailureListener INSTANCE = new ConsentUpdateFailureListener();
}
