/*
 * Serializable pair of boolean flags, enabled and preview, both false unless the payload sets
 * them.
 */
package app.model3;

import java.io.Serializable;

public class Toggles implements Serializable {

    


    public boolean isEnabled;


    public boolean isPreview;

}
