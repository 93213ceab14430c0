/*
 * Click handler created for each row: it makes its row the adapter's selected reason and redraws
 * the list so only that radio button shows as checked.
 */
package app.base.ui;

import android.view.View;

public final class ReasonSelectListener implements View.OnClickListener {
    public final ReportReasonAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Stores a position, so the selection follows the row index.
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }

    public ReasonSelectListener(ReportReasonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
