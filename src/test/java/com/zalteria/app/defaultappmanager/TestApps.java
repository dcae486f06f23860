/*
 * Helpers shared by the tests. install() registers a package, one activity and its intent filter
 * with ShadowPackageManager, so intent queries made by the app find the new handler. findText()
 * walks a view tree for a text. until() polls a condition while running the main looper and
 * letting background threads work, so tests can wait for asynchronous results instead of sleeping
 * blindly.
 */
package com.zalteria.app.defaultappmanager;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Installs apps through ShadowPackageManager and lets the main looper and the background work run.
 */
final class TestApps {
    private TestApps() {
    }

    /** Installs an app whose one activity handles the filter; returns its component. */
    static ComponentName install(String packageName, String label, IntentFilter filter) {
        // nonLocalizedLabel is the label the package manager reports for the app, for example
        // Example Browser.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // The activity is named after the package, for example org.example.browser.Main.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        // The activity is registered before the filter is attached, so the filter has a component
        // to belong to.
        pm.addActivityIfNotPresent(component);
        pm.addIntentFilterForActivity(component, filter);
        return component;
    }

    static IntentFilter filter(String action, String category) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        return filter;
    }

    /** The first view under root whose text is the given one, or null. */
    static View findText(View root, String text) {
        // Depth-first and in child order, so the first match is the topmost, earliest one;
        // contentEquals also matches styled text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    static void until(BooleanSupplier condition) {
        // Up to 500 rounds of idle and 10 ms sleep, at least five seconds of real time, before the
        // wait fails.
        for (int i = 0; i < 500; i++) {
            // idle() runs only tasks already due; it does not move the clock, so delayed posts
            // need idleFor instead.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure, since the condition can no longer be
                // awaited.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met");
    }
}
