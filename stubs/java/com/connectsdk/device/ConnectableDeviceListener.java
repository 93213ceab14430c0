// Stand-in for the LG Connect SDK (com.connectsdk), a device SDK that no served Maven repository
// provides: only the members this app calls. A device: there is no real discovery here, so no
// TV or speaker is ever found and the device picker lists nothing.
package com.connectsdk.device;

public interface ConnectableDeviceListener {
    void onDeviceDisconnected(ConnectableDevice device);
}
