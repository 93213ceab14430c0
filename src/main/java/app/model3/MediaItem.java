/*
 * Serializable media entry with id, title, slug, listing, timeline and a subtitle flag. It can
 * nest a list of related items and a parent item. Equality and hashing use only the id.
 */
package app.model3;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaItem implements Serializable {

    


    public String id;


    public String title;


    public String slug;


    public Listing listing;


    public Timeline2 timeline;


    public boolean hasSubtitles;


    /**
     * Related items and the parent are MediaItems too, so a payload can nest arbitrarily deep.
     */
    public ArrayList<MediaItem> related;


    public MediaItem parent;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // An exact class match is required, so subclass instances are never equal.
        if (o == null || MediaItem.class != o.getClass())
            return false;

        MediaItem item = (MediaItem) o;

        // Null ids make two distinct items unequal even when both are null.
        return this.id != null && item.id != null && this.id.equals(item.id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals.
        return this.id != null ? this.id.hashCode() : 0;
    }

}
