/*
 * Shows program types as a single-choice list in which the chosen row is bold, shows an indicator
 * view and is marked selected. selectedPosition is the only selection state. A tap stores the
 * row's position, passes the item and position to the listener, and redraws all rows so the
 * earlier row loses its highlight. Each row is a sixth of the parent's height.
 */
package app.onboarding.program;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.course.model.ProgramTypeExpertiseLevel;

import com.almevik.trainnr.member.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgramTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function2<ProgramTypeExpertiseLevel, Integer, Unit> listener;
    public List<ProgramTypeExpertiseLevel> programTypes;
    /**
     * The constructor leaves this at Java's default of 0, so row 0 is highlighted before any tap.
     */
    public int selectedPosition;

    public ProgramTypesAdapter(Function2<? super ProgramTypeExpertiseLevel, ? super Integer, Unit> function2) {
        this.listener = (Function2<ProgramTypeExpertiseLevel, Integer, Unit>) function2;
        programTypes = new ArrayList<>();
    }

    /**
     * Each id is the row's position, not anything taken from the item itself.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    public int getItemCount() {
        return programTypes.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ProgramTypesViewHolder programTypesViewHolder = (ProgramTypesViewHolder) viewHolder;
        ProgramTypeExpertiseLevel programTypeExpertiseLevel = programTypes.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(programTypeExpertiseLevel, "programType");
        View view = programTypesViewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.program_types_txt);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "itemView.program_types_txt");
        textView.setText(programTypeExpertiseLevel.programTypeName);
        // Both branches set the typeface, the indicator's visibility and the selected state, so a
        // recycled row cannot keep an earlier highlight.
        if (selectedPosition == i) {
            View view2 = programTypesViewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "programTypesViewHolder.itemView");
            TextView textView2 = (TextView) view2.findViewById(ViewIds.program_types_txt);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "programTypesViewHolder.itemView.program_types_txt");
            textView2.setTypeface(Typeface.DEFAULT_BOLD);
            view2 = programTypesViewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "programTypesViewHolder.itemView");
            view2 = view2.findViewById(ViewIds.item_indicator);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view2, "programTypesViewHolder.itemView.item_indicator");
            // 0 is View.VISIBLE; the other branch hides the indicator with 8, View.GONE.
            view2.setVisibility(0);
            programTypesViewHolder.itemView.setSelected(true);
        } else {
            programTypesViewHolder.itemView.setSelected(false);
            view = programTypesViewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "programTypesViewHolder.itemView");
            TextView textView3 = (TextView) view.findViewById(ViewIds.program_types_txt);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "programTypesViewHolder.itemView.program_types_txt");
            textView3.setTypeface(Typeface.DEFAULT);
            view = programTypesViewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "programTypesViewHolder.itemView");
            view = view.findViewById(ViewIds.item_indicator);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "programTypesViewHolder.itemView.item_indicator");
            view.setVisibility(8);
        }
        programTypesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // Stores the position captured at bind time as the single selection.
                selectedPosition = i;
                if (listener != null) {
                    // The listener gets the item at that position when tapped, along with the
                    // position itself.
                    listener.invoke(programTypes.get(i), i);
                }
                // Rebinding every row moves the bold text and indicator from the old selection to
                // the new one.
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_program_types, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // Integer division drops the remainder: a 1000 px parent gives 166 px rows.
        layoutParams.height = viewGroup.getHeight() / 6;
        inflate.setLayoutParams(layoutParams);
        return new ProgramTypesViewHolder(inflate);
    }

    public static final class ProgramTypesViewHolder extends RecyclerView.ViewHolder {
        public ProgramTypesViewHolder(View view) {
            super(view);
        }
    }
}
