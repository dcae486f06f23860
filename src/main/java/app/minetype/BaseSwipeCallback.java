/*
 * Base for swipe handlers on a list; subclasses supply what a swipe does and get the context to do
 * it with.
 */
package app.minetype;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows swipe left or right and never move.
 */
public abstract class BaseSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final Context context;

    public BaseSwipeCallback(Context context) {
        // No drag directions, so a row can never be dragged.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.context = context;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }
}
