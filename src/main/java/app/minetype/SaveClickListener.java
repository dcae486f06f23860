/*
 * Handles the positive button of the content type input dialog. When the text has the form
 * type/subtype, edit mode renames the given item through the shared view model. Otherwise a new
 * custom item is appended to the view model's list. Either way the dialog is then dismissed. When
 * the text is invalid, the dialog stays open, the device vibrates once, and the field shows an
 * error and shakes. It reads the fragment's _binding, so it can only run while the dialog's view
 * exists.
 */
package app.minetype;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.zalteria.app.defaultappmanager.R;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeInputDialogFragment;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.DialogMineTypeInputBinding;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SaveClickListener implements View.OnClickListener {
    public final MineTypeInputDialogFragment fragment;
    public final boolean isEdit;
    public final MineTypeItem item;

    @Override
    public final void onClick(View view) {
        MineTypeInputDialogFragment fragment = this.fragment;
        boolean isEdit = this.isEdit;
        MineTypeItem item = this.item;
        MineTypeInputDialogFragment.Companion companion = MineTypeInputDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DialogMineTypeInputBinding binding = fragment._binding;
        Intrinsics.checkNotNull(binding);
        String str = String.valueOf(binding.input.getText());
        boolean flag = false;
        if (!StringsKt.isBlank(str)) {
            // Each side of the single slash needs one or more letters, digits, underscores, dots
            // or hyphens. For example, "text/plain" and "application/vnd.ms-excel" pass, while
            // "text", "text/", "a/b/c" and "image/svg+xml" fail.
            Pattern pattern = Pattern.compile("^[-\\w.]+/[-\\w.]+$");
            if (pattern.matcher(str).matches()) {
                flag = true;
            }
        }
        if (flag) {
            // In edit mode a null item saves nothing, yet fragment.dismiss() still runs.
            if (isEdit) {
                if (item != null) {
                    item.contentType = str;
                    fragment.getSharedViewModel().updateItem(item);
                }
            } else {
                // The uid is "filetype_" plus the input, so adding the same text twice gives two
                // items with the same uid. Mask 48 makes the item checked and not fixed.
                MineTypeItem dto = new MineTypeItem("filetype_" + str, str, "", "custom", false, false, 48);
                MineTypeViewModel sharedViewModel = fragment.getSharedViewModel();
                Objects.requireNonNull(sharedViewModel);
                // mList is a late-initialised property, and reading it before the view model sets
                // it throws UninitializedPropertyAccessException.
                List<MineTypeItem> list = sharedViewModel.mList;
                if (list != null) {
                    list.add(dto);
                    // Only the view model's list is changed here; the adapter's dataSource is not
                    // touched.
                    sharedViewModel.updateAndRefreshData();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mList");
                    throw null;
                }
            }
            fragment.dismiss();
        } else {
            Context context = fragment.requireContext();
            // The waveform waits 0 ms and then vibrates for 150 ms; a repeat index of -1 plays it
            // once. API 26 and later use VibrationEffect, and earlier versions use the array
            // overload.
            long[] timings = {0, 150};
            Vibrator vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(timings, -1));
                } else {
                    vibrator.vibrate(timings, -1);
                }
            }
            DialogMineTypeInputBinding binding2 = fragment._binding;
            Intrinsics.checkNotNull(binding2);
            TextInputLayout textInputLayout = binding2.inputLayout;
            textInputLayout.setError(fragment.getString(R.string.mime_type_input_error));
            // shake the input field horizontally
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(textInputLayout, View.TRANSLATION_X, 0.0f, 15.0f, -15.0f, 15.0f, -15.0f, 6.0f, -6.0f, 3.0f, -3.0f, 0.0f);
            ofFloat.setDuration(750L);
            ofFloat.start();
        }
    }

    public SaveClickListener(MineTypeInputDialogFragment fragment, boolean isEdit, MineTypeItem item) {
        this.fragment = fragment;
        this.isEdit = isEdit;
        this.item = item;
    }
}
