/*
 * Concrete page type fixing PagedResponse's items to Collection2 for deserialization.
 */
package app.model3;

public class CollectionPage extends PagedResponse<Collection2> {
}
