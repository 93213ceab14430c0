/*
 * Serializable release record: id, title, slug, parent show, dates, two timelines, listing,
 * tracking and description. Equality and hashing use only the id, so two objects with the same id
 * but different content compare equal.
 */
package app.model3;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a release.
 */

public class Release implements Serializable {
    
    


    
    public String id;
    
    public String title;
    
    public String slug;
    
    public Show show;

    
    public Date updatedAt;
    
    public Date releasedAt;
    
    public Timeline2 timeline;
    
    
    /**
     * Typed as Timeline2, the same type as timeline, not as a plain chapter list.
     */
    public Timeline2 chapters;
    
    public Listing listing;
    
    public Tracking tracking;

    public String description;
    
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // An exact class match is required, so subclass instances never compare equal.
        if (o == null || Release.class != o.getClass())
            return false;

        Release that = (Release) o;
        
        // Both ids must be non-null; a null id makes the release unequal to any other object.
        return this.id != null && that.id != null && this.id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, consistent with equals.
        return this.id != null ? this.id.hashCode() : 0;
    }
}
