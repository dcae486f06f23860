/*
 * Undo action of the delete snackbar. It puts the removed item back into the view model's mList at
 * its old position, asks the view model to update and refresh, and then scrolls the list to that
 * position. It does not touch the adapter's dataSource directly.
 */
package app.minetype;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.ActivityMineTypeCrudBinding;

import java.util.List;
import java.util.Objects;

public final class UndoDeleteListener implements View.OnClickListener {
    public final MineTypeCrudActivity activity;
    public final MineTypeItem item;
    public final int position;

    @Override
    public final void onClick(View view) {
        MineTypeCrudActivity activity = this.activity;
        MineTypeItem item = this.item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        MineTypeCrudActivity.Companion companion = MineTypeCrudActivity.Companion;
        MineTypeViewModel viewModel = activity.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(item, "item");
        List<MineTypeItem> mList = viewModel.mList;
        if (mList != null) {
            // add(index, item) shifts later items right, and it throws IndexOutOfBoundsException
            // if the list has become shorter than position since the delete.
            mList.add(position, item);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mList");
            throw null;
        }
        // Called after the insertion so that the refresh includes the restored item.
        viewModel.updateAndRefreshData();
        ActivityMineTypeCrudBinding binding = activity.binding;
        if (binding != null) {
            ((RecyclerView) binding.content.list).scrollToPosition(position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public UndoDeleteListener(MineTypeCrudActivity activity, MineTypeItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }
}
