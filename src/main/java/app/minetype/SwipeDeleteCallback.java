/*
 * Deletes a content type row when it is swiped and offers undo. The swiped position removes the
 * item from both the view model's mList and the adapter's dataSource, so the two lists must hold
 * the same items in the same order. RemoveItemJob then runs on the view model, the row is animated
 * out, and a snackbar hands the item and its position to UndoDeleteListener.
 */
package app.minetype;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zalteria.app.defaultappmanager.R;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.databinding.ActivityMineTypeCrudBinding;

import java.util.List;

public final class SwipeDeleteCallback extends BaseSwipeCallback {

    public final MineTypeCrudActivity activity;

    @Override
    public void onSwiped(RecyclerView.ViewHolder _viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(_viewHolder, "viewHolder");
        int position = _viewHolder.getAdapterPosition();
        MineTypeAdapter mAdapter = this.activity.mAdapter;
        if (mAdapter != null) {
            // Read before any removal so that the undo action has the item to restore.
            MineTypeItem item = mAdapter.getItem(position);
            MineTypeViewModel viewModel = this.activity.getViewModel();
            List<MineTypeItem> mList = viewModel.mList;
            if (mList != null) {
                mList.remove(position);
                try {
                    // runBlocking holds the thread onSwiped runs on until RemoveItemJob finishes.
                    // On interrupt, the thread's interrupt flag is set again and the removal from
                    // the UI still goes ahead.
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new RemoveItemJob(viewModel, null));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                MineTypeAdapter adapter = this.activity.mAdapter;
                if (adapter != null) {
                    adapter.dataSource.remove(position);
                    // A count of 1 lets RecyclerView animate just this row instead of rebinding
                    // the whole list.
                    adapter.notifyItemRangeRemoved(position, 1);
                    MineTypeCrudActivity mineTypeCrudActivity = this.activity;
                    ActivityMineTypeCrudBinding binding = mineTypeCrudActivity.binding;
                    if (binding != null) {
                        Snackbar snackbar = Snackbar.make(binding.root, mineTypeCrudActivity.getString(R.string.item_deleted), Snackbar.LENGTH_LONG);
                        snackbar.setBackgroundTint(ContextCompat.getColor(this.activity, R.color.secondaryColor));
                        // The position is captured now, and UndoDeleteListener reinserts the item
                        // at that same index.
                        snackbar.setAction(this.activity.getString(R.string.action_undo), new UndoDeleteListener(this.activity, item, position));
                        snackbar.show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mList");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    public SwipeDeleteCallback(MineTypeCrudActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
