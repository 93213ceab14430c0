package app.model3;

import java.io.Serializable;

/**
 * Groups the playback toggles with the span that was played.
 */
public class Playback implements Serializable {

    


    /**
     * Information pertaining to playback state (toggles)
     */
    public Toggles toggles;

    /**
     * Playback span
     */
    public TimeSpan span;

}
