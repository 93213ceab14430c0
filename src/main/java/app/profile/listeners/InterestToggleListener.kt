/*
 * Shows or hides the RadioGroup tied to an interest toggle and keeps the save button in step with
 * the activity's selectedExpertiseIds. Checking reveals and enables the group's buttons and checks
 * the Beginner one. Unchecking hides them, drops their ids from the selection and clears the
 * group.
 */
package app.profile.listeners

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import app.util.enable
import app.util.hide
import app.util.show
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.profile.MyProfileActivity

class InterestToggleListener(
    val activity: MyProfileActivity,
    val view: View
) : CompoundButton.OnCheckedChangeListener
{
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean
    ) {

        // The group comes from the toggle's tag under R.string.selected_radio_group, so this cast
        // fails if that tag was never set.
        val rg = button.getTag(R.string.selected_radio_group) as RadioGroup

        if (isChecked)
        {
            rg.show()
            rg.setAlpha(1f)
            for (rb in rg.children)
            {
                rb.show()
                rb.enable()
                rb.alpha = 1f
                // This matches the visible label exactly, so a button becomes the default level
                // only while its text is Beginner.
                if ((rb as RadioButton).text == "Beginner")
                {
                    rb.isChecked = true;
                }
            }
        } else
        {
            rg.hide()
            for (rb in rg.children)
            {
                // Each button's view id is removed from the selection, so this group's levels no
                // longer count once the interest is off.
                activity.selectedExpertiseIds.remove(rb.id)
                rb.hide()
                rb.alpha = .5f
            }
            rg.clearCheck()
        }

        // Save is hidden and dimmed whenever no expertise id is selected after this change.
        if (activity.selectedExpertiseIds.isEmpty())
        {
            view.findViewById<Button>(R.id.my_interest_save).hide()
            view.findViewById<Button>(R.id.my_interest_save).alpha = .5f
        } else
        {
            view.findViewById<Button>(R.id.my_interest_save).show()
            view.findViewById<Button>(R.id.my_interest_save).alpha = 1f
        }
    }
}
