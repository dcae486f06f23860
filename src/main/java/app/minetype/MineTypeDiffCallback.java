package app.minetype;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * areContentsTheSame() compares whole items, while areItemsTheSame() compares only uids. An item
 * with the same uid but changed fields counts as the same row with new content.
 */
public final class MineTypeDiffCallback extends DiffUtil.Callback {

    public final List<MineTypeItem> oldItems;
    public final List<MineTypeItem> newItems;

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MineTypeItem oldItem = this.oldItems.get(oldItemPosition);
        MineTypeItem newItem = this.newItems.get(newItemPosition);
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Intrinsics.areEqual(this.oldItems.get(oldItemPosition).uid, this.newItems.get(newItemPosition).uid);
    }

    public MineTypeDiffCallback(List<MineTypeItem> oldItems, List<MineTypeItem> newItems) {
        // Only oldItems is null-checked here.
        Intrinsics.checkNotNullParameter(oldItems, "oldItems");
        this.oldItems = oldItems;
        this.newItems = newItems;
    }
}
