/*
 * Handles a checkbox toggle in a row. It stores the new checked state in the adapter's item at the
 * holder's current position. Unless the adapter is in the middle of binding, it then redraws that
 * one row and, 350 ms later on the main thread, runs an ItemCheckedRunnable built from the
 * listener and the item captured at bind time.
 */
package app.minetype;

import android.os.Handler;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MineTypeAdapter adapter;
    public final MineTypeAdapter.MineTypeViewHolder holder;
    public final MineTypeAdapter.OnItemActionListener listener;
    public final MineTypeItem item;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        MineTypeAdapter adapter = this.adapter;
        RecyclerView.ViewHolder holder = this.holder;
        MineTypeAdapter.OnItemActionListener listener = this.listener;
        MineTypeItem item = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(item, "$item");
        // The position is read when the event fires, not when the row was bound, so the item
        // updated is whichever row the holder shows at that moment.
        int position = holder.getAdapterPosition();
        MineTypeItem checkedItem = adapter.getItem(position);
        checkedItem.isChecked = isChecked;
        // onBind is true while onBindViewHolder sets the checkbox, so a toggle made during binding
        // updates the data but triggers no refresh and no delayed callback.
        if (!adapter.onBind) {
            int changedPosition = holder.getAdapterPosition();
            adapter.notifyItemRangeChanged(changedPosition, 1, null);
            new Handler(Looper.getMainLooper()).postDelayed(new ItemCheckedRunnable(listener, item), 350L);
        }
    }

    public CheckChangeListener(MineTypeAdapter adapter, MineTypeAdapter.MineTypeViewHolder holder, MineTypeAdapter.OnItemActionListener listener, MineTypeItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }
}
