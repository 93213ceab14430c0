/*
 * Item decoration that puts bottomSpacing pixels below every list item except the last, so rows
 * get gaps without space after the end.
 */
package app.instructor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;

    public BottomSpaceDecoration(int i) {
        this.bottomSpacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getAbsoluteAdapterPosition();
        // All sides are cleared first so that only the bottom can get an offset; with 5 items,
        // positions 0 to 3 get the gap and position 4 gets none.
        rect.set(0, 0, 0, 0);
        int adapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Every item except the last one gets the bottom spacing
        if (adapterPosition != adapter.getItemCount() - 1) {
            rect.bottom = this.bottomSpacing;
        }
    }
}
