/*
 * Serializable description of one image: URL, width, height, frames, bytes and a list of labels.
 */
package app.model3;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageInfo implements Serializable {
    


    public String url;
    public int width;
    public int height;
    public int frames;
    public int bytes;
    public ArrayList<String> labels;

}
