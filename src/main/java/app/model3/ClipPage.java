/*
 * Concrete page type fixing PagedResponse's items to Clip, so Gson can resolve the element type.
 */
package app.model3;

public class ClipPage extends PagedResponse<Clip> {


}
