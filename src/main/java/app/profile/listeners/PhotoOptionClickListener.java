/*
 * Branches on the option code set at construction to serve one row of the profile photo sheet.
 * Gallery and camera dismiss the sheet and then start an image pick or the camera with the
 * activity's profile request codes. Remove resets the photo to the placeholder drawable with no
 * border, dismisses the sheet and calls loadUserMedia with false. The owner and dialog fields are
 * kept as Object and cast to PhotoOptionsListener and BottomSheetDialog where used.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.profile.MyProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.ViewIds;

import de.hdodenhof.circleimageview.CircleImageView;

/** Handles one profile photo option: 0 = gallery, 1 = camera, 2 = remove. */
public final class PhotoOptionClickListener implements View.OnClickListener {
    public final int option;
    public final Object owner;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        int option = this.option;
        if (option != 0) {
            if (option != 1) {
                if (option != 2) {
                    throw null;
                }
                CircleImageView image = (CircleImageView) ((PhotoOptionsListener) owner).activity._$_findCachedViewById(ViewIds.instructor_img);
                // ProfileImageRequestListener adds a border once a photo has loaded, so it is set
                // back to 0 here and the placeholder is shown without it.
                image.setBorderWidth(0);
                ((CircleImageView) ((PhotoOptionsListener) owner).activity._$_findCachedViewById(ViewIds.instructor_img))
                        .setImageResource(R.drawable.ic_dummy_profile);
                ((BottomSheetDialog) dialog).dismiss();
                MyProfileActivity.loadUserMedia(((PhotoOptionsListener) owner).activity, false);
                return;
            }
            ((BottomSheetDialog) dialog).dismiss();
            MyProfileActivity activity = ((PhotoOptionsListener) owner).activity;
            MyProfileActivity.launchCamera(activity, activity.profileCameraRequest);
            return;
        }
        ((BottomSheetDialog) dialog).dismiss();
        MyProfileActivity activity = ((PhotoOptionsListener) owner).activity;
        int requestCode = activity.profilePickRequest;
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public PhotoOptionClickListener(int option, Object owner, Object dialog) {
        this.option = option;
        this.owner = owner;
        this.dialog = dialog;
    }
}
