/*
 * Holds the views of one MIME type row: a checkbox, the row layout and the title, all passed in by
 * the caller rather than looked up by id.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemMineTypeBinding {
    public final ConstraintLayout root;
    public final MaterialCheckBox checkbox;
    public final ConstraintLayout rowLayout;
    public final TextView title;

    public ItemMineTypeBinding(ConstraintLayout root, MaterialCheckBox checkbox, ConstraintLayout rowLayout, TextView title) {
        this.root = root;
        this.checkbox = checkbox;
        this.rowLayout = rowLayout;
        this.title = title;
    }
}
