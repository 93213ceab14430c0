/*
 * Shows a list of DeleteReason items, each as a checkbox labelled with its reason, and keeps each
 * item's checked state in its isSelected field. Checkbox changes are written back to the list
 * through ItemCheckListener. getCheckedItems then reads that same list to report which reasons
 * were chosen. No selection state is held in the views, so recycled rows always redraw from the
 * list.
 */
package app.downloads.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.course.model.DeleteReason;
import app.util.StringHelpers;

import com.almevik.trainnr.member.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteItemsAdapter extends RecyclerView.Adapter<DeleteItemsAdapter.DeleteItemViewHolder> {
    /**
     * The list passed to the constructor is kept and changed in place, so the caller sees the same
     * isSelected changes.
     */
    public final List<DeleteReason> items;

    public final class DeleteItemViewHolder extends RecyclerView.ViewHolder {
        public DeleteItemViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public DeleteItemsAdapter(List<DeleteReason> items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
    }

    /**
     * The result keeps list order and is a new list. It is empty when nothing is selected or the
     * list is empty.
     */
    public final List<DeleteReason> getCheckedItems() {
        Iterable<DeleteReason> allItems = this.items;
        ArrayList<DeleteReason> checkedItems = new ArrayList<>();
        for (DeleteReason item : allItems) {
            if (item.isSelected) {
                checkedItems.add(item);
            }
        }
        return kotlin.collections.CollectionsKt.toList(checkedItems);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(DeleteItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        CheckBox checkBox = (CheckBox) itemView.findViewById(ViewIds.delete_checkbox);
        Intrinsics.checkNotNullExpressionValue(checkBox, "holder.itemView.delete_checkbox");
        checkBox.setText(this.items.get(position).reason);
        View itemView2 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "holder.itemView");
        ((CheckBox) itemView2.findViewById(ViewIds.delete_checkbox)).setOnCheckedChangeListener(new ItemCheckListener(this, position));
        View itemView3 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView3, "holder.itemView");
        CheckBox checkBox2 = (CheckBox) itemView3.findViewById(ViewIds.delete_checkbox);
        Intrinsics.checkNotNullExpressionValue(checkBox2, "holder.itemView.delete_checkbox");
        // Any listener callback fired here writes this item's own value back to it, so it changes
        // nothing.
        checkBox2.setChecked(this.items.get(position).isSelected);
    }

    @Override
    public DeleteItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringHelpers.inflate(parent, "parent", R.layout.delete_recycler_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DeleteItemViewHolder(view);
    }
}
