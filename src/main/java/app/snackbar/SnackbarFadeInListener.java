/*
 * Fades in the bar's content children as the bar's own animation starts, and calls the bar's e()
 * once that animation ends.
 */
package app.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarFadeInListener extends AnimatorListenerAdapter {

    public final BaseTransientBottomBar bar;
    public SnackbarFadeInListener(BaseTransientBottomBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The cast needs bar.d to be a SnackbarContentLayout; any other content view throws
        // ClassCastException here.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) bar.d;
        // Alpha is forced to 0 so the fade starts hidden, then rises to 1 over 180 ms after a 70
        // ms delay.
        contentLayout.i.setAlpha(0.0f);

        ViewPropertyAnimator animator1 = contentLayout.i.animate().alpha(1.0f);
        ViewPropertyAnimator animator2 = animator1.setDuration(180);
        ViewPropertyAnimator animator3 = animator2.setStartDelay(70);
        animator3.start();

        if (contentLayout.j.getVisibility() == View.VISIBLE) {
            contentLayout.j.setAlpha(0.0f);
            animator1 = contentLayout.j.animate().alpha(1.0f);
            animator2 = animator1.setDuration(180);
            animator3 = animator2.setStartDelay(70);
            animator3.start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        bar.e();
    }
}
