/*
 * Keeps the activity's selectedGoalIds in step with one goal checkbox: checking adds the Long id
 * tagged on the box under R.string.selected_goal, and unchecking removes it.
 */
package app.profile.listeners

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.profile.MyProfileActivity

class GoalToggleListener(
    val activity: MyProfileActivity,
    val checkBox:AppCompatCheckBox
):CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if(isChecked){
            // The contains check keeps each goal id in the list at most once, even across repeated
            // check events.
            if(!activity.selectedGoalIds.contains(checkBox.getTag(R.string.selected_goal) as Long))
                activity.selectedGoalIds.add(checkBox.getTag(R.string.selected_goal) as Long)
        }
        else if(activity.selectedGoalIds.contains(checkBox.getTag(R.string.selected_goal) as Long))
            activity.selectedGoalIds.remove(checkBox.getTag(R.string.selected_goal) as Long)
    }
}
