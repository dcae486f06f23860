/*
 * Looks up the MIME type editor screen's views once, from the root of its inflated layout: the add
 * control and, through Content, the list with its empty view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteria.app.defaultappmanager.R;

public final class ActivityMineTypeCrudBinding {
    public final View root;
    public final View add;
    public final Content content;

    private ActivityMineTypeCrudBinding(View root) {
        this.root = root;
        this.add = root.findViewById(R.id.add);
        this.content = new Content(root);
    }

    public static ActivityMineTypeCrudBinding inflate(LayoutInflater inflater) {
        // With no parent the root comes back unattached, and its views are found right away in the
        // constructor.
        return new ActivityMineTypeCrudBinding(inflater.inflate(R.layout.activity_mine_type_crud, null, false));
    }

    /**
     * The list and the view shown in its place when it is empty.
     */
    public static final class Content {
        public final RecyclerView list;
        public final View empty;

        Content(View root) {
            this.list = root.findViewById(R.id.list);
            this.empty = root.findViewById(R.id.empty);
        }
    }
}
