/*
 * Concrete page type whose items are typed as Episode.
 */
package app.model3;

public class TagPage extends PagedResponse<Episode> {

    


}
