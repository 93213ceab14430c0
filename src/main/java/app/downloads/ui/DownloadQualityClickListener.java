/*
 * Opens a popup for choosing the video download quality, built from the activity's current
 * downloadList. The list is shown in a vertical RecyclerView through a VideoQualityAdapter. The OK
 * button gets a SelectDefaultItemListener holding the adapter, and the cancel button gets a
 * ClearSelectionListener. Both buttons share one QualitySelectedAction, which either applies a
 * chosen quality or reloads the list from the database. The dialog is shown before its listeners
 * are attached and cannot be dismissed by back press or outside touch.
 */
package app.downloads.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.ClearSelectionListener;
import app.base.ui.SelectDefaultItemListener;
import app.binding.ViewIds;
import app.data.dao.VideoDao;
import app.videocache.VideoQuality;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;
import com.almevik.trainnr.member.view.settings.ManageDownloadsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DownloadQualityClickListener implements View.OnClickListener {
    public final ManageDownloadsActivity activity;

    public DownloadQualityClickListener(ManageDownloadsActivity manageDownloadsActivity) {
        this.activity = manageDownloadsActivity;
    }

    @Override
    public final void onClick(View view) {
        ManageDownloadsActivity manageDownloadsActivity = this.activity;
        List<VideoQuality> videoQualityList = manageDownloadsActivity.downloadList;
        // When downloadList is null the click does nothing, so the popup needs a loaded list.
        if (videoQualityList != null) {
            // Applies the chosen quality, or reloads the quality list when nothing was chosen
            final class QualitySelectedAction extends Lambda<Unit> implements Function1<VideoQuality, Unit> {
                QualitySelectedAction() {
                    // An arity of 1 matches Function1, which takes the chosen VideoQuality or
                    // null.
                    super(1);
                }

                @Override
                public Unit invoke(VideoQuality it) {
                    // A non-null quality updates the label, the stored id and the saved settings.
                    // A null quality only reloads downloadList.
                    if (it != null) {
                        TextView textView = (TextView) DownloadQualityClickListener.this.activity.getCachedView(ViewIds.selected_quality_lb);
                        Intrinsics.checkNotNullExpressionValue(textView, "selected_quality_lb");
                        textView.setText(it.title);
                        ManageDownloadsActivity selectedActivity = DownloadQualityClickListener.this.activity;
                        // The id is stored before saving so that saveVideoCachingSettings sees the
                        // new selection.
                        selectedActivity.selectedQualityId = it.videoQualityId;
                        ManageDownloadsActivity.saveVideoCachingSettings(selectedActivity);
                    } else {
                        ManageDownloadsActivity manageDownloadsActivity2 = DownloadQualityClickListener.this.activity;
                        AlmevikDatabase almevikDatabase = manageDownloadsActivity2.database;
                        VideoDao baseDao;
                        List<VideoQuality> list2;
                        // If the database or its dao is null, downloadList becomes null, and later
                        // clicks are ignored until the list is set again.
                        if (almevikDatabase != null && (baseDao = almevikDatabase.videoDao()) != null) {
                            list2 = ((VideoDao) baseDao).getVideoQualities();
                        } else {
                            list2 = null;
                        }
                        manageDownloadsActivity2.downloadList = list2;
                    }
                    return Unit.INSTANCE;
                }
            }
            QualitySelectedAction onAction = new QualitySelectedAction();
            Intrinsics.checkNotNullParameter(videoQualityList, "videoQualityList");
            Intrinsics.checkNotNullParameter(onAction, "onAction");
            // For a finishing activity the click is dropped without a popup.
            if (!manageDownloadsActivity.isFinishing()) {
                manageDownloadsActivity.hideKeyboard();
                Context context = manageDownloadsActivity.context;
                // A null context throws an UninitializedPropertyAccessException naming mContext.
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                Context context2 = manageDownloadsActivity.context;
                if (context2 != null) {
                    View view2 = LayoutInflater.from(context2).inflate(R.layout.download_quality_popup, null);
                    builder.setView(view2);
                    Button buttonDownloadsOk = (Button) view2.findViewById(R.id.download_quality_ok_btn);
                    Button buttonDownloadsCancel = (Button) view2.findViewById(R.id.download_quality_cancel_btn);
                    RecyclerView videoQualityListView = (RecyclerView) view2.findViewById(R.id.video_quality_list_view);
                    Intrinsics.checkNotNullExpressionValue(videoQualityListView, "videoQualityListView");
                    // An orientation of 1 is LinearLayoutManager.VERTICAL, and reverseLayout is
                    // false.
                    videoQualityListView.setLayoutManager(new LinearLayoutManager(context2, 1, false));
                    // The adapter gets the activity's own list, not a copy made here.
                    VideoQualityAdapter videoQualityAdapter = new VideoQualityAdapter(videoQualityList, manageDownloadsActivity);
                    videoQualityListView.setAdapter(videoQualityAdapter);
                    AlertDialog dialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                    dialog.show();
                    // The OK listener also receives the adapter, which gives it access to the
                    // adapter's state.
                    buttonDownloadsOk.setOnClickListener(new SelectDefaultItemListener(dialog, onAction, videoQualityAdapter));
                    buttonDownloadsCancel.setOnClickListener(new ClearSelectionListener(dialog, onAction));
                    // Only the two buttons can close the popup.
                    dialog.setCancelable(false);
                    return;
                }
                // Same failure as above, for the second read of the context.
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
    }
}
