/*
 * Immutable value holder whose four public final fields are set once by the constructor.
 */
package app.resources;

public final class ResourceEntry {
    public final float ratio;
    public final int index;
    public final String title;
    public final String description;

    /**
     * Stores the arguments as given, with no range or null checks.
     */
    public ResourceEntry(float ratio, int index, String title, String description) {
        this.ratio = ratio;
        this.index = index;
        this.title = title;
        this.description = description;
    }
}
