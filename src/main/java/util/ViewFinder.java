/*
 * Searches a view tree for an id while skipping the root: each direct child is asked in order, and
 * the first match wins.
 */
package util;

import android.view.View;
import android.view.ViewGroup;

/**
 * The child-view lookup the bindings use.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /**
     * Finds the view with the given id among the descendants of rootView, not rootView itself.
     */
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            // A child's findViewById checks that child and its subtree, so a root whose own id
            // matches is passed over.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
