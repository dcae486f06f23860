/*
 * Moves the tab indicator between two tabs with sine easing. The two edges travel at different
 * speeds, so the bar stretches toward the target and then catches up.
 */
package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import app.anim.AnimMath;

public class SineIndicatorInterpolator extends TabIndicatorInterpolator {

    @Override
    public void updateIndicatorForOffset(TabLayout tabLayout, View selectedTab, View nextTab, float value, Drawable highlight) {
        RectF layoutSelectedTab = calculateIndicatorWidthForTab(tabLayout, selectedTab);
        RectF layoutNextTab = calculateIndicatorWidthForTab(tabLayout, nextTab);

        int left, right;
        float leftFraction, rightFraction;
        // The edge on the side of travel uses sin, which starts fast, and the other edge uses
        // easeInSine, which starts slow. At value 0.5, sin gives about 0.707 and easeInSine about
        // 0.293, so when moving right the right edge is 70.7% of the way across and the left edge
        // only 29.3%.
        if (layoutSelectedTab.left < layoutNextTab.left) {
            leftFraction = easeInSine(value);
            rightFraction = (float) Math.sin(Math.PI * value / 2);
        } else {
            leftFraction = (float) Math.sin(Math.PI * value / 2);
            rightFraction = easeInSine(value);
        }
        left = AnimMath.lerp(
                (int) layoutSelectedTab.left,
                (int) layoutNextTab.left,
                leftFraction
        );
        right = AnimMath.lerp(
                (int) layoutSelectedTab.right,
                (int) layoutNextTab.right,
                rightFraction
        );
        // Only the horizontal bounds change; the drawable keeps its current top and bottom.
        highlight.setBounds(left, highlight.getBounds().top, right, highlight.getBounds().bottom);
    }

    /**
     * Maps 0 to 0 and 1 to 1, rising slowly at first.
     */
    public static float easeInSine(float input) {
        return (float) (1.0 - Math.cos(input * Math.PI / 2));
    }

}
