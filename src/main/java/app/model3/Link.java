package app.model3;

import java.io.Serializable;

/**
 * Represents an URL link
 */
public class Link implements Serializable {

    

    /**
     * Element type of Show.links.
     */
    public String url;

    public String label;

    public String rel;

}
