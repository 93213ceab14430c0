/*
 * Serializable set of image URLs in small, medium, large and original sizes, used as
 * PagedResponse.urls.
 */
package app.model3;

import java.io.Serializable;

public class ImageUrls implements Serializable {

    public String small;

    public String medium;

    public String large;

    public String original;
}
