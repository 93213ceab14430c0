/*
 * Keeps the download settings panel in step with a toggle. Checking it sets isLoading to true and
 * shows both the manage_downloads and download_quality_container layouts. Unchecking it sets
 * isLoading to false and hides both. In either case the caching settings are saved after the views
 * change.
 */
package app.downloads.ui;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import app.binding.ViewIds;

import com.almevik.trainnr.member.view.settings.ManageDownloadsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ManageDownloadsActivity activity;

    public DownloadsToggleListener(ManageDownloadsActivity manageDownloadsActivity) {
        this.activity = manageDownloadsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both layouts are looked up through getCachedView each time rather than kept in fields.
        if (isChecked) {
            this.activity.isLoading = true;
            RelativeLayout manage_downloads = (RelativeLayout) this.activity.getCachedView(ViewIds.manage_downloads);
            Intrinsics.checkNotNullExpressionValue(manage_downloads, "manage_downloads");
            app.util.ViewUtils.show(manage_downloads);
            RelativeLayout download_quality_container = (RelativeLayout) this.activity.getCachedView(ViewIds.download_quality_container);
            Intrinsics.checkNotNullExpressionValue(download_quality_container, "download_quality_container");
            app.util.ViewUtils.show(download_quality_container);
        } else {
            // Unchecking clears isLoading, unlike DownloadsEnableListener, which sets it to true
            // on every change.
            this.activity.isLoading = false;
            RelativeLayout manage_downloads2 = (RelativeLayout) this.activity.getCachedView(ViewIds.manage_downloads);
            Intrinsics.checkNotNullExpressionValue(manage_downloads2, "manage_downloads");
            app.util.ViewUtils.hide(manage_downloads2);
            RelativeLayout download_quality_container2 = (RelativeLayout) this.activity.getCachedView(ViewIds.download_quality_container);
            Intrinsics.checkNotNullExpressionValue(download_quality_container2, "download_quality_container");
            app.util.ViewUtils.hide(download_quality_container2);
        }
        // Saving runs on both branches, after isLoading has been updated, so the save sees the new
        // flag.
        ManageDownloadsActivity.saveVideoCachingSettings(this.activity);
    }
}
