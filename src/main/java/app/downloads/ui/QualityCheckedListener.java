/*
 * Applies the adapter's checked or unchecked styling to a quality radio button whenever its check
 * state changes, so the text and tint follow the selection.
 */
package app.downloads.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class QualityCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final VideoQualityAdapter adapter;

    public QualityCheckedListener(VideoQualityAdapter videoQualityAdapter) {
        this.adapter = videoQualityAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        VideoQualityAdapter videoQualityAdapter = this.adapter;
        Intrinsics.checkNotNullExpressionValue(compoundButton, "selectedBtn");
        // The adapter does the recolouring itself, so the styling rule lives in one place for both
        // binding and later check changes.
        videoQualityAdapter.applyCheckedStyle(compoundButton, z);
    }
}
