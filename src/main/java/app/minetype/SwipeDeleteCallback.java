package app.minetype;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zalteria.app.defaultappmanager.R;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

import app.checks.NullChecks;
import app.compat.ColorCompat;
import app.coroutines.BlockingCoroutines;
import app.databinding.ActivityMineTypeCrudBinding;

import java.util.List;

/**
 * Any swipe direction deletes. The item is removed from the view model list, through
 * RemoveItemJob, and from the adapter's list, and then undo is offered.
 */
public final class SwipeDeleteCallback extends BaseSwipeCallback {

    public final MineTypeCrudActivity activity;

    @Override
    public void i(RecyclerView.ViewHolder _viewHolder, int direction) {
        NullChecks.checkParameter(_viewHolder, "viewHolder");
        // This one position indexes the adapter, the view model list and the adapter's dataSource.
        // All three must stay in the same order.
        int position = _viewHolder.f();
        MineTypeAdapter mAdapter = this.activity.mAdapter;
        if (mAdapter != null) {
            // Captured before removal so the undo action can reinsert it.
            MineTypeItem item = mAdapter.getItem(position);
            MineTypeViewModel viewModel = this.activity.getViewModel();
            List<MineTypeItem> mList = viewModel.mList;
            if (mList != null) {
                mList.remove(position);
                BlockingCoroutines.runBlocking(null, new RemoveItemJob(viewModel, null), 1, null);
                MineTypeAdapter adapter = this.activity.mAdapter;
                if (adapter != null) {
                    // dataSource is the adapter's own list, separate from mList, so it needs its
                    // own removal plus a one-row notification at the same position.
                    adapter.dataSource.remove(position);
                    adapter.mObservable.f(position, 1);
                    MineTypeCrudActivity mineTypeCrudActivity = this.activity;
                    ActivityMineTypeCrudBinding binding = mineTypeCrudActivity.binding;
                    if (binding != null) {
                        Snackbar snackbar = Snackbar.make(binding.root, mineTypeCrudActivity.getString(R.string.item_deleted), 0);
                        snackbar.m(ColorCompat.getColor(this.activity, R.color.secondaryColor));
                        // Undo keeps the original position and reinserts the item there.
                        snackbar.setAction(this.activity.getString(R.string.action_undo), new UndoDeleteListener(this.activity, item, position));
                        snackbar.n();
                    } else {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    NullChecks.throwUninitialized("mAdapter");
                    throw null;
                }
            } else {
                NullChecks.throwUninitialized("mList");
                throw null;
            }
        } else {
            NullChecks.throwUninitialized("mAdapter");
            throw null;
        }
    }

    public SwipeDeleteCallback(MineTypeCrudActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
