/*
 * Shows a single-choice list of expertise levels, each row with a Glide-loaded icon, a title, a
 * description and a radio button. The list and the selected index are replaced together through
 * setExpertiseLevels. A tap on a row or on its radio button stores that row's position and reports
 * the position and the level's id to the listener. It then redraws every row, so only the stored
 * position stays checked.
 */
package app.onboarding.program;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.course.model.ExpertiseLevel;

import com.almevik.trainnr.member.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExpertiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Function2<Integer, Integer, Unit> listener;
    public List<ExpertiseLevel> expertiseLevels;
    /**
     * -1 means no selection: no bound position equals it, so every radio button is unchecked.
     */
    public int selectedPosition;

    public ExpertiseAdapter(Function2<? super Integer, ? super Integer, Unit> listener) {
        this.listener = (Function2<Integer, Integer, Unit>) listener;
        expertiseLevels = new ArrayList<>();
        selectedPosition = -1;
    }

    /**
     * Swaps in the caller's list reference and the selection together; a null noOfItem clears the
     * selection. For example, passing 2 checks the third row on the next bind, and a value past
     * the end of the list matches no row.
     */
    public final void setExpertiseLevels(List<ExpertiseLevel> expertiseLevelList, Integer noOfItem) {
        expertiseLevels = expertiseLevelList;

        if (noOfItem == null)
            selectedPosition = -1;
        else
            selectedPosition = noOfItem;
        // A full refresh is used because both the rows and the checked state may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return expertiseLevels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View itemView = ((ExpertiseViewHolder) holder).itemView;
        ExpertiseLevel expertiseLevel = expertiseLevels.get(position);

        // Only rows with a non-empty iconUrl start an image load; others are reset to the placeholder.
        if (!TextUtils.isEmpty(expertiseLevel.iconUrl))
            Glide.with(itemView.getContext())
                    .load(expertiseLevel.iconUrl)
                    .placeholder(R.drawable.ic_l2_overlay)
                    .error(R.drawable.ic_l2_overlay)
                    .centerCrop()
                    .into((AppCompatImageView) itemView.findViewById(ViewIds.expertise_img));
        else {
            // Clearing cancels any pending load on this recycled view, so an icon requested for an
            // earlier row cannot arrive after the placeholder is set.
            Glide.with(itemView.getContext()).clear((AppCompatImageView) itemView.findViewById(ViewIds.expertise_img));
            ((AppCompatImageView) itemView.findViewById(ViewIds.expertise_img)).setImageResource(R.drawable.ic_l2_overlay);
        }

        ((TextView) itemView.findViewById(ViewIds.expertise_type_txt)).setText(expertiseLevel.expertiseLevel);
        ((TextView) itemView.findViewById(ViewIds.expetise_desc_text)).setText(expertiseLevel.description);

        // Both click handlers do the same work with the position captured at bind time, so tapping
        // the row or its radio button gives the same result.
        itemView.setOnClickListener(view -> {
            selectedPosition = position;
            if (listener != null) {
                listener.invoke(position, expertiseLevels.get(position).expertiseLevelId);
            }
            // Rebinding all rows unchecks the previously selected radio button, since checked
            // state is derived only from selectedPosition.
            notifyDataSetChanged();
        });

        ((RadioButton) itemView.findViewById(ViewIds.expertise_chk)).setOnClickListener(view -> {
            selectedPosition = position;
            if (listener != null) {
                listener.invoke(position, expertiseLevels.get(position).expertiseLevelId);
            }
            notifyDataSetChanged();
        });
        ((RadioButton) itemView.findViewById(ViewIds.expertise_chk)).setChecked(selectedPosition == position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expertise_card_view, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each card is 30% of the parent's height, truncated: a 1000 px parent gives 300 px cards.
        layoutParams.height = (int) (parent.getHeight() * 0.3);
        view.setLayoutParams(layoutParams);
        return new ExpertiseViewHolder(view);
    }

    public static final class ExpertiseViewHolder extends RecyclerView.ViewHolder {
        public ExpertiseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
