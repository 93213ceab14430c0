package app.model3;

import java.io.Serializable;

/**
 * Represents an activity
 */

public class Activity2 implements Serializable {

    
    public String kind;

    public String message;

    /**
     * occurredAt is kept as a raw string, unlike the Date fields elsewhere, so it is never parsed.
     */
    public String occurredAt;

    /**
     * Holds only contextual information about the activity
     */
    public MediaItem item;

    public Show show;

    public Release release;

}
