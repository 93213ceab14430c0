/*
 * Serializable holder for one index, boxed so an absent value stays null rather than 0.
 */
package app.model3;

import java.io.Serializable;

public class Position implements Serializable {

    
    public Integer index;


}
