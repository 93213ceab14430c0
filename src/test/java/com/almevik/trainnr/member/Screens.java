/*
 * Lays out and captures activities as PNG files for the tests. saveScreenshot first calls layOut,
 * which sizes the window's decor view at exactly 1080 x 1920 pixels, then draws it into a bitmap
 * of that size and writes the file.
 */
package com.almevik.trainnr.member;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/** The tests' screenshots: an activity's window laid out as on a 1080 x 1920 screen and saved to target/NAME.png. */
public final class Screens {
    private Screens() {
    }

    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Measuring alone gives the view no width or height; layout sets the size the bitmap below
        // is created with.
        root.layout(0, 0, 1080, 1920);
    }

    public static void saveScreenshot(Activity activity, String name) throws Exception {
        layOut(activity);
        View root = activity.getWindow().getDecorView();
        // At 4 bytes a pixel, 1080 x 1920 takes about 8.3 MB in memory.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the tests' working directory, and an earlier file with the same
        // name is overwritten.
        File file = new File("target/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }
}
