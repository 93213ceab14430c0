package app.model3;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents a unified title
 */

public class Title implements Serializable {


    


    /**
     * Unique serializable hash for this title
     */
    public String uid;

    public MediaType type;

    /**
     * The show that unites all the seasons under a common title
     */
    public Show show;

    /**
     * Holds the latest episode
     */
    public Episode latestEpisode;

    /**
     * Holds the first episode of this metadata range
     */
    public Episode firstEpisode;

    /**
     * Time span a particular episode range is valid for.
     */
    public Window2 window;

    /**
     * Specific timeline data that's only relevant to a given section
     */
    public Timeline2 timeline;

    public Listing listing;

    public String slug;

    public String name;

    
    /**
     * Matches on uid alone, and instanceof lets subclasses of Title compare equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        
        if (o == null || !(o instanceof Title))
            return false;
        
        final Title that = (Title) o;
        
        return this.uid != null && that.uid != null && this.uid.equals(that.uid);
    }
    
    @Override
    public int hashCode() {
        return this.uid != null ? this.uid.hashCode() : 0;
    }
    
    /**
     * toString returns the lowercase wire value; for example, SERIES gives "series".
     */
    public enum MediaType {

        
        @SerializedName("film")
        FILM("film"),

        @SerializedName("series")
        SERIES("series");

        public final String mType;

        MediaType(final String s) {
            this.mType = s;
        }

        @Override
        public String toString() {
            return this.mType;
        }
    }

    /**
     * Only a start date is kept for the window.
     */
    public static class Window2 implements Serializable {
        public Date start;
    }

}
