package app.model3;

/**
 * Contains info about a client device. Use it to pass information from the client to the API.
 */

public class ClientInfo {


    /**
     * App's semantic version (e.g. 3.4.2)
     */

    public String appVersion;

    /**
     * Platform type (iOS, Android, etc.)
     */

    public String platform;

    /**
     *  Exact OS version
     */

    public String osVersion;

    /**
     * Device identifier
     */

    public String deviceId;

    /**
     * Device screen width
     */

    public int screenWidth;

    /**
     * Device screen height
     */

    public int screenHeight;
}
