/*
 * Deprecated serializable tag holding only a name; compilers warn wherever it is used.
 */
package app.model3;

import java.io.Serializable;

@Deprecated
public class LegacyTag implements Serializable {

    


    public String name;

}
