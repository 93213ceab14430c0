/*
 * Concrete page type fixing PagedResponse's items to Release for deserialization.
 */
package app.model3;

public class ReleasePage extends PagedResponse<Release> {


}
