/*
 * Handles clicks in the full-screen video player, with the mode picking the action. Modes 0 and 1
 * toggle the player view's controller: they hide it when visible, and otherwise enable it and show
 * it. Mode 2 starts casting: when videoUrl2 is set, it re-initialises DiscoveryManager, shows the
 * device picker for that URL, then registers the default device types, turns pairing on and starts
 * discovery. Any other mode throws NullPointerException.
 */
package unnamed;

import android.view.View;

import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer;

import app.cast.CastDeviceHelper;

import com.connectsdk.discovery.DiscoveryManager;

public final class VideoPlayerClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Cast to FullScreenVideoPlayer in every branch.
     */
    public final Object target;

    public VideoPlayerClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    FullScreenVideoPlayer fullScreenVideoPlayer = (FullScreenVideoPlayer) this.target;
                    String str = fullScreenVideoPlayer.videoUrl2;
                    // A null videoUrl2 makes the cast click do nothing.
                    if (str != null) {
                        try {
                            // The discovery manager is replaced on every tap, before the device
                            // picker is shown.
                            DiscoveryManager.init(fullScreenVideoPlayer);
                            CastDeviceHelper.showDevicePicker(fullScreenVideoPlayer, str);
                            // Device types, pairing level and start are set only after the picker
                            // has been shown, in this order, on the instance that init just
                            // created.
                            DiscoveryManager.getInstance().registerDefaultDeviceTypes();
                            DiscoveryManager manager = DiscoveryManager.getInstance();
                            DiscoveryManager.PairingLevel level = DiscoveryManager.PairingLevel.ON;
                            if (manager == null) {
                                throw null;
                            }
                            manager.setPairingLevel(level);
                            DiscoveryManager.getInstance().start();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
                throw null;
            } else if (!FullScreenVideoPlayer.getPlayerView((FullScreenVideoPlayer) this.target).isControllerVisible()) {
                // Controller use is switched on before showController, so showing works even if
                // use had been turned off.
                FullScreenVideoPlayer.getPlayerView((FullScreenVideoPlayer) this.target).setUseController(true);
                FullScreenVideoPlayer.getPlayerView((FullScreenVideoPlayer) this.target).showController();
                return;
            } else {
                FullScreenVideoPlayer.getPlayerView((FullScreenVideoPlayer) this.target).hideController();
                return;
            }
        } else if (!FullScreenVideoPlayer.getPlayerView((FullScreenVideoPlayer) this.target).isControllerVisible()) {
            FullScreenVideoPlayer.getPlayerView((FullScreenVideoPlayer) this.target).setUseController(true);
            FullScreenVideoPlayer.getPlayerView((FullScreenVideoPlayer) this.target).showController();
        } else {
            FullScreenVideoPlayer.getPlayerView((FullScreenVideoPlayer) this.target).hideController();
        }
    }
}
