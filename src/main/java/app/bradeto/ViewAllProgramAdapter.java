/*
 * Shows program summaries as cards in a RecyclerView and opens the program screen for the card
 * that is tapped. The adapter keeps the caller's list and changes it in place through
 * clearPrograms and addPrograms, and each change is followed by a full refresh. onBindViewHolder
 * fills every view of a recycled row each time, turning banners on or off in both branches, and
 * attaches a ProgramClickListener that carries the bound position. On click, that listener hands a
 * ProgramBundleInitializer to ViewUtils.openActivity; when the initializer is invoked with a
 * Bundle, it reads the program id at that position.
 */
package app.bradeto;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseActivity;
import app.binding.ViewIds;
import app.course.model.ProgramSummary;
import app.util.StringHelpers;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.program.ProgramActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Binds program cards and opens the program screen on click.
 */
public final class ViewAllProgramAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both fields hold the same activity; context is the one used for Glide and for opening the
     * program screen.
     */
    public final BaseActivity activity;
    public final BaseActivity context;
    public List<ProgramSummary> programs;

    public ViewAllProgramAdapter(BaseActivity baseActivity, List<ProgramSummary> items) {
        super();
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        Intrinsics.checkNotNullParameter(items, "items");

        this.activity = baseActivity;
        // Keeps the caller's list itself. clearPrograms and addPrograms change it, so it must be
        // mutable.
        this.programs = items;
        this.context  = baseActivity;
    }

    public final void clearPrograms() {
        // This also empties the caller's list, because it is the same object.
        this.programs.clear();
        this.notifyDataSetChanged();
    }

    public final void addPrograms(List<ProgramSummary> list) {
        Intrinsics.checkNotNullParameter(list, "programs");
        // Appends in place; notifyDataSetChanged rebinds every row, not only the new ones.
        this.programs.addAll(list);
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return programs.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The Glide request is bound to the activity, so it is cancelled when the activity is
        // destroyed; centerCrop fills the image view.
        String programThumb = this.programs.get(position).thumbnailUrl;
        ((RequestBuilder) Glide.with(context).load(programThumb).centerCrop())
                .into((AppCompatImageView) holder.itemView.findViewById(ViewIds.program_img));

        // Each lookup is checked for null, so a row layout that lacks one of these ids throws at
        // bind time.
        TextView programDesc = (TextView) holder.itemView.findViewById(ViewIds.program_desc);
        Intrinsics.checkNotNullExpressionValue(programDesc, "holder.itemView.program_desc");
        programDesc.setText(programs.get(position).title);

        TextView programDate = (TextView) holder.itemView.findViewById(ViewIds.program_date);
        Intrinsics.checkNotNullExpressionValue(programDate, "holder.itemView.program_date");

        // The view named program_date receives the expertise level.
        programDate.setText(programs.get(position).expertiseLevel);

        TextView programDuration = (TextView) holder.itemView.findViewById(ViewIds.program_duration);
        Intrinsics.checkNotNullExpressionValue(programDuration, "holder.itemView.program_duration");
        // The duration is followed by the suffix " days".
        programDuration.setText(StringHelpers.appendTwoAndBuild(new StringBuilder(), programs.get(position).duration, " days"));

        // Each bind sets a new listener that replaces the old one on the recycled row.
        holder.itemView.setOnClickListener(new ProgramClickListener(this, position));

        // The free banner is set in both branches because rows are recycled.
        if (programs.get(position).freeToAccess) {
            LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(ViewIds.free_banner_lyt);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.itemView.free_banner_lyt");
            ViewUtils.show((View) linearLayout);
        } else {
            LinearLayout linearLayout2 = (LinearLayout) holder.itemView.findViewById(ViewIds.free_banner_lyt);
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "holder.itemView.free_banner_lyt");
            ViewUtils.hide((View) linearLayout2);
        }

        // A count of 1 reads "1 Offer Available" and 2 or more reads, for example, "3 Offers
        // Available". Zero or less takes the other branch.
        if (programs.get(position).numberOfCurrentAvailableOffers > 0) {
            LinearLayout linearLayout3 = (LinearLayout) holder.itemView.findViewById(ViewIds.offers_banner_lyt);
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "holder.itemView.offers_banner_lyt");
            ViewUtils.show(linearLayout3);
            if (programs.get(position).numberOfCurrentAvailableOffers > 1) {
                TextView textView = (TextView) holder.itemView.findViewById(ViewIds.available_offers);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.available_offers");
                textView.setText(String.valueOf(programs.get(position).numberOfCurrentAvailableOffers)
                        + " Offers Available");
            } else {
                TextView textView2 = (TextView) holder.itemView.findViewById(ViewIds.available_offers);
                Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.available_offers");
                textView2.setText(String.valueOf(programs.get(position).numberOfCurrentAvailableOffers)
                        + " Offer Available");
            }
        } else {
            LinearLayout linearLayout4 = (LinearLayout) holder.itemView.findViewById(ViewIds.offers_banner_lyt);
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "holder.itemView.offers_banner_lyt");
            ViewUtils.hide((View) linearLayout4);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row view is checked for null before the holder wraps it.
        View view =  StringHelpers.inflate(parent, "parent", R.layout.programs_recycler_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ProgramViewHolder(view);
    }

    /**
     * Stores the position from bind time. The program is looked up at that index only when the
     * bundle is built.
     */
    public final class ProgramClickListener implements View.OnClickListener {

        public final ViewAllProgramAdapter adapter;
        /**
         * The adapter position at bind time, not the holder's current one.
         */
        public final int position;

        public ProgramClickListener(ViewAllProgramAdapter adapter, int i) {
            this.adapter  = adapter;
            this.position = i;
        }

        public final void onClick(View view) {
            // The id lookup is left to the initializer, so an index that is no longer in the list
            // throws only when the initializer runs.
            ViewUtils.openActivity(adapter.context, ProgramActivity.class, false, false, new ProgramBundleInitializer(this));
        }


        /**
         * Puts the program id under the key ProgramId, reading the list at the stored position
         * when invoked.
         */
        public final class ProgramBundleInitializer extends Lambda implements Function1 {
            public final ProgramClickListener listener;

            public ProgramBundleInitializer(ProgramClickListener listener) {
                // Arity 1: the initializer takes the Bundle.
                super(1);
                this.listener = listener;
            }

            /**
             * The untyped entry point casts its argument to Bundle, delegates, and returns Unit.
             */
            public Object invoke(Object o) {
                invoke((Bundle)o);
                return Unit.INSTANCE;
            }

            public final void invoke(Bundle receiver$0) {
                Intrinsics.checkNotNullParameter(receiver$0, "$receiver");
                receiver$0.putInt("ProgramId", listener.adapter.programs.get(listener.position).programId);
            }
        }
    }

    /**
     * Holds no view references; binding looks views up from itemView every time.
     */
    public final class ProgramViewHolder extends RecyclerView.ViewHolder {
        public ProgramViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }

    }
}
