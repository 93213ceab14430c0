/*
 * Replaces the GIF decoder handle under Robolectric with a one-frame version. The constructor
 * reads the whole asset through BitmapFactory into the frame field, the size getters report that
 * bitmap's size, and renderFrame copies it into the caller's buffer. The static initializer is
 * emptied so no native code loads, and every call after construction relies on the frame the
 * constructor decoded.
 */
package com.almevik.trainnr.member;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in, on the Robolectric host, for the GIF library's native decoder (pl.droidsonroids.gif
 * ships it built for Android devices only): a GIF resource is decoded by the platform's
 * BitmapFactory and drawn as one still frame. Registered in robolectric.properties.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private Bitmap frame;

    @Implementation
    protected static void __staticInitializer__() {
        // the native library is not loaded
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor descriptor) throws IOException {
        try (InputStream in = descriptor.createInputStream()) {
            // The whole stream is decoded here, once, and try-with-resources closes it before any
            // getter runs.
            frame = BitmapFactory.decodeStream(in);
        }
    }

    @Implementation
    protected int getWidth() {
        return frame.getWidth();
    }

    @Implementation
    protected int getHeight() {
        return frame.getHeight();
    }

    /** Draws the frame into the drawable's buffer; -1: no next frame to schedule. */
    @Implementation
    protected long renderFrame(Bitmap buffer) {
        new Canvas(buffer).drawBitmap(frame, 0, 0, null);
        return -1;
    }
}
