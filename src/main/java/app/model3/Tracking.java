package app.model3;

import java.io.Serializable;

/**
 * Tracking data attached to a comment or a release.
 */
public class Tracking implements Serializable {

}
