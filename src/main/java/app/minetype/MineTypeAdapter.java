/*
 * RecyclerView adapter that shows one checkable row for each MineTypeItem in its own dataSource
 * list. Each row is inflated from a one-line check layout and shows the item's contentType and
 * checked state. A row tap goes to the supplied OnItemActionListener through
 * AppDetailsClickListener, and a checkbox toggle goes through CheckChangeListener.
 * CheckChangeListener reads the onBind flag to tell binding from user toggles. Outside code edits
 * dataSource directly and then sends the matching notify call itself.
 */
package app.minetype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zalteria.app.defaultappmanager.R;

import kotlin.jvm.internal.Intrinsics;
import util.ViewFinder;
import app.databinding.ItemMineTypeBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ui.AppDetailsClickListener;

import java.util.ArrayList;
import java.util.List;

public final class MineTypeAdapter extends RecyclerView.Adapter {
    public static final String TAG = "i";
    public static final MineTypeAdapterCompanion Companion = new MineTypeAdapterCompanion(null);
    /**
     * SwipeDeleteCallback removes entries from this list directly; index i here is adapter
     * position i.
     */
    public final List<MineTypeItem> dataSource;
    public final OnItemActionListener clickListener;
    /**
     * True only between the setText and setChecked calls in onBindViewHolder.
     */
    public boolean onBind;

    public MineTypeAdapter(OnItemActionListener clickListener) {
        this.clickListener = clickListener;
        this.dataSource = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.dataSource.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_item_one_line_check, parent, false);
        int missingId = 0;
        MaterialCheckBox checkbox;
        View checkboxView;
        // Required children are looked up in order, checkbox first and then title; if either is
        // absent, a NullPointerException naming that resource ID is thrown.
        if ((checkboxView = ViewFinder.findChildViewById(view, R.id.checkbox)) != null) {
            checkbox = (MaterialCheckBox) checkboxView;
            ConstraintLayout root = (ConstraintLayout) view;
            View titleView;
            if ((titleView = ViewFinder.findChildViewById(view, R.id.tv_title)) != null) {
                TextView title = (TextView) titleView;
                return new MineTypeViewHolder(new ItemMineTypeBinding(root, checkbox, root, title));
            } else {
                missingId = R.id.tv_title;
                String id = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(id));
            }
        } else {
            missingId = R.id.checkbox;
            String id = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(id));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MineTypeViewHolder mineTypeViewHolder = (MineTypeViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(mineTypeViewHolder, "holder");
        MineTypeItem dataItem = this.dataSource.get(position);
        OnItemActionListener clickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(dataItem, "item");
        Intrinsics.checkNotNullParameter(clickListener, "listener");
        mineTypeViewHolder.binding.root.getContext();
        // Set before setChecked so that a checked-change listener left on this recycled holder by
        // an earlier bind sees onBind and does not refresh or call back.
        this.onBind = true;
        ItemMineTypeBinding binding = mineTypeViewHolder.binding;
        binding.title.setText(dataItem.contentType);
        binding.checkbox.setChecked(dataItem.isChecked);
        this.onBind = false;
        ConstraintLayout root = mineTypeViewHolder.binding.root;
        // Both listeners are replaced on every bind so that they capture this position's item
        // rather than one from an earlier bind of the same recycled holder.
        root.setOnClickListener(new AppDetailsClickListener(clickListener, dataItem));
        CheckBox checkBox = mineTypeViewHolder.binding.checkbox;
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, mineTypeViewHolder, clickListener, dataItem));
    }

    /**
     * Throws IndexOutOfBoundsException for any index outside dataSource, including -1.
     */
    public final MineTypeItem getItem(int index) {
        return this.dataSource.get(index);
    }

    public static final class MineTypeAdapterCompanion {
        public MineTypeAdapterCompanion(DefaultConstructorMarker marker) {
        }
    }

    public interface OnItemActionListener {
        void onItemClick(MineTypeItem dto);
        void onItemChecked(MineTypeItem dto);
    }

    public final class MineTypeViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ItemMineTypeBinding binding;

        public MineTypeViewHolder(ItemMineTypeBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

    }
}
