/*
 * Opens the profile photo option sheet on each click, using the same layout as the cover sheet. It
 * reads the profile image path from the activity's current profile LiveData value to show or hide
 * the remove row. It shows a themed BottomSheetDialog and binds the gallery, camera and remove
 * rows to PhotoOptionClickListener with codes 0, 1 and 2. A fresh dialog and a fresh set of
 * listeners are built on every click.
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

/** Shows the bottom sheet with gallery, camera and remove options for the profile photo. */
public final class PhotoOptionsListener implements View.OnClickListener {
    public final MyProfileActivity activity;

    @Override
    public final void onClick(View view) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        String imagePath = null;
        View sheetView = layoutInflater.inflate(R.layout.profile_photo_bottom_sheet, null);
        // getValue returns the last value set, which is null before the profile has loaded;
        // imagePath then stays null and the remove row is hidden.
        MyProfile profile = activity.profileLiveData.getValue();
        if (profile != null) {
            MediaImage profileImage = profile.profileImage;
            if (profileImage != null) {
                imagePath = profileImage.imagePath;
            }
        }
        // The remove option is only offered when a photo is set
        if (TextUtils.isEmpty(imagePath)) {
            LinearLayout layout = (LinearLayout) sheetView.findViewById(ViewIds.profile_remove);
            app.util.ViewUtils.hide(layout);
        } else {
            LinearLayout layout = (LinearLayout) sheetView.findViewById(ViewIds.profile_remove);
            app.util.ViewUtils.show(layout);
        }
        BottomSheetDialog bottomSheet = new BottomSheetDialog(activity, R.style.AppBottomSheetDialogTheme);
        bottomSheet.setContentView(sheetView);
        // Binding the rows after show still works, because they are looked up in sheetView, which
        // the dialog now displays.
        bottomSheet.show();
        ((LinearLayout) sheetView.findViewById(ViewIds.profile_gallery)).setOnClickListener(new PhotoOptionClickListener(0, this, bottomSheet));
        ((LinearLayout) sheetView.findViewById(ViewIds.profile_camera)).setOnClickListener(new PhotoOptionClickListener(1, this, bottomSheet));
        ((LinearLayout) sheetView.findViewById(ViewIds.profile_remove)).setOnClickListener(new PhotoOptionClickListener(2, this, bottomSheet));
    }

    public PhotoOptionsListener(MyProfileActivity activity) {
        this.activity = activity;
    }
}
