/*
 * One listener class serves all three rows of the cover sheet, branching on the option code given
 * at construction. Gallery and camera dismiss the sheet and then start an image pick or the camera
 * with the activity's cover request codes. Remove clears the shown cover, dismisses the sheet and
 * calls loadUserMedia with true. The owner and dialog fields are typed Object and cast to
 * CoverOptionsListener and BottomSheetDialog at each use.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.binding.ViewIds;

/** Handles one cover image option: 0 = gallery, 1 = camera, 2 = remove. */
public final class CoverOptionClickListener implements View.OnClickListener {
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
                ((ImageView) ((CoverOptionsListener) owner).activity._$_findCachedViewById(ViewIds.user_cover_img)).setImageDrawable(null);
                ((BottomSheetDialog) dialog).dismiss();
                // The true flag marks this as the cover image; the profile photo path passes
                // false.
                MyProfileActivity.loadUserMedia(((CoverOptionsListener) owner).activity, true);
                return;
            }
            ((BottomSheetDialog) dialog).dismiss();
            MyProfileActivity activity = ((CoverOptionsListener) owner).activity;
            MyProfileActivity.launchCamera(activity, activity.coverCameraRequest);
            return;
        }
        ((BottomSheetDialog) dialog).dismiss();
        MyProfileActivity activity = ((CoverOptionsListener) owner).activity;
        int requestCode = activity.coverPickRequest;
        // ACTION_PICK with an image MIME type asks for an image, and the result comes back to the
        // activity's onActivityResult under coverPickRequest.
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    public CoverOptionClickListener(int option, Object owner, Object dialog) {
        this.option = option;
        this.owner = owner;
        this.dialog = dialog;
    }
}
