package app.model3;

import java.io.Serializable;

/**
 * Describes a chapter in a timeline.
 * A chapter defines what the title is and what it does, along with where it starts and ends.
 */

public class Chapter implements Serializable {
    


    /**
     * The storyline start in seconds
     */

    public int startSeconds;

    /**
     * The storyline end in seconds
     */

    public int endSeconds;

    /**
     * The name of the chapter as it will be displayed. e.g. "Opening scene"
     */

    public String title;

    /**
     * What the chapter does, e.g. pre-show, opening scene, recap
     */

    public String kind;



}
