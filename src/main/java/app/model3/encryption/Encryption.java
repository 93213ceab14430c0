package app.model3.encryption;

import java.io.Serializable;

/**
 * Encryption metadata of a video file.
 */
public class Encryption implements Serializable {

}
