/*
 * Shows the description's "see more" view only when the first line of the description text is cut
 * off with an ellipsis, and hides it otherwise.
 */
package app.program.ui;

import android.widget.TextView;

import app.binding.ViewIds;

public final class DescriptionEllipsisRunnable implements Runnable {
    public final ExerciseAdapter.ViewHolder holder;

    public DescriptionEllipsisRunnable(ExerciseAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        TextView seeMore;
        if ((((TextView) holder.itemView.findViewById(ViewIds.description)).getLayout() != null) && ((TextView) holder.itemView.findViewById(ViewIds.description)).getLayout().getEllipsisCount(0) > 0) {
            seeMore = holder.itemView.findViewById(ViewIds.desc_see_more);
            app.util.ViewUtils.show(seeMore);
        } else {
            seeMore = holder.itemView.findViewById(ViewIds.desc_see_more);
            app.util.ViewUtils.hide(seeMore);
        }
    }
}
