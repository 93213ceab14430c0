package com.almevik.trainnr.member.view.instructorprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.member.repo.DiscoverRequestProvider;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.Screens;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.almevik.trainnr.member.view.messaging.ConversationActivity;
import com.almevik.trainnr.member.view.program.ProgramActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Discover: a card of the Instructors row opens that instructor's profile, which finishes loading; its Message button
 * opens the conversation, a program card opens the program, the awards, certificates and expertise open their pop-ups
 * (which close) and an external link opens.
 */
@RunWith(RobolectricTestRunner.class)
public class InstructorProfileTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void instructorCardOpensTheProfile() {
        openFromDiscover();
    }

    @Test
    public void messageOpensTheConversation() {
        // A member subscribed to one of the instructor's programs may write to the instructor.
        session.registerAndLogin("message.member@example.com", "secret12");
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(4)).status);
        InstructorProfileActivityNew profile = openFromDiscover();
        View message = InstructorProfileActivityNew.getBinding(profile).addButton;
        BackendSession.waitFor(message::isShown);
        Screens.layOut(profile);
        int[] at = new int[2];
        message.getLocationOnScreen(at);
        assertTrue("Message is off the screen", at[1] + message.getHeight() <= 1920);
        // Activities are started on one list: drop the landing's start of onboarding (this member has not chosen programs).
        while (shadowOf(profile).getNextStartedActivity() != null) { }
        message.performClick();
        Intent opened = BackendSession.awaitValue(() -> shadowOf(profile).getNextStartedActivity());
        assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void programCardOpensTheProgram() {
        InstructorProfileActivityNew profile = openFromDiscover();
        RecyclerView programs = InstructorProfileActivityNew.getBinding(profile).feedList;
        BackendSession.waitFor(() -> {
            Screens.layOut(profile);
            return programs.getChildCount() > 0;
        });
        programs.getChildAt(0).performClick();
        assertEquals(ProgramActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void awardsCertificatesAndExpertiseOpenPopUpsThatClose() {
        InstructorProfileActivityNew profile = openFromDiscover();
        Screens.layOut(profile);
        // An award, a certificate, and the expertise list's "more" tile (after two expertise rows).
        openAndClose(InstructorProfileActivityNew.getBinding(profile).primaryList.getChildAt(0));
        openAndClose(InstructorProfileActivityNew.getBinding(profile).secondaryList.getChildAt(0));
        openAndClose(InstructorProfileActivityNew.getBinding(profile).tertiaryList.getChildAt(2));
    }

    @Test
    public void externalLinkOpens() {
        InstructorProfileActivityNew profile = openFromDiscover();
        Screens.layOut(profile);
        InstructorProfileActivityNew.getBinding(profile).gridList.getChildAt(0).performClick();
        Intent opened = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://blog.example/ingrid", opened.getDataString());
    }

    /** Taps the item; its pop-up shows, and the close icon of the pop-up's page closes it. */
    private static void openAndClose(View item) {
        item.performClick();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        View window = popUp.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        RecyclerView pages = (RecyclerView) ((ViewPager2) popUp.findViewById(R.id.view_pager)).getChildAt(0);
        pages.getChildAt(0).findViewById(R.id.close_icon).performClick();
        assertFalse(popUp.isShowing());
    }

    private static InstructorProfileActivityNew openFromDiscover() {
        LandingScreenActivity landing = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        RecyclerView rows = landing.findViewById(R.id.programs_list);
        BackendSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // Each section row holds a (hidden unless it is the Instructors row) instructor list; the
        // sections arrive in any order, so each row is scrolled to in turn.
        View card = BackendSession.awaitValue(() -> {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                rows.scrollToPosition(i);
                Screens.layOut(landing);
                RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
                RecyclerView instructors = row == null ? null : row.itemView.findViewById(R.id.instructor_recycle);
                if (instructors != null && instructors.isShown() && instructors.getChildCount() > 0) {
                    return instructors.getChildAt(0);
                }
            }
            return null;
        });
        card.performClick();

        Intent opened = shadowOf(landing).getNextStartedActivity();
        assertEquals(InstructorProfileActivityNew.class.getName(), opened.getComponent().getClassName());
        InstructorProfileActivityNew profile = Robolectric.buildActivity(InstructorProfileActivityNew.class, opened).setup().get();
        TextView bio = InstructorProfileActivityNew.getBinding(profile).titleView;
        BackendSession.waitFor(() -> bio.getText().toString().startsWith("Yoga teacher from Bergen."));
        return profile;
    }
}
