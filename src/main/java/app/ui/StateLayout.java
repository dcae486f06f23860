/*
 * A frame that shows one of its first three children and hides the others.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one of its children at a time: state 0 the content, 1 loading, 2 error, in the order the
 * layout declares them.
 */
public final class StateLayout extends FrameLayout {
    public final View[] stateViews = new View[3];

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are captured once, after inflation. A fourth or later child is never stored, so
        // showState never hides it, and missing ones stay null.
        for (int i = 0; i < stateViews.length && i < getChildCount(); i++) {
            stateViews[i] = getChildAt(i);
        }
    }

    public void showState(int state, boolean animate) {
        for (int i = 0; i < stateViews.length; i++) {
            if (stateViews[i] != null) {
                // A state outside 0 to 2, such as 3, hides every stored child.
                stateViews[i].setVisibility(i == state ? View.VISIBLE : View.GONE);
            }
        }
    }
}
