package com.almevik.trainnr.member.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** My profile: a cover picture picked from the gallery is uploaded, shown, and shown again on the next visit. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePictureTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void coverPickedFromTheGalleryShowsAgainOnTheNextVisit() {
        session.registerAndLogin("cover.user@example.com", "secret12");
        MyProfileActivity activity = open();
        ImageView cover = activity.findViewById(R.id.user_cover_img);
        BackendSession.waitFor(() -> activity.findViewById(R.id.progress_bar_cover).getVisibility() == View.GONE);
        assertEquals(null, cover.getDrawable());

        activity.findViewById(R.id.cover_pic_selector).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(activity.coverPickRequest, pick.requestCode);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(redPng()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertNotNull(cover.getDrawable());
        BackendSession.waitFor(() -> activity.profileLiveData.getValue().coverImage != null);

        MyProfileActivity again = open();
        ImageView shown = again.findViewById(R.id.user_cover_img);
        BackendSession.waitFor(() -> shown.getDrawable() != null
                && again.findViewById(R.id.progress_bar_cover).getVisibility() == View.GONE);
        assertEquals(View.GONE, again.findViewById(R.id.cover_picture_info).getVisibility());
    }

    private static MyProfileActivity open() {
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        BackendSession.waitFor(() -> activity.profileLiveData.getValue() != null);
        return activity;
    }

    private static byte[] redPng() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
