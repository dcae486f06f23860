/*
 * Counts clicks in SharedPreferences and calls onThreshold with the count once it reaches
 * threshold, then resets the stored count to zero. The check also runs at construction, so a count
 * left from earlier use fires at once.
 */
package app.ads;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickCounter {
    public final int threshold;
    public final SharedPreferences sp;
    public final Function1<Integer, Unit> onThreshold;
    public final String suffix;

    /**
     * With defaultsMask 4, a passed threshold of 10 is ignored and 5 is used; with mask 0 the
     * passed value stands.
     */
    public ClickCounter(SharedPreferences sp, Function1 onThreshold, int threshold, String suffix, int defaultsMask) {
        // bit 4 of the mask selects the default threshold of 5
        int effectiveThreshold = (defaultsMask & 4) != 0 ? 5 : threshold;
        this.sp=sp;
        this.onThreshold=onThreshold;
        this.threshold=effectiveThreshold;
        this.suffix=null; // the suffix argument is not used
        maybeTrigger();
    }

    public final void recordClick() {
        int i = getClickCount() + 1;
        // apply writes to disk later but updates the in-memory values at once, so the following
        // maybeTrigger reads the new count.
        sp.edit().putInt(Intrinsics.stringPlus("clicks_count", suffix), i).apply();
        maybeTrigger();
    }

    public final void maybeTrigger() {
        int clicks = getClickCount();
        // With threshold 5, counts 1 to 4 do nothing; the fifth click invokes onThreshold(5) and
        // stores 0.
        if (clicks >= this.threshold) {
            onThreshold.invoke(clicks);
            sp.edit().putInt(Intrinsics.stringPlus("clicks_count", suffix), 0).apply();
        }
    }

    public final int getClickCount() {
        return sp.getInt(Intrinsics.stringPlus("clicks_count", suffix), 0);
    }
}
