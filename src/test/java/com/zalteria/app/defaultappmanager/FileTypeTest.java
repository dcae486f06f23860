/*
 * Robolectric tests of the file types tab and the file type detail screen. A PDF reader is faked
 * with TestApps, and fileTypesTab opens page 1 of the main pager and waits for it to settle. The
 * stored MIME types come from MyApplication.mineTypeStore, and tests rewrite them before the main
 * screen starts.
 */
package com.zalteria.app.defaultappmanager;

import static com.zalteria.app.defaultappmanager.TestApps.findText;
import static com.zalteria.app.defaultappmanager.TestApps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.minetype.MineTypeItem;
import app.ui.StateLayout;

import com.zalteria.app.defaultappmanager.ui.MainActivity;
import com.zalteria.app.defaultappmanager.ui.detail.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J7 the file types tab, J8 the file type detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class FileTypeTest {

    static void installPdfReader() throws Exception {
        IntentFilter pdf = TestApps.filter(Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT);
        // A reader is any app that handles VIEW in the default category for the application/pdf
        // type.
        pdf.addDataType("application/pdf");
        TestApps.install("org.example.pdf", "Example PDF", pdf);
    }

    /** Opens the file types tab and waits for its list or its empty state. */
    static StateLayout fileTypesTab(MainActivity activity) {
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        // FragmentStateAdapter keeps the pages in the child fragment manager of the fragment that
        // hosts the pager, tagged "f" plus the position, so "f1" is the file types page.
        FragmentManager pages = activity.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager();
        // The wait needs the page, its view, and state 1 hidden, because the page is created and
        // filled after the pager moves.
        until(() -> pages.findFragmentByTag("f1") != null && pages.findFragmentByTag("f1").getView() != null
                && ((StateLayout) pages.findFragmentByTag("f1").getView()).stateViews[1].getVisibility() != View.VISIBLE);
        // The page's root view is the StateLayout.
        return (StateLayout) pages.findFragmentByTag("f1").getView();
    }

    @Test
    public void tabListsTheDefaultAppOfEachCheckedTypeAndActsOnIt() throws Exception {
        installPdfReader();
        MainActivity activity = MainScreenTest.start().get();
        StateLayout tab = fileTypesTab(activity);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Only application/pdf has an installed handler, so the list holds that single row.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = (View) findText(list, "application/pdf").getParent();
        assertNotNull(findText(row, "Example PDF"));

        // The row's icon asks to clear the reader's default, which gives a toast and opens the
        // reader's app details.
        row.findViewById(R.id.icon).performClick();
        assertEquals("Open \"Open by default\" and clear the defaults", ShadowToast.getTextOfLatestToast());
        assertEquals("package:org.example.pdf", shadowOf(activity).getNextStartedActivity().getDataString());

        // Tapping the rest of the row opens the detail with a file-type uid.
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(true, started.getStringExtra("ARG_APP_DEFAULT_UID").startsWith("file_type::"));
    }

    @Test
    public void tabShowsItsEmptyStateWhenNoTypeResolves() {
        MainActivity activity = MainScreenTest.start().get();
        StateLayout tab = fileTypesTab(activity);
        // With no reader installed, no checked type resolves, and state 2 shows the empty message.
        assertEquals(View.VISIBLE, tab.stateViews[2].getVisibility());
        assertEquals("No default apps", ((TextView) tab.findViewById(R.id.error_title)).getText().toString());
    }

    @Test
    public void tabShowsItsEmptyStateWithNoCheckedType() throws Exception {
        installPdfReader();
        List<MineTypeItem> unchecked = new ArrayList<>();
        // Every stored item is unchecked and saved before the main screen starts, so the first
        // search already finds none checked.
        for (MineTypeItem item : MyApplication.mineTypeStore().loadAll()) {
            item.isChecked = false;
            unchecked.add(item);
        }
        MyApplication.mineTypeStore().saveAll(unchecked);
        StateLayout tab = fileTypesTab(MainScreenTest.start().get());
        assertEquals(View.VISIBLE, tab.stateViews[2].getVisibility());
    }

    @Test
    public void detailShowsTheFileTypesDefaultApp() throws Exception {
        installPdfReader();
        // The first stored item is taken to be application/pdf, and the title assertion below
        // checks this.
        MineTypeItem pdf = MyApplication.mineTypeStore().loadAll().get(0);
        // The uid is the prefix followed by the item's string form.
        DetailActivity activity = CategoryActionsTest.detail("file_type::" + pdf);
        assertEquals("application/pdf", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Example PDF", ((TextView) activity.findViewById(R.id.titleView)).getText().toString());
        TextView button = activity.findViewById(R.id.actionButton);
        assertEquals("Clear default", button.getText().toString());
        // As for categories, the button opens the default app's details.
        button.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:org.example.pdf", started.getDataString());
    }

    @Test
    public void detailOfAnotherTypeShowsTheErrorState() throws Exception {
        installPdfReader();
        // The prefix alone makes DetailFragment search file types, but no type matches "none", so
        // state 2 shows.
        DetailActivity activity = CategoryActionsTest.detail("file_type::none");
        StateLayout state = activity.findViewById(R.id.layoutState);
        assertEquals(View.VISIBLE, state.stateViews[2].getVisibility());
    }
}
