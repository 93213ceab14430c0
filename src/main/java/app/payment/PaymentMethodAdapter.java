/*
 * Lists the saved card payment methods as radio rows, each showing the masked card number and the
 * logo for its card type. Clicks go to a SavedCardClickListener built from this adapter. Which row
 * is checked comes from selectedIndex, unless clearPending is set, in which case every bound row
 * is unchecked and the selection listener is told that there is no payment method.
 */
package app.payment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StringHelpers;
import app.binding.ViewIds;
import billing.payment.StripePaymentMethod;
import app.callback.ScheduleListener;
import app.sync.WorkoutHelper;

import com.almevik.trainnr.member.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.CardViewHolder> {
    /**
     * Only the row at this index is checked when bound; an index outside 0 to size-1 leaves every
     * row unchecked.
     */
    public int selectedIndex;
    /**
     * This flag is not reset here. While it stays true, each bind unchecks its row and sends null
     * to the listener.
     */
    public boolean clearPending;
    public final Context context;
    public final ScheduleListener onPaymentSelected;
    /**
     * The list is stored as given, and its size is read live by getItemCount.
     */
    public final List<StripePaymentMethod> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_card_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new CardViewHolder(view);
    }

    public PaymentMethodAdapter(Context context, ScheduleListener onPaymentSelected, List<StripePaymentMethod> items) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(onPaymentSelected, "onPaymentSelected");
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.context = context;
        this.onPaymentSelected = onPaymentSelected;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        RadioButton radioButton = (RadioButton) view.findViewById(ViewIds.card);
        Intrinsics.checkExpressionValueIsNotNull(radioButton, "holder.itemView.card");
        // The card_mask string formats the masked number as its single argument.
        radioButton.setText(this.context.getString(R.string.card_mask, new Object[]{((StripePaymentMethod) this.items.get(position)).maskedCardNumber}));
        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        radioButton = (RadioButton) view.findViewById(ViewIds.card);
        Intrinsics.checkExpressionValueIsNotNull(radioButton, "holder.itemView.card");
        // The row's plain tag holds the position, and its tag under saved_card_tag holds
        // the payment method. The position tag is only refreshed when the row is rebound.
        holder.itemView.setTag(Integer.valueOf(position));
        holder.itemView.setTag(R.string.saved_card_tag, this.items.get(position));
        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        ((RadioButton) view.findViewById(ViewIds.card)).setCompoundDrawablesWithIntrinsicBounds(WorkoutHelper.companion.cardLogoResource(((StripePaymentMethod) this.items.get(position)).cardType), 0, 0, 0);
        // The listener gets the adapter rather than the row data, so the row's tags are what
        // identify the card that was clicked.
        holder.itemView.setOnClickListener(new SavedCardClickListener(this));
        if (this.clearPending) {
            view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            radioButton = (RadioButton) view.findViewById(ViewIds.card);
            Intrinsics.checkExpressionValueIsNotNull(radioButton, "holder.itemView.card");
            radioButton.setChecked(false);
            // This runs once per row bound while the flag is set, so a list of three rows can send
            // null three times.
            this.onPaymentSelected.onSchedule(null);
            return;
        }
        view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        radioButton = (RadioButton) view.findViewById(ViewIds.card);
        Intrinsics.checkExpressionValueIsNotNull(radioButton, "holder.itemView.card");
        // For example, with selectedIndex 2, only the third row is checked. Because the check is
        // applied only when a row is bound, a new index needs a notify before it is shown.
        radioButton.setChecked(position == this.selectedIndex);
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public CardViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
