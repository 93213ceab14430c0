/*
 * Builds the subscription screen under Robolectric after calling registerAndLogin and
 * markPackagePaid on the BackendSession rule, then waits until its list holds one row. It then
 * clicks that row's renew switch and the OK button of the latest dialog. The test waits for the
 * switch to turn disabled and then expects it unchecked.
 */
package com.almevik.trainnr.member.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Manage subscriptions: a bought package is listed, renewing, and its auto-renew is switched off. */
@RunWith(RobolectricTestRunner.class)
public class PackageCancelTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void packageAutoRenewIsCancelled() {
        session.registerAndLogin("package@example.com", "secret12");
        session.server.markPackagePaid("package@example.com", 1);

        // setup() drives the activity through create, start, resume and visible, so its views
        // exist before the list is looked up.
        ManageSubscriptionActivity screen = Robolectric.buildActivity(ManageSubscriptionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.manage_subscription_list_view);
        BackendSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Without this measure and layout the RecyclerView has no child views yet, and
        // getChildAt(0) would return null.
        View row = layout(list).getChildAt(0);
        assertEquals("All programs", ((TextView) row.findViewById(R.id.manage_subscription_program_name)).getText().toString());
        SwitchCompat renew = row.findViewById(R.id.subscription_indicator);
        assertTrue(renew.isChecked());

        renew.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.err_ok_btn).performClick();
        BackendSession.waitFor(() -> !((SwitchCompat) layout(list).getChildAt(0).findViewById(R.id.subscription_indicator)).isEnabled());
        // The last poll of waitFor has just laid out the list, so its first child can be read here
        // without another layout pass.
        assertFalse(((SwitchCompat) list.getChildAt(0).findViewById(R.id.subscription_indicator)).isChecked());
    }

    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
