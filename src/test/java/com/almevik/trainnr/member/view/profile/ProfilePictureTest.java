/*
 * Exercises the profile and cover images on MyProfileActivity: gallery picks and camera photos are
 * each uploaded, shown, and shown again after the screen is rebuilt. Each test logs in through the
 * session rule and opens the screen with open(). It then clicks a selector and an entry on the
 * photo sheet dialog, and answers the recorded start-for-result intent with the bytes from
 * redPng(). Finally it checks both the ImageView and the matching field of profileLiveData. Native
 * graphics mode lets the PNG really encode and decode, so assertRed can read a true pixel colour.
 */
package com.almevik.trainnr.member.view.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * My profile: a cover picture picked from the gallery is uploaded, shown, and shown again on the next visit; profile
 * and cover photos taken with the camera are uploaded and shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfilePictureTest {
    /**
     * JUnit makes a new test instance per method, so every test gets its own rule and registers
     * its own member.
     */
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void coverPickedFromTheGalleryShowsAgainOnTheNextVisit() {
        session.registerAndLogin("cover.user@example.com", "secret12");
        MyProfileActivity activity = open();
        ImageView cover = activity.findViewById(R.id.user_cover_img);
        BackendSession.waitFor(() -> activity.findViewById(R.id.progress_bar_cover).getVisibility() == View.GONE);
        // A newly registered member has no cover. The check runs only after the cover progress bar
        // is gone, so a late load cannot fill the view afterwards.
        assertEquals(null, cover.getDrawable());

        activity.findViewById(R.id.cover_pic_selector).performClick();
        // The selector click opens the photo sheet, and getLatestDialog returns that sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The request code tells the activity that this result belongs to the cover and not to the
        // profile picture.
        assertEquals(activity.coverPickRequest, pick.requestCode);

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Without a registered stream, opening the picked content URI would fail, and no image
        // would reach the view or the upload.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(redPng()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The drawable is checked right after the result returns. The wait below separately waits
        // for the upload to land in profileLiveData.
        assertNotNull(cover.getDrawable());
        BackendSession.waitFor(() -> activity.profileLiveData.getValue().coverImage != null);

        // A second, separate activity instance stands for the next visit, so the cover it shows
        // must come from the stored profile and not from the first instance's views.
        MyProfileActivity again = open();
        ImageView shown = again.findViewById(R.id.user_cover_img);
        BackendSession.waitFor(() -> shown.getDrawable() != null
                && again.findViewById(R.id.progress_bar_cover).getVisibility() == View.GONE);
        // The cover hint stays hidden once a cover exists.
        assertEquals(View.GONE, again.findViewById(R.id.cover_picture_info).getVisibility());
    }

    @Test
    public void photosTakenWithTheCameraAreUploadedAndShown() throws Exception {
        session.registerAndLogin("camera.user@example.com", "secret12");
        MyProfileActivity activity = open();
        BackendSession.waitFor(() -> activity.findViewById(R.id.progress_bar_cover).getVisibility() == View.GONE);

        activity.findViewById(R.id.profile_pic_selector).performClick();
        // The helper checks that the camera intent carries profileCameraRequest, so the result is
        // routed to the profile picture.
        takePhoto(activity, activity.profileCameraRequest);
        // instructor_img is the view that holds the profile picture on this screen.
        assertRed(((ImageView) activity.findViewById(R.id.instructor_img)).getDrawable());
        BackendSession.waitFor(() -> activity.profileLiveData.getValue().profileImage != null);

        activity.findViewById(R.id.cover_pic_selector).performClick();
        // The same helper is reused for the cover with the cover request code. This works because
        // each selector click opens a fresh sheet.
        takePhoto(activity, activity.coverCameraRequest);
        assertRed(((ImageView) activity.findViewById(R.id.user_cover_img)).getDrawable());
        BackendSession.waitFor(() -> activity.profileLiveData.getValue().coverImage != null);
    }

    @Test
    public void cameraPhotoIsShownWhenTheScreenWasRecreatedMeanwhile() throws Exception {
        session.registerAndLogin("recreated.user@example.com", "secret12");
        // The controller is kept so the same activity can be recreated later.
        ActivityController<MyProfileActivity> controller = Robolectric.buildActivity(MyProfileActivity.class).setup();
        MyProfileActivity activity = controller.get();
        BackendSession.waitFor(() -> activity.profileLiveData.getValue() != null
                && activity.findViewById(R.id.progress_bar_cover).getVisibility() == View.GONE);
        activity.findViewById(R.id.profile_pic_selector).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The photo is written to the path the first instance chose, before recreation, just as
        // the camera app would.
        Files.write(new File(activity.currentPhotoPath).toPath(), redPng());

        // The system recreates the screen while the camera app is in front.
        controller.recreate();
        MyProfileActivity recreated = controller.get();
        BackendSession.waitFor(() -> recreated.profileLiveData.getValue() != null);
        // The result reaches the recreated instance. Its red picture only shows if
        // currentPhotoPath survived recreation.
        shadowOf(recreated).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertRed(((ImageView) recreated.findViewById(R.id.instructor_img)).getDrawable());
        BackendSession.waitFor(() -> recreated.profileLiveData.getValue().profileImage != null);
    }

    /** Camera on the open photo sheet: the camera app writes a picture to the file the intent's output URI names and returns. */
    private static void takePhoto(MyProfileActivity activity, int requestCode) throws IOException {
        // Picks the camera entry on whichever sheet was opened last, so a selector must be clicked
        // first.
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertEquals(requestCode, camera.requestCode);
        // The output must be a content URI from the app's file provider. Its last segment must
        // match the file the activity reads, or the written bytes would never be found.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.almevik.trainnr.member.provider", output.getAuthority());
        File photo = new File(activity.currentPhotoPath);
        assertEquals(photo.getName(), output.getLastPathSegment());
        // Writes the file the way the camera app would.
        Files.write(photo.toPath(), redPng());
        // The result intent is empty, as with a camera given EXTRA_OUTPUT, so the activity has to
        // read the image from the file.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    private static void assertRed(Drawable shown) {
        // Checks pixel (0,0) only, which is enough because redPng fills every pixel. A drawable
        // that is not a BitmapDrawable fails on the cast.
        assertEquals(Color.RED, ((BitmapDrawable) shown).getBitmap().getPixel(0, 0));
    }

    private static MyProfileActivity open() {
        // setup() runs create, start and resume. The wait then makes every test begin with a
        // loaded profile.
        MyProfileActivity activity = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        BackendSession.waitFor(() -> activity.profileLiveData.getValue() != null);
        return activity;
    }

    private static byte[] redPng() {
        // An 8x8 ARGB_8888 bitmap is erased to pure red. PNG is lossless and ignores the quality
        // value of 100, so decoding gives back exactly Color.RED.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
