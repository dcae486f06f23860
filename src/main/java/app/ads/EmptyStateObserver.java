/*
 * Registered as an adapter data observer, it recomputes visibility after inserts, removals and
 * full changes, and once at construction. Afterwards exactly one of the list and the empty view is
 * visible.
 */
package app.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// show/hide recyclerView and emptyView depending on list emptiness
public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
    public final RecyclerView recyclerView;
    public final View emptyView;

    public EmptyStateObserver(RecyclerView rv, View emptyView) {
        this.recyclerView = rv;
        this.emptyView = emptyView;
        // Runs once immediately so the views match the adapter's current contents before any
        // change is observed.
        updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        updateEmptyState();
    }

    @Override
    public void onChanged() {
        updateEmptyState();
    }

    public final void updateEmptyState() {
        // Nothing changes while emptyView or the adapter is null. With 0 items the empty view
        // becomes VISIBLE and the list GONE; with 3 items it is the reverse.
        if (emptyView != null && recyclerView.getAdapter() != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            boolean isEmpty = adapter != null && adapter.getItemCount() == 0;

            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
    }
}
