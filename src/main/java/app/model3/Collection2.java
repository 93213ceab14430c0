package app.model3;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents content within a collection.
 * A collection contains a reference to a piece of content that is to be placed in a collection (such as favorites).
 */

public class Collection2 implements Serializable {
    
    

    public String id;



    /**
     * Media item to be added to the collection
     */
    public MediaItem item;
    public Credit credit;
    public Comment comment;
    public Show show;
    
    public Episode episode;
    public Release release;
    public String title;

    /**
     * The date the item was added to the collection
     */
    public Date addedAt;

    public Listing listing;





    /**
     * Equality is keyed on episode.id only; an entry holding an item, show or release but no
     * episode equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || Collection2.class != o.getClass())
            return false;

        Collection2 that = (Collection2) o;

        return this.episode != null && that.episode != null && this.episode.id != null && that.episode.id != null && this.episode.id.equals(that.episode.id);
    }

    /**
     * Every entry without an episode id hashes to 0, consistent with equals.
     */
    @Override
    public int hashCode() {
        return episode != null && episode.id != null ? episode.id.hashCode() : 0;
    }

}
