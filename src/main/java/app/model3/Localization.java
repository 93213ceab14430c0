/*
 * Serializable locale code paired with a display label; Translation wraps one of these.
 */
package app.model3;

import java.io.Serializable;

/**
 * Locale information
 */
public class Localization implements Serializable {
    public String locale;

    public String label;
}
