/*
 * A serializable record with one public field, id, which stays null until assigned.
 */
package app.model3;

import java.io.Serializable;

/**
 * Represents an episode; Collection2 compares its entries by the episode id.
 */
public class Episode implements Serializable {

    public String id;

}
