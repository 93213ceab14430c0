package app.model3;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a comment or review
 */
public class Comment implements Serializable {
    

    /**
     * The unique comment ID
     */

    public String id;

    /**
     * The author
     */

    public String authorName;

    /**
     * Optional author avatar URL
     */

    public String authorAvatar;

    /**
     * The text message body
     */

    public String body;

    /**
     * The comment or review date
     */

    public Date postedAt;

    /**
     * Listing, show, tracking and timeline tie the comment to the same context types that Show and
     * Release use.
     */
    public Listing listing;

    public Show show;

     public Tracking tracking;

    /**
     * Holds chapters to be used on the timeline UI
     */
    public Timeline2 timeline;

}
