/*
 * Fades out the bar's content children as the bar's own animation starts, and calls the bar's d()
 * with the event code given at construction once that animation ends.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarFadeOutListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    /**
     * Passed unchanged to bar.d() when the animation ends.
     */
    public final int event;

    public SnackbarFadeOutListener(BaseTransientBottomBar bar, int event) {
        this.bar = bar;
        this.event = event;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
        // Alpha is reset to 1 so the 180 ms fade to 0, started with no delay, begins fully shown.
        contentLayout.i.setAlpha(1.0f);
        ViewPropertyAnimator animator1 = contentLayout.i.animate().alpha(0.0f);
        ViewPropertyAnimator animator2 = animator1.setDuration(180);
        ViewPropertyAnimator animator3 = animator2.setStartDelay(0);
        animator3.start();
        // j is faded only while VISIBLE; a hidden j keeps its alpha.
        if (contentLayout.j.getVisibility() == View.VISIBLE) {
            contentLayout.j.setAlpha(1.0f);
            animator1 = contentLayout.j.animate().alpha(0.0f);
            animator2 = animator1.setDuration(180);
            animator3 = animator2.setStartDelay(0);
            animator3.start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.d(event);
    }
}
