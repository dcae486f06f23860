/*
 * Inflates category_item and keeps its icon, title and summary views, found once by id from the
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalteria.app.defaultappmanager.R;

/**
 * A row with an icon, a title and a summary.
 */
public final class CategoryItemBinding {
    public final View rootView;
    public final ImageView icon;
    public final TextView title;
    public final TextView summary;

    /**
     * findViewById also checks rootView itself, and it yields null for an id that is missing.
     */
    private CategoryItemBinding(View rootView) {
        this.rootView = rootView;
        this.icon = rootView.findViewById(R.id.icon);
        this.title = rootView.findViewById(R.id.title);
        this.summary = rootView.findViewById(R.id.summary);
    }

    /**
     * With attachToParent true, LayoutInflater returns parent instead of the new row, so rootView
     * becomes parent and the lookups search all of it.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CategoryItemBinding(inflater.inflate(R.layout.category_item, parent, attachToParent));
    }
}
