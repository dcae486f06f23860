/*
 * Robolectric tests of tapping and long-pressing rows on the categories list, and of the category
 * detail screen. Apps are faked with TestApps.install and an IntentFilter. Started activities are
 * read with shadowOf(activity).getNextStartedActivity. detail builds a DetailActivity straight
 * from a uid and waits for it to settle. AdsTest and FileTypeTest reuse row and detail.
 */
package com.zalteria.app.defaultappmanager;

import static com.zalteria.app.defaultappmanager.TestApps.findText;
import static com.zalteria.app.defaultappmanager.TestApps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.StateLayout;

import com.zalteria.app.defaultappmanager.ui.MainActivity;
import com.zalteria.app.defaultappmanager.ui.detail.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J4 tap, J5 long-press, J6 the category detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CategoryActionsTest {

    static View row(MainActivity activity, String title) {
        // findText finds the title view, and its parent is taken as the whole row, the view that
        // gets the clicks.
        return (View) findText(activity.findViewById(R.id.recyclerView), title).getParent();
    }

    static void installBrowser() {
        // A browser here is any app that handles VIEW with https in the default category.
        IntentFilter browser = TestApps.filter(Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("https");
        TestApps.install("org.example.browser", "Example Browser", browser);
    }

    static DetailActivity detail(String uid) {
        // The uid goes in as an extra, which DetailActivity passes to its fragment as arguments.
        Intent intent = new Intent().putExtra("ARG_APP_DEFAULT_UID", uid);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        StateLayout state = activity.findViewById(R.id.layoutState);
        // setup runs the activity from creation through resume. The wait ends when state 1 is
        // hidden, whatever state replaced it, so callers check which state follows.
        until(() -> state.stateViews[1].getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void tapOpensHomeSettingsOrTheDetailScreen() {
        MainActivity activity = MainScreenTest.start().get();
        // Home launcher and Assistant open system settings rather than the detail screen.
        row(activity, "Home launcher").performClick();
        assertEquals(Settings.ACTION_HOME_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        row(activity, "Assistant").performClick();
        assertEquals(Settings.ACTION_VOICE_INPUT_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        row(activity, "Web browser").performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        // This is the uid that the detail tests below pass directly.
        assertEquals("app_web_browser", started.getStringExtra("ARG_APP_DEFAULT_UID"));
    }

    @Test
    public void longPressWithNoDefaultStartsTheIntentOrSaysNoAppIsFound() throws Exception {
        MainActivity activity = MainScreenTest.start().get();
        // With no handler installed, the long press starts nothing and shows the no-app message.
        row(activity, "Gallery").performLongClick();
        until(() -> findText(activity.getWindow().getDecorView(), "No compatible app found") != null);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // An explorer installed after the list was loaded: the row still has no default, and its
        // stored intent now resolves.
        IntentFilter explorer = TestApps.filter(Intent.ACTION_OPEN_DOCUMENT, Intent.CATEGORY_DEFAULT);
        // The scheme and the type together let the filter match a content URI of that type.
        explorer.addDataScheme("content");
        explorer.addDataType("application/vnd.android.package-archive");
        TestApps.install("org.example.files", "Files", explorer);
        row(activity, "File explorer").performLongClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.getAction());
    }

    @Test
    public void longPressWithADefaultOffersItsAppDetails() throws Exception {
        installBrowser();
        // The browser is installed before the main screen loads, so its row has a default.
        MainActivity activity = MainScreenTest.start().get();
        row(activity, "Web browser").performLongClick();
        until(() -> findText(activity.getWindow().getDecorView(), "Clear the current default app first") != null);
        // Clear leads to a toast that explains what to do, and to the browser's app details
        // screen.
        findText(activity.getWindow().getDecorView(), "Clear").performClick();
        assertEquals("Open \"Open by default\" and clear the defaults", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:org.example.browser", started.getDataString());
    }

    @Test
    public void detailShowsTheDefaultAppAndClearsIt() {
        installBrowser();
        // The title bar shows the category name, and the header shows the default app's label and
        // package.
        DetailActivity activity = detail("app_web_browser");
        assertEquals("Web browser", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Example Browser", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        assertEquals("org.example.browser", ((TextView) activity.findViewById(R.id.packageView)).getText().toString());
        TextView button = activity.findViewById(R.id.actionButton);
        assertEquals("Clear default", button.getText().toString());
        // Only the one installed browser is listed.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.listView)).getAdapter().getItemCount());
        // With a default set, the button opens that app's details so its defaults can be cleared.
        button.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:org.example.browser", started.getDataString());
    }

    @Test
    public void detailWithNoDefaultStartsTheIntent() {
        // No email app is installed, so the header says no default is set.
        DetailActivity activity = detail("app_email_client");
        assertEquals("No default app set", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        TextView button = activity.findViewById(R.id.actionButton);
        assertEquals("Set a default", button.getText().toString());
        // The button starts an intent in the email app category instead of opening app details.
        button.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertTrue(started.hasCategory(Intent.CATEGORY_APP_EMAIL));
    }

    @Test
    public void unknownUidShowsTheErrorState() {
        // A uid that no category knows shows state 2 and the generic title.
        DetailActivity activity = detail("no_such_action");
        StateLayout state = activity.findViewById(R.id.layoutState);
        assertEquals(View.VISIBLE, state.stateViews[2].getVisibility());
        assertEquals("Default app", activity.getSupportActionBar().getTitle().toString());
    }
}
