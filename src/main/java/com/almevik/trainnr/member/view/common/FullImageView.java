/*
 * Shows one image full screen in a zoomable view, decoded from an app-private file whose name
 * arrives in the "BitmapExtra" intent extra, with an optional title from "BitmapTitle". onCreate
 * runs entirely inside a try block whose handler passes any throwable to rethrow, so checked
 * exceptions such as a missing file escape onCreate unchanged without a throws clause.
 */
package com.almevik.trainnr.member.view.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.utils.ZoomableImageView;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.binding.ViewIds;
import app.base.ui.BaseActivity;

import java.io.FileInputStream;
import java.util.HashMap;

import app.util.ViewUtils;

@Instrumented
public final class FullImageView extends BaseActivity {

    public HashMap _$_findViewCache;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_full_image_view);

            // getStringExtra returns null when the extra is absent, so callers must always send
            // "BitmapTitle", even as an empty string, before length() is called.
            final String stringExtra = getIntent().getStringExtra("BitmapTitle");
            // An empty title hides the title view (gone) instead of setting any text.
            if (stringExtra.length() == 0) {
                ViewUtils.gone((TextView) findCachedView(ViewIds.activity_title));
            } else {
                ((TextView) findCachedView(ViewIds.activity_title)).setText(getIntent().getStringExtra("BitmapTitle"));
            }

            // openFileInput resolves the name inside the app's private files directory, and the
            // stream is decoded by the New Relic instrumented BitmapFactory wrapper.
            final FileInputStream fis = openFileInput(getIntent().getStringExtra("BitmapExtra"));
            final Bitmap b = BitmapFactoryInstrumentation.decodeStream(fis);
            ((ZoomableImageView) findCachedView(ViewIds.zoomable_image_view)).setImageBitmap(b);
        } catch (Throwable thrown) {
            // rethrow never returns; its RuntimeException return type only lets this line be
            // written as a throw.
            throw rethrow(thrown);
        }
    }

    // Looks a view up by id once and caches it.
    public View findCachedView(final int key) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }

        View view = (View) _$_findViewCache.get(key);
        if (view == null) {
            view = findViewById(key);
            _$_findViewCache.put(key, view);
        }

        return view;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // as-is, whatever its type.
        throw (T) thrown;
    }

}
