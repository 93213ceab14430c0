/*
 * Launch callback that the device picker passes to playMedia; its constructor ignores the given
 * context and stores nothing.
 */
package app.cast;

import android.content.Context;

import com.connectsdk.service.capability.MediaPlayer;

public final class MediaLaunchListener implements MediaPlayer.LaunchListener {

    public MediaLaunchListener(Context context) {

    }
}
