/*
 * Shows a grid of instructors, each cell with a circular profile photo, the full name and a short
 * summary of program types, and opens that instructor's profile when tapped. The adapter reads one
 * list that clearInstructors and addInstructors change in place, each followed by a full rebind.
 * Rows are inflated empty and filled entirely in onBindViewHolder, and a tap passes the
 * instructor's userId under the key instructor_profile_id.
 */
package app.bradeto;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.BaseActivity;
import app.binding.ViewIds;
import app.course.model.Instructor;
import app.course.model.InstructorExperience;
import app.util.StringHelpers;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.instructorprofile.InstructorProfileActivityNew;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class InstructorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * activity and context both hold the same constructor argument: context feeds Glide and
     * activity launches the profile screen.
     */
    public final app.base.ui.BaseActivity activity;
    public final app.base.ui.BaseActivity context;
    /**
     * instructors and items both refer to the list given to the constructor, not a copy, so
     * clearing or adding here also changes the caller's list, and getItemCount follows it.
     */
    public List<Instructor> instructors;
    public List<Instructor> items;

    public InstructorAdapter(BaseActivity baseActivity, List<Instructor> items) {
        super();
        Intrinsics.checkNotNullParameter(baseActivity, "baseActivity");
        Intrinsics.checkNotNullParameter(items, "items");

        this.activity = baseActivity;
        this.items    = this.instructors = items;
        this.context  = baseActivity;
    }

    /**
     * Empties the backing list and rebinds every row; addInstructors only appends, so without a
     * clear first new results follow the old ones.
     */
    public final void clearInstructors() {
        this.instructors.clear();
        this.notifyDataSetChanged();
    }

    public final void addInstructors(List<Instructor> instructors) {
        Intrinsics.checkNotNullParameter(instructors, "instructors");
        this.instructors.addAll(instructors);
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.instructors.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        View view = holder.itemView;
        // The photo is center-cropped into the circular image view, and ic_dummy_profile is shown
        // when the load fails.
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context)
                .load(this.instructors.get(position).profileImageUrl))
                .centerCrop()).error(R.drawable.ic_dummy_profile))
                .into((CircleImageView)view.findViewById(ViewIds.instructor_img));
        TextView textView = (TextView)view.findViewById(ViewIds.inst_name);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.inst_name");
        textView.setText((CharSequence) ((Instructor)(instructors.get(position))).firstName + " " + ((Instructor)(instructors.get(position))).lastName);

        // With a null or empty list the summary stays empty; one entry gives its programType, two
        // give both joined by a comma, and more than two give the first two plus the count of the
        // rest, e.g. five entries starting Yoga, HIIT become "Yoga, HIIT + 3".
        StringBuilder instructorExpertise = new StringBuilder();
        List<InstructorExperience> list;

        if ((list = instructors.get(position).instructorExperience) != null) {
            if (!list.isEmpty()) {
                if (list.size() > 2) {
                    instructorExpertise.append(list.get(0).programType)
                            .append(", ").append(list.get(1).programType)
                            .append("" + " + ")
                            .append(list.size() - 2);
                } else if (list.size() > 1) {
                    instructorExpertise.append(list.get(0).programType)
                            .append(", ").append(list.get(1).programType);
                } else if (list.size() > 0) {
                    instructorExpertise.append(list.get(0).programType);
                }

            }
        }

        // The label goes through ViewUtils.invisible when there is no summary and ViewUtils.show
        // otherwise; both branches are needed because a recycled cell may still carry an earlier
        // instructor's state.
        if (((CharSequence)instructorExpertise).length() == 0) {
            TextView textView2 = (TextView)view.findViewById(ViewIds.expert_level_text);
            Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.expert_level_text");
            ViewUtils.invisible((View)textView2);
        } else {
            TextView textView3 = (TextView)view.findViewById(ViewIds.expert_level_text);
            Intrinsics.checkNotNullExpressionValue(textView3, "holder.itemView.expert_level_text");
            ViewUtils.show((View)textView3);
            TextView textView4 = (TextView)view.findViewById(ViewIds.expert_level_text);
            Intrinsics.checkNotNullExpressionValue(textView4, "holder.itemView.expert_level_text");
            textView4.setText((CharSequence)instructorExpertise);
        }

        // The listener reads the list at the position captured during this bind and sends that
        // instructor's userId to InstructorProfileActivityNew.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                Intent intent = new Intent(activity, InstructorProfileActivityNew.class);
                intent.putExtra("instructor_profile_id", instructors.get(position).userId);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Rows come from the instructor_grid_view layout; the holder keeps no view references, so
     * every child is looked up by id on each bind.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View           view        = StringHelpers.inflate(parent, "parent", R.layout.instructor_grid_view, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new InstructorViewHolder(view);
    }

    public final class InstructorViewHolder extends RecyclerView.ViewHolder {

        public InstructorViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");

        }
    }
}
