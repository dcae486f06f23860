/*
 * Robolectric tests of the MIME types screen and of MineTypeStore. stored() reads a fresh store
 * over the default preferences, so assertions see what was written rather than what the list
 * shows. enter() types into the most recent dialog and presses its positive button, so the click
 * that opens the dialog and an idle must come first. The tests cover adding, toggling, editing,
 * swipe-deleting with undo, refusing malformed input, the empty view and the persistence of
 * defaults and user entries.
 */
package com.zalteria.app.defaultappmanager;

import static com.zalteria.app.defaultappmanager.TestApps.findText;
import static com.zalteria.app.defaultappmanager.TestApps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.minetype.MineTypeItem;
import app.minetype.SwipeDeleteCallback;

import com.google.android.material.textfield.TextInputLayout;
import com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** J9 the MIME types screen, J13 the MIME type store. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MineTypeTest {

    static List<MineTypeItem> stored() {
        // A new store on each call, so every check goes through the saved preferences and never
        // through an in-memory list.
        return new MineTypeStore(MyApplication.getSettings().defaultPrefs).loadAll();
    }

    static AlertDialog enter(MineTypeCrudActivity activity, String text) {
        // Takes whatever dialog opened last; after a refused entry that is the same dialog again,
        // which the validation loop relies on.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog close and the work posted by the click run before the caller inspects
        // anything.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void screenAddsTogglesEditsAndSwipesTypes() {
        MineTypeCrudActivity activity = Robolectric.buildActivity(MineTypeCrudActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Six built-in types are present before any user action.
        assertEquals(6, list.getAdapter().getItemCount());

        activity.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A valid type closes the dialog; it is appended at index 6 with category custom and
        // checked, while the list updates asynchronously, hence the wait.
        assertFalse(enter(activity, "text/x-foo").isShowing());
        until(() -> list.getAdapter().getItemCount() == 7);
        MineTypeItem added = stored().get(6);
        assertEquals("text/x-foo", added.contentType);
        assertEquals("custom", added.category);
        assertTrue(added.isChecked);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        ((CheckBox) first.findViewById(R.id.checkbox)).performClick();
        // Advancing the clock 350 ms, rather than a plain idle(), also runs delayed work before
        // the store is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertFalse(stored().get(0).isChecked);

        ((View) findText(list, "text/x-foo").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        enter(activity, "text/x-bar");
        until(() -> findText(list, "text/x-bar") != null);
        assertEquals("text/x-bar", stored().get(6).contentType);

        // The swipe callback is invoked directly instead of dragging; the row leaves adapter and
        // store at once, since 6 is asserted without waiting.
        new SwipeDeleteCallback(activity).onSwiped(list.findViewHolderForAdapterPosition(6), ItemTouchHelper.LEFT);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(6, stored().size());
        // Undo appears in the window's decor view rather than the list, and restores the edited
        // entry at index 6.
        until(() -> findText(activity.getWindow().getDecorView(), "Undo") != null);
        findText(activity.getWindow().getDecorView(), "Undo").performClick();
        until(() -> list.getAdapter().getItemCount() == 7);
        assertEquals("text/x-bar", stored().get(6).contentType);
    }

    @Test
    public void wrongTypeIsRefusedAndBackCloses() {
        MineTypeCrudActivity activity = Robolectric.buildActivity(MineTypeCrudActivity.class).setup().get();
        activity.findViewById(R.id.add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both an empty string and a type with two slashes are refused: the dialog stays open and
        // shows the format error.
        for (String wrong : new String[]{"", "a/b/c"}) {
            AlertDialog dialog = enter(activity, wrong);
            assertTrue(dialog.isShowing());
            TextInputLayout layout = dialog.findViewById(R.id.inputLayout);
            assertEquals("Enter a type as type/subtype", String.valueOf(layout.getError()));
        }
        // Neither refused entry reached the store.
        assertEquals(6, stored().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back is sent as a key-down event to the dialog itself, which closes it without saving.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void emptyViewShowsWhenNoTypeIsLeft() {
        // The store is emptied before the activity starts, so its first load finds no types.
        MyApplication.mineTypeStore().saveAll(new java.util.ArrayList<>());
        MineTypeCrudActivity activity = Robolectric.buildActivity(MineTypeCrudActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
    }

    @Test
    public void storeKeepsTheDefaultsAndTheUsersTypesBetweenStarts() {
        List<MineTypeItem> first = MyApplication.mineTypeStore().loadAll();
        assertEquals(6, first.size());
        // The first default entry is marked fixed.
        assertTrue(first.get(0).isFixed);
        first.add(new MineTypeItem("filetype_text/x-foo", "text/x-foo", "", "custom", false, false, 48));
        // Saving seven items and loading them back must give an equal list, so MineTypeItem
        // equality covers every stored field; getMimeTypes reads the same data.
        MyApplication.mineTypeStore().saveAll(first);
        assertEquals(first, stored());
        assertEquals(7, MyApplication.getSettings().getMimeTypes().size());
    }
}
