/*
 * Concrete ListModel with its element type fixed to TransferItem; adds no members.
 */
package app.model2;

public class TransferList extends ListModel<TransferItem> {
}
