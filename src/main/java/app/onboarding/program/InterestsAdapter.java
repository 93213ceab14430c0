/*
 * Shows program types as a grid of multi-select tiles, each with a name, a Glide-loaded icon and a
 * selection marker. The checked state lives on each ProgramType in interests, so the model itself
 * holds the selection. A tap flips that flag, shows or hides the marker on the tapped view, and
 * reports the item and its new state to the listener without refreshing the list. Even and odd
 * positions use two different layouts, both sized to the same fraction of the parent's height.
 */
package app.onboarding.program;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.course.model.ProgramType;

import com.almevik.trainnr.member.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InterestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the tapped item and true when it becomes checked, or false when it becomes
     * unchecked.
     */
    public final Function2<ProgramType, Boolean, Unit> listener;
    public List<ProgramType> interests;
    public final int viewTypeOne;
    public final int viewTypeTwo;

    public InterestsAdapter(Function2<? super ProgramType, ? super Boolean, Unit> function2) {
        this.listener = (Function2<ProgramType, Boolean, Unit>) function2;
        this.interests = new ArrayList<>();
        this.viewTypeOne = 1;
        this.viewTypeTwo = 2;
    }

    /**
     * Alternates layouts by position: 0, 2, 4 get viewTypeOne and 1, 3, 5 get viewTypeTwo.
     */
    public int getItemViewType(int i) {
        return (i % 2 == 0) ? this.viewTypeOne : this.viewTypeTwo;
    }

    /**
     * Each id is the row's position, so an item moved to another index gets a different id.
     */
    public long getItemId(int i) {
        return (long) i;
    }

    public int getItemCount() {
        return this.interests.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Each Intrinsics check throws if its value is null, naming the given string in the
        // message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        InterestsViewHolder interestsViewHolder = (InterestsViewHolder) viewHolder;
        ProgramType programType = this.interests.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(programType, "programType");
        View view = interestsViewHolder.itemView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.program_type_txt);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "itemView.program_type_txt");
        textView.setText(programType.programTypeName);
        // The icon is loaded with no placeholder or error image.
        Glide.with(view.getContext()).load(programType.iconUrl).centerCrop().into((AppCompatImageView) view.findViewById(ViewIds.program_type_img));
        // The marker is set from the model on every bind, so a recycled tile never keeps the
        // previous item's marker; 0 is View.VISIBLE and 8 is View.GONE.
        if (programType.isChecked) {
            ImageView imageView = (ImageView) view.findViewById(ViewIds.selection_img);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "itemView.selection_img");
            imageView.setVisibility(0);
        } else {
            ImageView imageView2 = (ImageView) view.findViewById(ViewIds.selection_img);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "itemView.selection_img");
            imageView2.setVisibility(8);
        }
        // The handler reads interests.get(i) when tapped, using the position captured when this
        // view was bound.
        interestsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // Toggle the selection and show or hide its marker
                interests.get(i).isChecked = !interests.get(i).isChecked;
                // Only this tile's marker is updated directly, instead of notifying the adapter,
                // so the model flag and the visible marker change together without a rebind.
                if (interests.get(i).isChecked) {
                    ImageView selectionImage = (ImageView) interestsViewHolder.itemView.findViewById(ViewIds.selection_img);
                    selectionImage.setVisibility(0);
                    if (listener != null) {
                        listener.invoke(interests.get(i), Boolean.TRUE);
                    }
                } else {
                    ImageView selectionImage = (ImageView) interestsViewHolder.itemView.findViewById(ViewIds.selection_img);
                    selectionImage.setVisibility(8);
                    if (listener != null) {
                        listener.invoke(interests.get(i), Boolean.FALSE);
                    }
                }
            }
        });
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // viewTypeOne inflates interest_grid_item1; every other type inflates interest_grid_item2.
        if (i == this.viewTypeOne) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.interest_grid_item1, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026rid_item1, parent, false)");
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            // Tiles are 29% of the parent's height, truncated: a 1000 px parent gives 290 px
            // tiles.
            layoutParams.height = (int) (((double) viewGroup.getHeight()) * 0.29d);
            inflate.setLayoutParams(layoutParams);
            return new InterestsViewHolder(inflate);
        }
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.interest_grid_item2, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026rid_item2, parent, false)");
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        layoutParams.height = (int) (((double) viewGroup.getHeight()) * 0.29d);
        inflate.setLayoutParams(layoutParams);
        return new InterestsViewHolder(inflate);
    }

    public static final class InterestsViewHolder extends RecyclerView.ViewHolder {
        public InterestsViewHolder(View view) {
            super(view);
        }
    }
}
