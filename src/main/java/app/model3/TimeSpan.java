package app.model3;

import java.io.Serializable;

/**
 * Represents play duration along with device timestamps for the start and end.
 */
public class TimeSpan implements Serializable {

    


    /**
     * Duration in milliseconds
     */
    public long durationMillis;

    /**
     * Device timestamps that bound the span; durationMillis is stored separately, not derived from
     * them.
     */
    public long startMillis;

    public long endMillis;
}
