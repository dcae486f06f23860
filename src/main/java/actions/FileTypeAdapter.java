/*
 * Shows one row per MIME type from a list of AppInfo entries, with the type, its default app's
 * label and its icon. Rows come from CategoryItemBinding, and each bind wires two click listeners
 * that both receive the owning fragment and the row's item. Submitted lists are compared with
 * DiffCallback, which keys rows by uid and rebinds a row only when its packageName changes.
 */
package actions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemActionClickListener;
import app.ui.list.ActionClickListener;

import com.zalteria.app.defaultappmanager.application.appmanager.AppInfo;
import com.zalteria.app.defaultappmanager.ui.filetype.FileTypeFragment;

import databinding.CategoryItemBinding;

import java.util.Objects;

/**
 * The file types list: a row per MIME type with its default app. A tap on the row opens the
 * type's detail screen; a tap on the icon opens the app's system details.
 */
public final class FileTypeAdapter extends ListAdapter<AppInfo, FileTypeAdapter.ViewHolder> {

    public interface IntentItemListener {
        void onItemClick(AppInfo item);
    }

    /**
     * Handed to both click listeners of every row, so taps reach the fragment that owns the list.
     */
    public final FileTypeFragment fragment;

    public FileTypeAdapter(FileTypeFragment fragment) {
        super(new DiffCallback());
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds the row view itself.
        return new ViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppInfo item = getItem(position);
        holder.binding.title.setText(item.contentType);
        holder.binding.summary.setText(item.label);
        holder.binding.icon.setImageDrawable(item.icon);
        // Listeners are made anew on each bind, so a recycled row never keeps the previous row's
        // item.
        holder.binding.rootView.setOnClickListener(new ActionClickListener(fragment, item));
        holder.binding.icon.setOnClickListener(new ItemActionClickListener(fragment, item));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        public ViewHolder(CategoryItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<AppInfo> {
        @Override
        public boolean areItemsTheSame(@NonNull AppInfo oldItem, @NonNull AppInfo newItem) {
            return Objects.equals(oldItem.uid, newItem.uid);
        }

        @Override
        public boolean areContentsTheSame(@NonNull AppInfo oldItem, @NonNull AppInfo newItem) {
            // Only packageName counts: when the default app for a type moves to another package
            // the row rebinds, but a new label or icon under the same package does not. Two null
            // values count as equal.
            return Objects.equals(oldItem.packageName, newItem.packageName);
        }
    }
}
