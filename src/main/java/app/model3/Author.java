/*
 * Serializable author profile: display name, biography, website and avatar URL as plain strings.
 */
package app.model3;

import java.io.Serializable;

public class Author implements Serializable {

    

    public String name;

    public String bio;

    public String website;

    public String avatarUrl;

}
