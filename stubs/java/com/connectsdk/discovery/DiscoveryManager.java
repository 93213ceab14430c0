// Stand-in for the LG Connect SDK (com.connectsdk), a device SDK that no served Maven repository
// provides: only the members this app calls. A device: there is no real discovery here, so no
// TV or speaker is ever found and the device picker lists nothing.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;

import java.util.Collections;
import java.util.Map;

public class DiscoveryManager {
    public enum PairingLevel { OFF, ON }

    private static DiscoveryManager instance;

    private final Context context;
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean started;

    private DiscoveryManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized void init(Context context) {
        instance = new DiscoveryManager(context);
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new Error("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    /**
     * Empty here, while the Connect SDK registers its built-in device services.
     */
    public void registerDefaultDeviceTypes() {
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    /**
     * Only sets a flag and no search runs, unlike the Connect SDK.
     */
    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void onDestroy() {
        stop();
    }

    public Map<String, ConnectableDevice> getCompatibleDevices() {
        return Collections.emptyMap();
    }
}
