// Stand-in for the LG Connect SDK (com.connectsdk), a device SDK that no served Maven repository
// provides: only the members this app calls. A device: there is no real discovery here, so no
// TV or speaker is ever found and the device picker lists nothing.
package com.connectsdk.device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectableDevice {
    private final String friendlyName;
    private final List<ConnectableDeviceListener> listeners = new ArrayList<>();
    private final Map<Class<?>, Object> capabilities = new HashMap<>();

    public ConnectableDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    /** Adds [listener] once; a listener already added is not added again. */
    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The device's implementation of [capability], or null when it has none. */
    public <T> T getCapability(Class<T> capability) {
        // Nothing fills capabilities in this stub, so this always returns null; the Connect SDK
        // asks the device's services for the capability.
        return capability.cast(capabilities.get(capability));
    }

    @Override
    public String toString() {
        return friendlyName;
    }
}
