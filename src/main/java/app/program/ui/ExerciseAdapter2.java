/*
 * Binds each exercise in items to a row showing its thumbnail, title, an "Exercise - N" label, its
 * formatted duration and a play click listener. N is taken from completeList rather than items, so
 * the numbering stays that of the full list when items holds only some of it. Audio exercises swap
 * the rectangular image for a circular profile image. Every bind sets the visibility of both image
 * groups because rows are recycled.
 */
package app.program.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;
import app.course.model.Exercise;
import app.sync.WorkoutHelper;
import app.util.StringHelpers;

import com.bumptech.glide.Glide;
import com.almevik.trainnr.member.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExerciseAdapter2 extends RecyclerView.Adapter<ExerciseAdapter2.ExerciseViewHolder> {
    public final int columnCount;
    public final Context context;
    public final List<Exercise> items;
    public final List<Exercise> completeList;
    public final int rowCount;

    public ExerciseAdapter2(Context context, List<Exercise> items, List<Exercise> completeList, int columnCount, int rowCount) {
        this.context = context;
        this.items = items;
        this.completeList = completeList;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
    }

    @Override
    public int getItemCount() {
        // Row count follows items only; completeList is read just for numbering.
        return this.items.size();
    }


    @Override
    public ExerciseAdapter2.ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringHelpers.inflate(parent, "parent", R.layout.exercise_item_layout_for_video_player, parent, false);
        return new ExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ExerciseViewHolder holder, final int position) {
        // The thumbnail is loaded here for every row, audio ones included; for audio rows this
        // view is hidden further down.
        Glide.with(this.context).load(this.items.get(position).thumbnailUrl).into((ImageView) holder.itemView.findViewById(ViewIds.image));

        TextView textView =


                (TextView) holder.itemView.findViewById(ViewIds.title_text);
        textView.setText((CharSequence) ((Exercise) this.items.get(position)).title);

        textView =


                (TextView) holder.itemView.findViewById(ViewIds.title_number);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Exercise - ");
        // The number is the position among the playable exercises of the complete list.
        Iterable<Exercise> exercises = this.completeList;
        List<Exercise> playableExercises = new ArrayList<>();

        for (Exercise element : exercises) {
            boolean playable;
            Exercise it = element;
            // Playable means a non-null exerciseId and parsedUrl and a false isRepeatAllowed. This test
            // must stay identical to the one below, or a found exercise can be missing here and
            // show number 0.
            if (it.exerciseId == null || it.parsedUrl == null || app.util.ViewUtils.isRepeatAllowed(it)) {
                playable = false;
            } else {
                playable = true;
            }
            if (playable) {
                playableExercises.add(element);
            }
        }

        exercises = this.completeList;
        List<Exercise> candidates = new ArrayList<>();
        // Candidates are built with the same playable test, so any match found below is also in
        // playableExercises.
        for (Exercise element : exercises) {
            boolean playable;
            Exercise it = element;
            if (it.exerciseId == null || it.parsedUrl == null || app.util.ViewUtils.isRepeatAllowed(it)) {
                playable = false;
            } else {
                playable = true;
            }
            if (playable) {
                candidates.add(element);
            }
        }
        Exercise current = null;
        for (Exercise candidate : candidates) {
            // Intrinsics.areEqual compares with equals and accepts nulls, so the match depends on
            // how Exercise defines equality, not on object identity.
            if (Intrinsics.areEqual(candidate, this.items.get(position))) {
                current = candidate;
                break;
            }
        }
        // If the item is not playable, current stays null, indexOf returns -1 and the label reads
        // "Exercise - 0". Example: completeList holds A without exerciseId, then playable B and C;
        // binding C gives playableExercises [B, C], index 1, label "Exercise - 2".
        stringBuilder.append(playableExercises.indexOf(current) + 1);
        textView.setText(stringBuilder.toString());

        textView =


                (TextView) holder.itemView.findViewById(ViewIds.duration_text);
        // Duration formatting is delegated to WorkoutHelper's companion; exerciseDuration is
        // passed unchanged.
        textView.setText(WorkoutHelper.companion.formatDuration(((Exercise) this.items.get(position)).exerciseDuration));
        // The listener keeps the adapter and this bind-time position.
        holder.itemView.setOnClickListener(new PlayClickListener(this, position));
        if (((Exercise) this.items.get(position)).audio) {
            app.util.ViewUtils.show(holder.itemView.findViewById(ViewIds.profile_bg));
            app.util.ViewUtils.show(holder.itemView.findViewById(ViewIds.profile_view));
            ImageView imageView = (ImageView) holder.itemView.findViewById(ViewIds.image);
            app.util.ViewUtils.hide(imageView);
            app.util.ViewUtils.hide(holder.itemView.findViewById(ViewIds.image_bg));
            // Audio rows load the thumbnail again into the circular view, center-cropped, with
            // ic_dummy_profile shown if the load fails.
            Glide.with(this.context).load(this.items.get(position).thumbnailUrl).centerCrop().error(R.drawable.ic_dummy_profile).into((CircleImageView) holder.itemView.findViewById(ViewIds.profile_view));
            // Returning here skips the non-audio visibility settings below; each branch sets all
            // four views so a recycled row never keeps the other kind's layout.
            return;
        }
        app.util.ViewUtils.hide(holder.itemView.findViewById(ViewIds.profile_bg));
        app.util.ViewUtils.hide(holder.itemView.findViewById(ViewIds.profile_view));
        ImageView it3 = (ImageView) holder.itemView.findViewById(ViewIds.image);
        app.util.ViewUtils.show(it3);
        app.util.ViewUtils.show(holder.itemView.findViewById(ViewIds.image_bg));
    }

    public final class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public ExerciseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
