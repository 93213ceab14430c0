package app.model3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Represents a show
 */
public class Show implements Serializable {


    public String id;


    public String title;


    public String slug;


    public String description;


    public String summary;


    public Date releasedAt;


    public String coverUrl;


    /**
     * UI-friendly label and locale name
     */
    public Translation translation;


    /**
     * Holds chapters to be used on the timeline UI
     */
    public Timeline2 timeline;


    public Author author;


    /**
     * Tags associated with this show
     */
    public ArrayList<Tag> tags;


    public Listing listing;


    /**
     * Additional links to external resources related to this show
     */
    public ArrayList<Link> links;


    /**
     * Playback information. Toggles and time position.
     */
    public Playback playback;


    /**
     * Equality uses only the id; two shows without ids are never equal unless they are the same
     * object.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || Show.class != o.getClass())
            return false;

        Show that = (Show) o;

        return this.id != null && that.id != null && this.id.equals(that.id);
    }

    /**
     * Every show without an id hashes to 0, consistent with equals.
     */
    @Override
    public int hashCode() {
        return this.id != null ? this.id.hashCode() : 0;
    }

}
