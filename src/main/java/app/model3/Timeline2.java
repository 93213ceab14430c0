package app.model3;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describes a timeline: a linear set of chapters.
 */
public class Timeline2 implements Serializable {
    


    /**
     * enabled and visible are separate flags, so a timeline can be enabled yet hidden.
     */
    public boolean enabled;

    public boolean visible;

    public ArrayList<Chapter> chapters;

    public String source;

}
