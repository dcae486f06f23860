/*
 * Robolectric tests of SettingsActivity. row() finds a preference by its visible title and climbs
 * to the view that is a direct child of the settings RecyclerView, so a click reaches the row's
 * own handler and not a text view. The tests check that a change flags the activity and sets
 * RESULT_OK, that the header shows the app icon, that the MIME types entry opens its screen and
 * that the licences dialog loads the bundled page and opens it outside.
 */
package com.zalteria.app.defaultappmanager;

import static com.zalteria.app.defaultappmanager.TestApps.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteria.app.defaultappmanager.preferences.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J10 the settings screen, its about header and the licences dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class SettingsTest {

    static View row(Activity activity, String title) {
        View view = findText(activity.getWindow().getDecorView(), title);
        // A title that is not shown makes findText give null and this line throw; text outside any
        // RecyclerView ends in a ClassCastException once the parent is no longer a View.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void aChangeFlagsTheActivity() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = controller.get();
        // The flag starts false and a single preference click sets it.
        assertFalse(activity.check_minimal_searches);
        row(activity, "Show the what's-new notice").performClick();
        assertTrue(activity.check_minimal_searches);
        // The notice preference starts true, so one click stores false.
        assertFalse(MyApplication.preferences.prefs.getBoolean("pref_show_notice_cat", true));
        activity.finish();
        // Finishing after a change reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void headerShowsTheAppIconAndTheTypesEntryOpensTheirScreen() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ImageView icon = activity.findViewById(R.id.about_app_icon);
        assertNotNull(icon.getDrawable());
        row(activity, "MIME types").performClick();
        // Only the component's class name of the next started intent is compared.
        assertEquals("com.zalteria.app.defaultappmanager.ui.minetypecrud.MineTypeCrudActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void licencesDialogShowsTheBundledPageAndOpensItOutside() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(activity, "Open source licences").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView webView = dialog.findViewById(R.id.web_view);
        // The dialog's WebView loads the licences page from the app's assets.
        assertEquals("file:///android_asset/licenses.html", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(dialog.findViewById(R.id.progress));
        // The neutral button starts an ACTION_VIEW intent for the same asset URL.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("file:///android_asset/licenses.html", started.getDataString());
    }
}
