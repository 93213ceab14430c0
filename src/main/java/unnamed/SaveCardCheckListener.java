/*
 * Reacts to checkbox changes on PaymentsActivity, with the mode picking the action. Mode 0 stores
 * the new-card state in isNewCard and sets whether save_card_check_box is shown, depending on the
 * new state and on whether a saved card is selected. Mode 1 copies the checked state into
 * isRecurring. Any other mode throws NullPointerException.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.almevik.trainnr.member.view.payments.PaymentsActivity;

import app.binding.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtils;

public final class SaveCardCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    /**
     * Cast to PaymentsActivity in both branches.
     */
    public final Object target;

    public SaveCardCheckListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                ((PaymentsActivity) this.target).isRecurring = z;
                return;
            }
            throw null;
        }
        // The box is looked up through findCachedViewById on every change rather than held in a
        // field.
        CheckBox checkBox = (CheckBox) ((PaymentsActivity) this.target).findCachedViewById(ViewIds.save_card_check_box);
        Intrinsics.checkNotNullExpressionValue(checkBox, "save_card_check_box");
        // The box is hidden first. A checked toggle, or an unchecked one with no saved card
        // selected, shows it again below.
        ViewUtils.hide(checkBox);
        PaymentsActivity paymentsActivity = (PaymentsActivity) this.target;
        // isNewCard is stored before the visibility is decided, so the activity sees the new state
        // even in the branch that keeps the box hidden.
        paymentsActivity.isNewCard = z;
        if (z) {
            CheckBox checkBox2 = (CheckBox) paymentsActivity.findCachedViewById(ViewIds.save_card_check_box);
            Intrinsics.checkNotNullExpressionValue(checkBox2, "save_card_check_box");
            ViewUtils.show(checkBox2);
        } else if (paymentsActivity.selectedSavedCard == null) {
            CheckBox checkBox3 = (CheckBox) paymentsActivity.findCachedViewById(ViewIds.save_card_check_box);
            Intrinsics.checkNotNullExpressionValue(checkBox3, "save_card_check_box");
            ViewUtils.show(checkBox3);
        } else {
            CheckBox checkBox4 = (CheckBox) paymentsActivity.findCachedViewById(ViewIds.save_card_check_box);
            Intrinsics.checkNotNullExpressionValue(checkBox4, "save_card_check_box");
            ViewUtils.hide(checkBox4);
        }
    }
}
