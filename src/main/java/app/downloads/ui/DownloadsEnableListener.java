/*
 * Reacts to any check change by setting the activity's isLoading flag to true and saving the video
 * caching settings. The new checked value itself is ignored.
 */
package app.downloads.ui;

import android.widget.CompoundButton;

import com.almevik.trainnr.member.view.settings.ManageDownloadsActivity;

public final class DownloadsEnableListener implements CompoundButton.OnCheckedChangeListener {
    public final ManageDownloadsActivity activity;

    public DownloadsEnableListener(ManageDownloadsActivity manageDownloadsActivity) {
        this.activity = manageDownloadsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        ManageDownloadsActivity manageDownloadsActivity = this.activity;
        // The flag is set before saving, so the save sees isLoading as true whether the button was
        // checked or unchecked.
        manageDownloadsActivity.isLoading = true;
        ManageDownloadsActivity.saveVideoCachingSettings(manageDownloadsActivity);
    }
}
