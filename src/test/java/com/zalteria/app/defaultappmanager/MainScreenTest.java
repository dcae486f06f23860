/*
 * Robolectric tests of MainActivity on a tall screen, so that the categories list can lay out all
 * of its rows as children. start() builds and resumes the activity, then waits through until() for
 * the list to fill from background work. summaryOf() then reads a row's summary from the laid-out
 * views. The tests cover the tabs and banner, default-app summaries refreshing after an install,
 * the delayed notice row and its lasting dismissal, and one view holder rebound to a second item.
 */
package com.zalteria.app.defaultappmanager;

import static com.zalteria.app.defaultappmanager.TestApps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.defaultapps.model.ActionType;
import app.ui.list.CategoryAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zalteria.app.defaultappmanager.application.appmanager.ActionItem;
import com.zalteria.app.defaultappmanager.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** J1 start, J2 the categories list, J3 the what's-new notice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MainScreenTest {

    static RecyclerView categories(MainActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The summary of the row whose title is the given one, once the list shows it. */
    static String summaryOf(MainActivity activity, String title) {
        // Only rows currently attached as children are searched, so a row that is not laid out
        // gives null rather than its summary.
        RecyclerView list = categories(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView rowTitle = row.findViewById(R.id.title);
            // Rows without a title view are skipped; contentEquals lets a styled CharSequence
            // match a plain String.
            if (rowTitle != null && title.contentEquals(rowTitle.getText())) {
                return ((TextView) row.findViewById(R.id.summary)).getText().toString();
            }
        }
        return null;
    }

    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() runs create, start and resume, but the list is filled asynchronously, so without
        // this wait every count read at once would be 0.
        until(() -> categories(controller.get()).getAdapter().getItemCount() > 0);
        return controller;
    }

    @Test
    public void startShowsTwoTabsAndTheBanner() {
        MainActivity activity = start().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Categories", tabs.getTabAt(0).getText().toString());
        assertEquals("File types", tabs.getTabAt(1).getText().toString());
        assertNotNull(activity.findViewById(R.id.adView));
        assertNotNull(activity.adConsentHelper);
    }

    @Test
    public void categoriesShowTheDefaultAppAndRefreshOnResume() {
        ActivityController<MainActivity> controller = start();
        // 19 category rows before the notice is added; nothing is installed yet, so the browser
        // row has no default.
        assertEquals(19, categories(controller.get()).getAdapter().getItemCount());
        assertEquals("No default app", summaryOf(controller.get(), "Web browser"));

        // An activity answering VIEW with the default category for https URLs is what the Web
        // browser row resolves; it is the only such handler, so its label becomes the summary.
        IntentFilter browser = TestApps.filter(Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("https");
        TestApps.install("org.example.browser", "Example Browser", browser);
        // The list is reloaded on resume, which is why pausing and resuming is enough to see the
        // new app without restarting.
        controller.pause().resume();
        until(() -> "Example Browser".equals(summaryOf(controller.get(), "Web browser")));
        // The filter only covers https views, so other rows such as Email keep their summary.
        assertEquals("No default app", summaryOf(controller.get(), "Email"));
    }

    @Test
    public void noticeShowsAfterStartAndItsDismissLasts() {
        ActivityController<MainActivity> controller = start();
        RecyclerView list = categories(controller.get());
        assertEquals(19, list.getAdapter().getItemCount());
        // The notice is added after a delay, so advancing the main looper clock 300 ms turns the
        // 19 rows into 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(20, list.getAdapter().getItemCount());
        View dismiss = controller.get().findViewById(R.id.dismiss);
        // Dismissing removes the row at once and stores false under pref_show_notice_cat, whose
        // default here is true.
        dismiss.performClick();
        assertEquals(19, list.getAdapter().getItemCount());
        assertFalse(MyApplication.preferences.prefs.getBoolean("pref_show_notice_cat", true));

        controller.pause().stop().destroy();
        ActivityController<MainActivity> again = start();
        // A full second, well past the 300 ms that showed the notice before, still gives 19 rows,
        // so the dismissal was kept in preferences across activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(19, categories(again.get()).getAdapter().getItemCount());
    }

    @Test
    public void aRecycledRowTakesTheTitleAndIconOfEachKind() {
        MainActivity activity = start().get();
        // An adapter built apart from the activity, given null; binding one holder to position 0
        // and then 1 checks that a rebind replaces both title and icon.
        CategoryAdapter adapter = new CategoryAdapter(null);
        adapter.submitList(List.of(new ActionItem("clock", ActionType.CLOCK, null, null, null, null),
                new ActionItem("file", ActionType.DOCUMENT_FILE_TYPE, null, null, null, null)));
        CategoryAdapter.CategoryViewHolder holder = adapter.createViewHolder(categories(activity), 0);
        adapter.bindViewHolder(holder, 0);
        ImageView icon = holder.itemView.findViewById(R.id.icon);
        Object clockIcon = icon.getDrawable();
        adapter.bindViewHolder(holder, 1);
        assertEquals("File type", ((TextView) holder.itemView.findViewById(R.id.title)).getText().toString());
        // assertNotSame compares drawable identity, so the icon must be a different Drawable
        // object, not merely equal pixels.
        assertNotSame(clockIcon, icon.getDrawable());
    }
}
