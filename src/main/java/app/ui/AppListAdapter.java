package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteria.app.defaultappmanager.R;
import com.zalteria.app.defaultappmanager.application.appmanager.AppEntry;

import databinding.AppItemBinding;

import java.util.Objects;
import util.ViewFinder;

/**
 * List adapter for {@link AppEntry} items
 *
 */
public final class AppListAdapter extends ListAdapter {

    /**
     * AppListAdapter class constructor
     * Uses {@link AppDiffCallback} to compare list items.
     */
    public AppListAdapter() {
        // ListAdapter computes list diffs off the main thread, so the callback must only compare
        // item data.
        super(new AppDiffCallback());
    }

    /**
     * ViewHolder holding the binding of one list row
     *
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {

        // Represents binding for item under RecyclerView.
        public final AppItemBinding binding;

        /**
         * AppViewHolder class constructor
         *
         * @param binding    binding to {@link AppItemBinding}
         */
        public AppViewHolder(AppItemBinding binding) {
            // The row root is cast to ConstraintLayout, so the row layout's root must stay a
            // ConstraintLayout.
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }

    /**
     * Binds the title and the application icon of the item at the given position.
     *
     * @param viewHolder    ViewHolder for specific item
     * @param position  position of item in the RecyclerView list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // This cast holds because onCreateViewHolder only ever returns AppViewHolder.
        AppViewHolder holder = (AppViewHolder) viewHolder;
        // Get the current item of the submitted list.
        AppEntry item = (AppEntry) getItem(position);

        // Icons are resolved through the row's own context, so the adapter keeps no context of its
        // own.
        Context context = ((ConstraintLayout) holder.binding.root).getContext();
        String itemTitle = item.title;
        String pkg = item.packageName;
        ((TextView) holder.binding.tvTitle).setText(itemTitle);
        // Application icon, or no background when the package is missing or not installed
        Drawable drawable = null;
        // A null package skips the lookup. A package that isn't installed throws
        // NameNotFoundException. Both leave drawable null.
        if (pkg != null) {
            try {
                // The icon is loaded on every bind and not cached, so rebinding the same row loads
                // it again.
                drawable = context.getPackageManager().getApplicationIcon(pkg);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        ((ImageView) holder.binding.imgAvatar).setBackground(drawable);
    }

    /**
     * Inflates a list row and wraps it into a new {@link AppListAdapter.AppViewHolder}.
     *
     * @param parent    ViewParent
     * @param viewType  item type
     * @return new instantiated {@link AppListAdapter.AppViewHolder}
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params be applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.draw_simple_item_list, parent, false);
        ConstraintLayout layout = (ConstraintLayout) view;
        // missingId always names the view looked up last, so the exception reports the first
        // required view that was not found.
        int missingId = R.id.img_avatar;
        ImageView imgAvatar = (ImageView) ViewFinder.findChildViewById(view, R.id.img_avatar);
        if (imgAvatar != null) {
            missingId = R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(view, R.id.tv_title);
            if (tvTitle != null) {
                // Create binding instance.
                AppItemBinding binding = new AppItemBinding(layout, layout, imgAvatar, tvTitle);
                // Return new ViewHolder instance.
                return new AppViewHolder(binding);
            }
        }
        // getResourceName returns the full "package:type/name" form, which goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Callback for comparing two {@link AppEntry} items of the list.
     */
    public static final class AppDiffCallback extends DiffUtil.ItemCallback {

        /**
         * Two items match only when they are the same instance.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return True if both are the same object.
         */
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Compares references only, so two separate AppEntry objects never match here, even
            // with equal fields.
            return (AppEntry) oldItem == (AppEntry) newItem;
        }

        /**
         * Two items match when they have the same package name.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list used to compare.
         * @return True if the package names are equal.
         */
        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Objects.equals treats two null package names as equal, so entries without a package
            // match each other.
            return Objects.equals(((AppEntry) oldItem).packageName, ((AppEntry) newItem).packageName);
        }
    }
}
