/*
 * Delivers a loaded typeface. When run, it passes the typeface to onFontRetrieved on the result
 * holder's font callback, and skips delivery if no callback is set.
 */
package app.fonts;

import android.graphics.Typeface;

import fontresources.FontResources;
import typefaces.TypefaceFactory;

public class TypefaceSuccessRunnable implements Runnable {
    public final TypefaceRequestCallback resultHolder;
    public final Typeface typeface;

    public TypefaceSuccessRunnable(CallbackDispatcher dispatcher, TypefaceRequestCallback resultHolder, Typeface typeface) {
        super();
        this.resultHolder=resultHolder;
        this.typeface=typeface;
    }

    @Override
    public void run() {
        TypefaceRequestCallback resultHolder = this.resultHolder;
        Typeface typeface = this.typeface;
        // The cast throws unless the holder is a TypefaceFactory.CallbackAdapter.
        FontResources.LoadCallback fontCallback = ((TypefaceFactory.CallbackAdapter) resultHolder).fontCallback;
        if (fontCallback != null) {
            fontCallback.onFontRetrieved(typeface);
        }
    }
}
