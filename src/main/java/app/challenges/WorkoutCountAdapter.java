/*
 * Shows the numbers 1 through itemCount in a RecyclerView, one row each, to choose a workout
 * count. Each row is inflated from workout_count_item and shows its position plus one. The same
 * one-based number is set as the tag of both the row and its text view, so code holding either
 * view can read the count back.
 */
package app.challenges;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewIds;

import app.util.StringHelpers;

import com.almevik.trainnr.member.R;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutCountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Fixed at construction, so the row count never changes for this adapter.
   */
  public final int itemCount;

  @Override
  public int getItemCount() {
    return itemCount;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");


    TextView mCurrentText = holder.itemView.findViewById(ViewIds.workouts_count);
    Intrinsics.checkNotNullExpressionValue(mCurrentText,"holder.itemView.workouts_count");
    // Example: position 0 shows "1", and position 4 shows "5".
    mCurrentText.setText(String.valueOf(position + 1));

    holder.itemView.setTag(position + 1);
    ((TextView) holder.itemView.findViewById(ViewIds.workouts_count)).setTag(position + 1);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = StringHelpers.inflate(parent, "parent", R.layout.workout_count_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(view,"view");
    return new WorkoutCountAdapter.WorkoutCountViewHolder(view);
  }

  public WorkoutCountAdapter(int itemCount) {
    this.itemCount = itemCount;
  }


  /**
   * A plain holder with no cached views; binding looks up workouts_count by id on every bind.
   */
  public static final class WorkoutCountViewHolder extends RecyclerView.ViewHolder {
    public WorkoutCountViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
    }
  }
}
