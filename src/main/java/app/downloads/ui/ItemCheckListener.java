/*
 * Writes a checkbox's new state into the isSelected field of the DeleteItemsAdapter item it was
 * bound to.
 */
package app.downloads.ui;

import android.widget.CompoundButton;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DeleteItemsAdapter adapter;
    /**
     * The position is fixed when the row is bound, so the listener must be replaced on each
     * rebind, as onBindViewHolder does.
     */
    public final int position;

    public ItemCheckListener(DeleteItemsAdapter deleteItemsAdapter, int i) {
        this.adapter = deleteItemsAdapter;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.adapter.items.get(this.position).isSelected = isChecked;
    }
}
