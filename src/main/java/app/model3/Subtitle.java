package app.model3;

import java.io.Serializable;

/**
 * Represents a video caption file containing text.
 */

public class Subtitle implements Serializable {

    


    /**
     * URL to the resource (optional)
     */

    public String url;

    /**
     * Language describing what the caption contains and how it should be displayed.
     */

    public String language;


    /**
     * Specifies whether the caption track should be forced during playback (i.e. no user selection)
     */

    public boolean isDefault;

}
