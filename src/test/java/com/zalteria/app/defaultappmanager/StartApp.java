/*
 * Runs MainActivity with native graphics and saves a PNG of its window, without asserting
 * anything. The 360 by 640 dp screen at xhdpi (2x) is 720 by 1280 pixels. Forty rounds each sleep
 * 25 ms of real time and advance the main looper 25 ms, one second of each in total. This lets
 * background loading finish and delayed rows, such as the notice shown after 300 ms, appear before
 * drawing.
 */
package com.zalteria.app.defaultappmanager;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zalteria.app.defaultappmanager.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the launcher does and writes what the screen shows to target/screenshot.png.
 * The README's start command runs it; the tests don't.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 40; i++) {
            // The real sleep gives background threads time; idleFor moves the looper clock so
            // delayed posts run too.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        View root = activity.getWindow().getDecorView();
        // Sized from the decor view as laid out for the configured screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Opening the stream fails if the target directory is missing; PNG is lossless, so the
        // quality argument of 100 is ignored.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
