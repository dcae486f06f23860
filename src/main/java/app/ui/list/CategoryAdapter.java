/*
 * Shows one row per ActionItem in a RecyclerView, using ListAdapter with a DiffUtil callback.
 * Items are matched by uid and compared on kind, packageName and label. Binding maps the item's
 * kind ordinal to a title and icon. It then picks the summary text and tint depending on whether
 * the package is "android". Finally it attaches fresh click and long-click listeners that forward
 * the row's item to the shared CategoryListener.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteria.app.defaultappmanager.R;

import java.util.Objects;

import databinding.CategoryItemBinding;
import com.zalteria.app.defaultappmanager.application.appmanager.ActionItem;
import util.ThemeColors;

public final class CategoryAdapter extends ListAdapter<ActionItem, CategoryAdapter.CategoryViewHolder> {

    /**
     * Clicks reach onCategoryClick through DetailActionListener kind 0. Long clicks reach
     * onCategoryLongClick through CategoryLongClickListener, which consumes the event.
     */
    public interface CategoryListener {
        void onCategoryClick(ActionItem actionItem);
        void onCategoryLongClick(ActionItem actionItem);
    }

    /**
     * One listener serves every row; each bind wraps it, together with that row's item, in new
     * listener objects.
     */
    public final CategoryListener listener;

    public CategoryAdapter(CategoryListener listener) {
        // ListAdapter uses this callback to diff each submitted list against the current one, and
        // getItem reads from whichever list is current.
        super(new CategoryDiffCallback());
        this.listener = listener;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        CategoryItemBinding binding = CategoryItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final CategoryItemBinding binding;

        public CategoryViewHolder(CategoryItemBinding binding) {
            // The cast assumes the row layout's root is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            super((ConstraintLayout) binding.rootView);
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder,
                                 int position) {
        ActionItem item = getItem(position);
        CategoryListener clickListener = listener;
        // The row's context supplies the strings, theme attributes and colors used below.
        Context context = ((ConstraintLayout) holder.binding.rootView).getContext();
        CategoryItemBinding binding = holder.binding;
        // Title and icon by category ordinal
        switch (item.kind.ordinal()) {
            case 0:
                ((TextView) binding.title).setText(context.getString(R.string.cat_launcher));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_home_24);
                break;
            case 1:
                ((TextView) binding.title).setText(context.getString(R.string.cat_assist));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_room_service_24);
                break;
            case 2:
                ((TextView) binding.title).setText(context.getString(R.string.cat_contact));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_contact_24);
                break;
            case 3:
                ((TextView) binding.title).setText(context.getString(R.string.cat_call));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_call_24);
                break;
            case 4:
                ((TextView) binding.title).setText(context.getString(R.string.cat_message));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_message_24);
                break;
            case 5:
                ((TextView) binding.title).setText(context.getString(R.string.cat_email));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_email_24);
                break;
            case 6:
                ((TextView) binding.title).setText(context.getString(R.string.cat_browser));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_web_browser);
                break;
            case 7:
                ((TextView) binding.title).setText(context.getString(R.string.cat_clock));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_access_time_24);
                break;
            case 8:
                ((TextView) binding.title).setText(context.getString(R.string.cat_calendar));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_today_24);
                break;
            case 9:
                ((TextView) binding.title).setText(context.getString(R.string.cat_file_type));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_android_24);
                break;
            case 10:
                ((TextView) binding.title).setText(context.getString(R.string.cat_photo_camera));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_camera_24);
                break;
            case 11:
                ((TextView) binding.title).setText(context.getString(R.string.cat_video_camera));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_videocam_24);
                break;
            case 12:
                ((TextView) binding.title).setText(context.getString(R.string.cat_gallery));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_image_24);
                break;
            case 13:
                ((TextView) binding.title).setText(context.getString(R.string.cat_music));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_music_note_24);
                break;
            case 14:
                ((TextView) binding.title).setText(context.getString(R.string.cat_audio_record));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_mic_24);
                break;
            case 15:
                ((TextView) binding.title).setText(context.getString(R.string.cat_map));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_map_24);
                break;
            case 16:
                ((TextView) binding.title).setText(context.getString(R.string.cat_market));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_app_market_24);
                break;
            case 17:
                ((TextView) binding.title).setText(context.getString(R.string.cat_car_dock));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_directions_car_24);
                break;
            case 18:
                ((TextView) binding.title).setText(context.getString(R.string.cat_file_explorer));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_sd_card_24);
                break;
            case 19:
                ((TextView) binding.title).setText(context.getString(R.string.cat_input_method));
                ((ImageView) binding.icon).setImageResource(R.drawable.ic_keyboard_24);
                break;
            // Ordinals with no case get an empty title and no icon here.
            default:
                ((TextView) binding.title).setText("");
                ((ImageView) binding.icon).setImageDrawable(null);
                break;
        }
        // Each branch below picks the icon and its tint, and both are applied together afterwards.
        ImageView icon;
        int iconColor;
        // The "android" package means no default app is set
        if (Objects.equals(item.packageName, "android")) {
            ((TextView) binding.summary).setText(context.getString(R.string.not_default_app));
            ((TextView) binding.summary).setTextColor(ThemeColors.getAttrColor(context, android.R.attr.textColorSecondary));
            icon = (ImageView) binding.icon;
            // The theme's secondary text color, so rows with no default app show a muted icon and
            // summary.
            iconColor = ThemeColors.getAttrColor(context, android.R.attr.textColorSecondary);
        } else {
            ((TextView) binding.summary).setText(item.label);
            TextView summary = (TextView) binding.summary;
            // Rows with a default app show its label in the app's secondaryColor, and the icon
            // gets the same color.
            summary.setTextColor(ThemeColors.getColor(context, R.color.secondaryColor));
            icon = (ImageView) binding.icon;
            iconColor = ThemeColors.getColor(context, R.color.secondaryColor);
        }
        // SRC_IN keeps the icon's alpha and replaces its color, so every icon draws as a one-color
        // shape. Both branches set a color, so a recycled row never keeps the previous row's tint.
        icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN);
        ((ConstraintLayout) holder.binding.rootView).setOnClickListener(new DetailActionListener(clickListener, item));
        ((ConstraintLayout) holder.binding.rootView).setOnLongClickListener(new CategoryLongClickListener(clickListener, item));
    }

    /**
     * Decides which rows move, appear, vanish or rebind when a new list is submitted.
     */
    public static final class CategoryDiffCallback extends DiffUtil.ItemCallback<ActionItem> {

        @Override
        public boolean areItemsTheSame(ActionItem oldItem, ActionItem newItem) {
            // Identity is the uid alone, so an item whose kind or label changes but whose uid
            // stays the same is rebound in place.
            return Objects.equals(oldItem.uid, newItem.uid);
        }

        @Override
        public boolean areContentsTheSame(ActionItem oldItem, ActionItem newItem) {
            // Compares exactly the three fields that onBindViewHolder reads; a change in any other
            // field does not trigger a rebind.
            return oldItem.kind == newItem.kind && Objects.equals(oldItem.packageName, newItem.packageName) && Objects.equals(oldItem.label, newItem.label);
        }
    }
}
