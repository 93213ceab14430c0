package app.cast;

import android.content.Context;

/**
 * Launch callback CastDeviceHelper passes when sending media.
 */
public final class MediaLaunchListener implements f.d.d.b.b.a {

    public MediaLaunchListener(Context context) {

    }
}
