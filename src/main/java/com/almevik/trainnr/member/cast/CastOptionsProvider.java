package com.almevik.trainnr.member.cast;

import android.content.Context;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // The compat indices below point into this list by position, so reordering these adds
        // changes which buttons the compact notification shows.
        List<String> buttonActions = new ArrayList<>();
        buttonActions.add(MediaIntentReceiver.ACTION_SKIP_NEXT);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);

        // Showing "play/pause" and "stop casting" in the compat view of the notification.
        int[] compatButtonActionsIndices = new int[]{1, 2};
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(buttonActions, compatButtonActionsIndices)
                .setTargetActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        // Receiver application the sender launches on the Cast device.
        String CAST_APP_ID= "CC1AD845";
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setImagePicker(
                        new CastImagePicker())
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity.class.getName())
                .build();

        return new CastOptions.Builder()
                .setCastMediaOptions(mediaOptions)
                .setReceiverApplicationId(CAST_APP_ID)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null means no session providers beyond the Cast one are registered.
        return null;
    }

    /**
     * An image picker is used to pick one image from the given list of images, that best fits the
     * requirements given by {@link ImageHints}. Returns the only image when there is exactly one,
     * defers to the default picker otherwise, and returns null when there are no images.
     */
    public static class CastImagePicker extends ImagePicker {
        /**
         * Private, so only CastOptionsProvider can create this picker.
         */
        private CastImagePicker(){

        }
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints hints) {
            if ((mediaMetadata == null) || !mediaMetadata.hasImages()) {
                return null;
            }
            List<WebImage> images = mediaMetadata.getImages();
            if (images == null || images.size() != 1) {
                return super.onPickImage(mediaMetadata,hints);
            }
            return images.get(0);
        }
    }
}
