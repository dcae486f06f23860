/*
 * Pre-draw hook that keeps a FloatingActionButtonImpl's cached rotation in step with its view's
 * actual rotation, running the update only when the angle changed since the last frame.
 */
package app.fab.rotation;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl fab;

    public FabRotationListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl theFab = this.fab;
        float currentRotation = theFab.view.getRotation();
        if (theFab.rotation != currentRotation) {
            theFab.rotation = currentRotation;
            theFab.updateFromViewRotation();
        }
        // Returning true lets the frame draw.
        return true;
    }
}
