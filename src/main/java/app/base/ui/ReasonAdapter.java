/*
 * RecyclerView adapter that lists discard reasons. Each row is inflated from goal_row_layout and
 * shows the reason text in title_text. The row's view carries the DiscardReason as its tag and
 * gets a DiscardReasonClickListener built from this adapter and the row's holder. The context and
 * selection listener are held as fields next to the item list.
 */
package app.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.callback.ResponseListener;
import app.data.program.DiscardReason;

import com.almevik.trainnr.member.R;

import java.util.List;

public final class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {
    public final Context context;

    public final ResponseListener onReasonSelected;

    public final List<DiscardReason> items;

    /**
     * The holder adds nothing to the base class; rows look up their views through itemView on
     * every bind.
     */
    public final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public ReasonViewHolder(View view) {
            super(view);
        }
    }

    public ReasonAdapter(Context context, ResponseListener responseListener, List<DiscardReason> list) {
        this.context = context;
        this.onReasonSelected = responseListener;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        // items is dereferenced directly, so the list passed in must not be null; an empty list
        // shows no rows.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder reasonViewHolder, int i) {
        View view = reasonViewHolder.itemView;
        TextView textView = (TextView) view.findViewById(ViewIds.title_text);
        textView.setText(this.items.get(i).discardReason);
        View view2 = reasonViewHolder.itemView;
        // The tag and click listener are reset on every bind, so a recycled row always carries the
        // reason for its current position.
        view2.setTag(this.items.get(i));
        reasonViewHolder.itemView.setOnClickListener(new DiscardReasonClickListener(this, reasonViewHolder));
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only for layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.goal_row_layout, viewGroup, false);
        return new ReasonViewHolder(view);
    }
}
