/*
 * Shows feedback reasons as rows with a label and radio button, keeping one selection in
 * selectedIndex. Binding checks the radio button whose position equals selectedIndex and gives it
 * a ReasonSelectListener, which updates selectedIndex and triggers a full rebind.
 */
package app.base.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;

import app.binding.ViewIds;
import app.course.model.FeedbackReason;
import app.util.StringHelpers;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ReasonViewHolder> {
    public final List<FeedbackReason> reasons;
    /**
     * The position of the chosen reason, or -1 when nothing is chosen yet.
     */
    public int selectedIndex;

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = StringHelpers.inflate(viewGroup, "parent", R.layout.report_reason_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ReasonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder reasonViewHolder, int position) {
        // Label text comes from the reason at the bound position.
        View itemView = reasonViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        ((TextView) itemView.findViewById(ViewIds.report_reason_txt)).setText(reasons.get(position).feedbackReason);

        // The checked state is set on every bind, because recycled rows may carry the old state.
        itemView = reasonViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        ((RadioButton) itemView.findViewById(ViewIds.report_radio_btn)).setChecked(position == selectedIndex);

        ((RadioButton) itemView.findViewById(ViewIds.report_radio_btn)).setOnClickListener(new ReasonSelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        // One row per reason; an empty list shows nothing and selectedIndex stays at -1.
        return reasons.size();
    }

    public final class ReasonViewHolder extends RecyclerView.ViewHolder {
        public ReasonViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    /**
     * baseActivity is only null-checked and is not stored.
     */
    public ReportReasonAdapter(BaseActivity baseActivity, List<FeedbackReason> list) {
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        Intrinsics.checkNotNullParameter(list, "reasons");

        this.reasons = list;
        // Starts with no radio button checked.
        this.selectedIndex = -1;
    }
}
