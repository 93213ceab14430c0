/*
 * When a button becomes checked, removes the ids of the group's other children from the activity's
 * selectedExpertiseIds list, then adds the checked button's id. It also enables the save button
 * found in parentView and sets it to full opacity. The list is owned by the activity and changed
 * here in place.
 */
package app.profile.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.almevik.trainnr.member.view.profile.MyProfileActivity;

import app.binding.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;

/** Keeps only the checked button of the group selected and enables the save button. */
public final class InterestCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MyProfileActivity activity;
    public final RadioGroup group;
    public final View parentView;

    @Override
    public final void onCheckedChanged(CompoundButton selectedBtn, boolean isChecked) {
        // Uncheck events are ignored; in a radio group an uncheck goes with another button
        // becoming checked, and that check does the update.
        if (isChecked) {
            Iterator<View> iterator = androidx.core.view.ViewGroupKt.iterator(group);
            while (iterator.hasNext()) {
                View child = iterator.next();
                int id = child.getId();
                if (id != selectedBtn.getId()) {
                    // Boxing to Integer makes remove drop the matching value rather than an index.
                    // Ids from outside this group stay: with children 11, 12 and 13 and a list of
                    // [5, 11], checking 12 removes 11 and 13 and then adds 12, giving [5, 12].
                    activity.selectedExpertiseIds.remove(Integer.valueOf(child.getId()));
                }
            }
            ArrayList<Integer> selectedIds = activity.selectedExpertiseIds;
            selectedIds.add(Integer.valueOf(selectedBtn.getId()));
            Button saveButton = (Button) parentView.findViewById(ViewIds.my_interest_save);
            app.util.ViewUtils.enable(saveButton);
            Button saveButtonAgain = (Button) parentView.findViewById(ViewIds.my_interest_save);
            saveButtonAgain.setAlpha(1.0F);
        }
    }

    public InterestCheckListener(MyProfileActivity activity, RadioGroup group, View parentView) {
        this.activity = activity;
        this.group = group;
        this.parentView = parentView;
    }
}
