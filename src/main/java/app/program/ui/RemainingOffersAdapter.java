/*
 * Lists discount offers in a RecyclerView. Each row shows an offer's name, code,
 * price-and-duration line and validity text. A tap hands that row's CurrentDiscount to the
 * ExerciseListener's onExercise. All rows share one layout and a plain holder, and each row's
 * views are looked up again on every bind.
 */
package app.program.ui;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;

import app.base.ui.BaseActivity;
import app.binding.ViewIds;
import app.callback.ExerciseListener;
import app.course.model.CurrentDiscount;
import app.util.StringHelpers;

import java.util.List;

public final class RemainingOffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseActivity activity;
    /**
     * Read at bind time and at click time; the adapter shows whatever this list holds, so a change
     * needs a notify call before the rows are redrawn.
     */
    public final List<CurrentDiscount> remainingOffers;
    /**
     * Not final; the click handler reads this field when it fires, so a replaced listener is
     * picked up by later clicks.
     */
    public ExerciseListener offerSelectListener;

    public RemainingOffersAdapter(BaseActivity baseActivity, List<CurrentDiscount> list,
                                  ExerciseListener exerciseListener) {
        this.activity = baseActivity;
        this.remainingOffers = list;
        this.offerSelectListener = exerciseListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.remaining_offers_item, parent,
                false);
        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(ViewIds.offer_name)).setText(remainingOffers.get(position).offerName);
        ((TextView) holder.itemView.findViewById(ViewIds.offer_code)).setText
                (remainingOffers.get(position).offerCode);

        String durationDetails;
        // With an offerPrice the text uses formattedOfferPrice; without one the fixed text "$0.00"
        // is used. Both fill get_this_pro_for with the offer's durationPeriod, so offerDuration
        // must be non-null in either case.
        if (remainingOffers.get(position).offerPrice != null) {
            durationDetails = activity.getString(
                    R.string.get_this_pro_for, String.valueOf(remainingOffers.get(position).formattedOfferPrice),
                    remainingOffers.get(position).offerDuration.durationPeriod);
            // The string is parsed as HTML. On API 24 (N) and up, the overload taking
            // FROM_HTML_MODE_LEGACY is used; older versions use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((TextView) holder.itemView.findViewById(ViewIds.offer_duration_details)).
                        setText(Html.fromHtml(durationDetails,
                                Html.FROM_HTML_MODE_LEGACY));
            } else {
                ((TextView) holder.itemView.findViewById(ViewIds.offer_duration_details)).
                        setText(Html.fromHtml(durationDetails));
            }
        } else {
            durationDetails = activity.getString(
                    R.string.get_this_pro_for, "$0.00",
                    remainingOffers.get(position).offerDuration.durationPeriod);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ((TextView) holder.itemView.findViewById(ViewIds.offer_duration_details)).
                        setText(Html.fromHtml(durationDetails,
                                Html.FROM_HTML_MODE_LEGACY));
            } else {
                ((TextView) holder.itemView.findViewById(ViewIds.offer_duration_details)).
                        setText(Html.fromHtml(durationDetails));
            }
        }
        ((TextView) holder.itemView.findViewById(ViewIds.offer_validity_txt)).
                setText(activity.
                        getString(R.string.offer_valid_till, remainingOffers.get(position).offerEndDate));
        // The listener captures the position given at bind time, so if the list shifts without a
        // rebind, a tap reports the offer now at that index.
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        offerSelectListener.onExercise(remainingOffers
                                .get(position));
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return remainingOffers.size();
    }

    /**
     * Holds only the row view; binding goes through findViewById each time.
     */
    public static final class OfferViewHolder extends RecyclerView.ViewHolder {
        public OfferViewHolder(View view) {
            super(view);
        }
    }
}
