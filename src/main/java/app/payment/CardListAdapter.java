/*
 * Shows saved payment profiles as radio-button rows, each with its masked card number and a
 * card-type logo, and checks the row whose position equals selectedIndex. Each bind tags the
 * button with its position and the row view with its PaymentProfile, so the click listener built
 * with this adapter can find the tapped row. While selectionCleared is true, every bound row is
 * unchecked instead.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.callback.ErrorListener;
import app.sync.WorkoutHelper;
import billing.payment.PaymentProfile;

import com.almevik.trainnr.member.R;

import java.util.List;

public final class CardListAdapter extends RecyclerView.Adapter {
    public boolean selectionCleared = false;
    public final ErrorListener onCardSelected;
    /**
     * Starts at 0, so on the first bind the first row is checked, which matches the observer
     * preselecting the first saved card.
     */
    public int selectedIndex;
    public final List<PaymentProfile> items;

    public CardListAdapter(Context context, ErrorListener onCardSelected,  List<PaymentProfile> items) {
        super();
        this.onCardSelected = onCardSelected;
        this.items = items;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.saved_card_item, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioButton button = holder.itemView.findViewById(ViewIds.card);
        button.setText(items.get(position).maskedCardNumber);
        // The tag holds the adapter position, which lets click handling map a button back to its
        // entry in items.
        button.setTag(position);
        holder.itemView.setTag(R.string.saved_card_tag, items.get(position));
        int drawablecard = WorkoutHelper.companion.cardLogoResource(items.get(position).cardType);
        button.setCompoundDrawablesWithIntrinsicBounds(drawablecard, 0, 0, 0);
        holder.itemView.setOnClickListener(new PaymentProfileClickListener(this));
        // Clearing takes priority over selectedIndex, and the listener receives null once for each
        // row bound while the flag is set.
        if (selectionCleared) {
            button.setChecked(false);
            onCardSelected.onError(null);
        } else
            button.setChecked(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {
        public CardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
