/*
 * Concrete page type fixing PagedResponse's items to Show for deserialization.
 */
package app.model3;

public class ShowPage extends PagedResponse<Show> {

    


}
