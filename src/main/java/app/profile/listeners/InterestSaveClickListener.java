/*
 * Runs on each tap of a goal checkbox. It stores the box's checked state on its ExpertiseGoal,
 * then counts the program types in goalsList that have any selected goal, and sets the Save
 * button's enabled state and opacity from that count.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import app.course.model.ExpertiseGoal;
import app.course.model.ProgramGoalList;

import com.almevik.trainnr.member.R;

import java.util.List;

/**
 * A goal checkbox in the goals dialog: records the goal's new state, then enables Save only when
 * every program type has at least one selected goal (the rule the dialog starts with).
 */
public final class InterestSaveClickListener implements View.OnClickListener {
    public final ExpertiseGoal goal;
    public final List<ProgramGoalList> goalsList;
    public final View view;

    public InterestSaveClickListener(ExpertiseGoal goal, List<ProgramGoalList> goalsList, View view) {
        this.goal = goal;
        this.goalsList = goalsList;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        goal.selected = ((CompoundButton) v).isChecked();
        int completed = 0;
        for (ProgramGoalList programGoals : goalsList) {
            for (ExpertiseGoal g : programGoals.goals) {
                // A null selected counts as unchecked; break stops at the first selected goal, so
                // each type adds at most one.
                if (Boolean.TRUE.equals(g.selected)) {
                    completed++;
                    break;
                }
            }
        }
        Button save = view.findViewById(R.id.my_interest_save);
        // Example: three types with selections in two gives 2 != 3, so Save is disabled at half
        // alpha; an empty goalsList gives 0 == 0, so it is enabled.
        boolean enable = completed == goalsList.size();
        save.setEnabled(enable);
        save.setAlpha(enable ? 1f : 0.5f);
    }
}
