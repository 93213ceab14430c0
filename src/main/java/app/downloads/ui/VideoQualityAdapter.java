/*
 * Lists video quality options in a RecyclerView, one radio button plus a description per option.
 * Binding copies title, description and the selected flag from each VideoQuality, tags the button
 * with its item, and attaches fresh click and check listeners. Both the bind step and
 * QualityCheckedListener call applyCheckedStyle, which colours the button primary when checked and
 * grey otherwise. Listeners get the items through the button's tag.
 */
package app.downloads.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.videocache.VideoQuality;
import app.util.StringHelpers;

import com.almevik.trainnr.member.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoQualityAdapter extends RecyclerView.Adapter<VideoQualityAdapter.QualityViewHolder> {
    public final Context context;
    /**
     * The adapter keeps this list rather than a copy, so item count and bound values follow
     * whatever the caller holds.
     */
    public final List<VideoQuality> items;

    public VideoQualityAdapter(List<VideoQuality> list, Context context2) {
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(context2, "context");
        this.items = list;
        this.context = context2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public QualityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, as RecyclerView adds the row itself.
        View inflatedView = StringHelpers.inflate(viewGroup, "parent", R.layout.video_quality_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflatedView, "view");
        return new QualityViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(QualityViewHolder qualityViewHolder, int i) {
        Intrinsics.checkNotNullParameter(qualityViewHolder, "holder");
        View view = qualityViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.quality_description);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.quality_description");
        textView.setText(this.items.get(i).description);
        qualityViewHolder.radioButton.setText(this.items.get(i).title);
        // The tag ties the button back to its VideoQuality so listeners can find the chosen item
        // without a position.
        qualityViewHolder.radioButton.setTag(this.items.get(i));
        // The check state is set before this bind attaches its own listeners, so on a recycled row
        // only the previous bind's listener sees this change.
        qualityViewHolder.radioButton.setChecked(this.items.get(i).userSelected);
        View view2 = qualityViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
        ((RadioButton) view2.findViewById(ViewIds.quality_radio_button)).setOnClickListener(new VideoQualityClickListener(this));
        View view3 = qualityViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view3, "holder.itemView");
        ((RadioButton) view3.findViewById(ViewIds.quality_radio_button)).setOnCheckedChangeListener(new QualityCheckedListener(this));
        // Styles the row directly from its current check state, because setChecked above may not
        // have reached this bind's listener.
        applyCheckedStyle(qualityViewHolder.radioButton, qualityViewHolder.radioButton.isChecked());
    }

    /**
     * For example, a checked button gets colorPrimary for both its text and its circle tint. An
     * unchecked one gets grey for both.
     */
    public final void applyCheckedStyle(CompoundButton compoundButton, boolean z) {
        if (z) {
            compoundButton.setTextColor(this.context.getColor(R.color.colorPrimary));
            compoundButton.setButtonTintList(ContextCompat.getColorStateList(this.context, R.color.colorPrimary));
            return;
        }
        compoundButton.setTextColor(this.context.getColor(R.color.grey));
        compoundButton.setButtonTintList(ContextCompat.getColorStateList(this.context, R.color.grey));
    }

    public final class QualityViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;

        public QualityViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            // The radio button is looked up once here and cached, so binding does not search for
            // it again.
            View findViewById = view.findViewById(R.id.quality_radio_button);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<Ra….id.quality_radio_button)");
            this.radioButton = (RadioButton) findViewById;
        }
    }
}
