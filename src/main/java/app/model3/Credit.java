package app.model3;

import java.io.Serializable;

/**
 * Represents a credit in a show, with available market listing
 */
public class Credit implements Serializable {
    
    public String name;

    
    /**
     * Name of the character (in this role)
     */
    public String character;
    
    /**
     * URL to an associated image
     */
    public String imageUrl;
    
    /**
     * The specific movie role for this credit
     */
    public String role;
    
    /**
     * Listing for this credit, carrying its pricing and images.
     */
    public Listing listing;
}
