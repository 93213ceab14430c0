package app.model3;

import java.io.Serializable;

/**
 * Represents a show tag
 */
public class Tag implements Serializable {
    /**
     * Current tag form; LegacyTag holds the same single name field.
     */
    public String name;

}
