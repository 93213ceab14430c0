/*
 * Serializable clip record linking an id, type, creation date and URL to its listing and show;
 * equality and hashing use only the id.
 */
package app.model3;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a clip within a show
 */

public class Clip implements Serializable {




    


    public String id;

    public ClipType type;

    public Date createdAt;

    public String url;

    public Listing listing;

    public Show show;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // An exact class match is required, so a subclass instance never equals a Clip.
        if (o == null || Clip.class != o.getClass())
            return false;

        Clip that = (Clip) o;

        // Clips with null ids are unequal to everything except the same reference.
        return this.id != null && that.id != null && this.id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals, since null-id clips are never equal to
        // others.
        return this.id != null ? this.id.hashCode() : 0;
    }

    public enum ClipType {

        /**
         * Gson maps the JSON value "video" to this constant.
         */
        @SerializedName("video")
        VIDEO,


    }
}
