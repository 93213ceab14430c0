/*
 * Concrete page type fixing PagedResponse's items to MediaItem for deserialization.
 */
package app.model3;

public class MediaPage extends PagedResponse<MediaItem> {

    


}
