/*
 * Holds the views of the dialog for entering a MIME type: the text field and the layout around it,
 * found by id once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zalteria.app.defaultappmanager.R;

public final class DialogMineTypeInputBinding {
    public final View root;
    public final TextInputLayout inputLayout;
    public final TextInputEditText input;

    private DialogMineTypeInputBinding(View root) {
        this.root = root;
        this.inputLayout = root.findViewById(R.id.inputLayout);
        this.input = root.findViewById(R.id.input);
    }

    public static DialogMineTypeInputBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root is returned unattached.
        return new DialogMineTypeInputBinding(inflater.inflate(R.layout.dialog_mine_type_input, null, false));
    }
}
