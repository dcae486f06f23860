/*
 * Holds the views of one app row, each passed in by the caller; nothing is looked up or inflated
 * here, so the fields are only as right as the views given.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AppItemBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rowLayout;
    public final ImageView imgAvatar;
    public final TextView tvTitle;

    public AppItemBinding(ConstraintLayout root, ConstraintLayout rowLayout, ImageView imgAvatar, TextView tvTitle) {
        this.root = root;
        this.rowLayout = rowLayout;
        this.imgAvatar = imgAvatar;
        this.tvTitle = tvTitle;
    }
}
