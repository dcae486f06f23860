/*
 * Reports a failed font load. When run, it forwards resultCode to the font callback held by the
 * result holder, and does nothing if that callback is null.
 */
package app.fonts;

import fontresources.FontResources;
import typefaces.TypefaceFactory;

public class TypefaceFailureRunnable implements Runnable {
    public final TypefaceRequestCallback resultHolder;
    public final int resultCode;

    public TypefaceFailureRunnable(CallbackDispatcher dispatcher, TypefaceRequestCallback resultHolder, int resultCode) {
        super();
        this.resultHolder=resultHolder;
        this.resultCode=resultCode;
    }

    @Override
    public void run() {
        TypefaceRequestCallback resultHolder = this.resultHolder;
        int resultCode = this.resultCode;
        // The holder must be a TypefaceFactory.CallbackAdapter; otherwise the cast throws.
        FontResources.LoadCallback fontCallback = ((TypefaceFactory.CallbackAdapter) resultHolder).fontCallback;
        if (fontCallback != null) {
            fontCallback.onFontRetrievalFailed(resultCode);
        }
    }
}
