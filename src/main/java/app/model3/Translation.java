package app.model3;

import java.io.Serializable;

/**
 * Designates how a title can be written in different languages
 */
public class Translation implements Serializable {


    


    /**
     * Describes what the translation is based on
     */

    public Localization localization;

}
