/*
 * Builds and shows the cover image option sheet on each click. It inflates the shared photo bottom
 * sheet layout and reads the current profile from the activity's LiveData to decide whether the
 * remove row is visible. It then shows the dialog and binds the gallery, camera and remove rows to
 * CoverOptionClickListener with codes 0, 1 and 2. Every click creates a new sheet and new
 * listeners; those listeners hold this object to reach the activity and hold the sheet so they can
 * dismiss it.
 */
package app.profile.listeners;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.profile.MyProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.ViewIds;
import app.course.model.MediaImage;
import app.course.model.MyProfile;

/** Shows the bottom sheet with gallery, camera and remove options for the cover image. */
public final class CoverOptionsListener implements View.OnClickListener {
    public final MyProfileActivity activity;

    @Override
    public final void onClick(View view) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        String imagePath = null;
        // Inflated with a null parent because the dialog becomes the container through
        // setContentView.
        View sheetView = layoutInflater.inflate(R.layout.profile_photo_bottom_sheet, null);
        MyProfile profile = activity.profileLiveData.getValue();
        // A missing profile or a missing cover image leaves imagePath null, which
        // TextUtils.isEmpty treats the same as an empty path.
        if (profile != null) {
            MediaImage coverImage = profile.coverImage;
            if (coverImage != null) {
                imagePath = coverImage.imagePath;
            }
        }
        // The remove option is only offered when a cover image is set
        if (TextUtils.isEmpty(imagePath)) {
            LinearLayout layout = (LinearLayout) sheetView.findViewById(ViewIds.profile_remove);
            app.util.ViewUtils.hide(layout);
        } else {
            LinearLayout layout = (LinearLayout) sheetView.findViewById(ViewIds.profile_remove);
            app.util.ViewUtils.show(layout);
        }
        BottomSheetDialog bottomSheet = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        bottomSheet.setContentView(sheetView);
        bottomSheet.show();
        ((LinearLayout) sheetView.findViewById(ViewIds.profile_gallery)).setOnClickListener(new CoverOptionClickListener(0, this, bottomSheet));
        ((LinearLayout) sheetView.findViewById(ViewIds.profile_camera)).setOnClickListener(new CoverOptionClickListener(1, this, bottomSheet));
        ((LinearLayout) sheetView.findViewById(ViewIds.profile_remove)).setOnClickListener(new CoverOptionClickListener(2, this, bottomSheet));
    }

    public CoverOptionsListener(MyProfileActivity activity) {
        this.activity = activity;
    }
}
