/*
 * Concrete ListModel with its element type fixed to Fee; adds no members.
 */
package app.model2;

public class FeeList extends ListModel<Fee> {

}
