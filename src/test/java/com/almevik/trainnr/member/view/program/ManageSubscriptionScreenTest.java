/*
 * Checks that ManageSubscriptionActivity lists a program after a successful loadRecords(1) request
 * for the member. The test waits for the adapter to hold exactly one item. It then lays the list
 * out so a row view exists, and reads that row's program name.
 */
package com.almevik.trainnr.member.view.program;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.member.repo.DiscoverRequestProvider;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.settings.ManageSubscriptionActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Manage subscriptions lists the program whose free trial was started through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ManageSubscriptionScreenTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void startedTrialIsListed() {
        session.registerAndLogin("subscriber@example.com", "secret12");
        // The screen opens only once this request has succeeded, so the list already has something
        // to show.
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);

        ManageSubscriptionActivity screen = Robolectric.buildActivity(ManageSubscriptionActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.manage_subscription_list_view);
        BackendSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // A RecyclerView builds no child rows until it is measured and laid out, and getChildAt(0)
        // would be null without this. The 1080x1920 size just gives the list room for its row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Morning Yoga", ((TextView) list.getChildAt(0).findViewById(R.id.manage_subscription_program_name)).getText().toString());
        // The empty-state container must be hidden once a subscription is listed.
        assertEquals(View.GONE, screen.findViewById(R.id.no_subscriptions_container).getVisibility());
    }
}
