// Stand-in for the LG Connect SDK (com.connectsdk), a device SDK that no served Maven repository
// provides: only the members this app calls. A device: there is no real discovery here, so no
// TV or speaker is ever found and the device picker lists nothing.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;

public interface MediaPlayer {
    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    interface LaunchListener {
    }
}
