/*
 * Reaches an instructor's profile the way a member does, from the Instructors row of the Discover
 * list on the landing screen, then exercises the profile's taps: Message, a program card, the
 * award, certificate and expertise pop-ups, and an external link. openFromDiscover does the
 * navigation and waits for the bio text, which marks the profile as loaded. The open, shownPage
 * and close helpers handle the pop-ups, which are dialogs holding a ViewPager2. Screens.layOut
 * lays the activity out before any child is read or clicked, since unlaid lists have no children.
 */
package com.almevik.trainnr.member.view.instructorprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.instructor.ProgramAdapter;
import app.member.repo.DiscoverRequestProvider;
import app.ui.binding.CertificateBinding;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Discover: a card of the Instructors row opens that instructor's profile, which finishes loading; its Message button
 * opens the conversation, a program card opens the program, the awards, certificates and expertise open their pop-ups
 * (which page on and close; an award's link opens) and an external link opens.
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
        // Records for program 4 are loaded before the landing opens, and the request must succeed
        // for the member to count as subscribed.
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(4)).status);
        InstructorProfileActivityNew profile = openFromDiscover();
        View message = InstructorProfileActivityNew.getBinding(profile).addButton;
        // The wait lets the button become shown before its position is measured.
        BackendSession.waitFor(message::isShown);
        Screens.layOut(profile);
        int[] at = new int[2];
        message.getLocationOnScreen(at);
        // The button's bottom, its on-screen top plus its height, must not pass 1920 pixels.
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
        // The layout runs inside the poll because the list needs a fresh pass to create children
        // for items that arrived since the last one.
        BackendSession.waitFor(() -> {
            Screens.layOut(profile);
            // Each profile emission loads the programs again, which empties the list while it loads.
            return programs.getChildCount() > 0 && ((ProgramAdapter) programs.getAdapter()).programs != null;
        });
        programs.getChildAt(0).performClick();
        assertEquals(ProgramActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a phone-sized screen, each pop-up as its window lays it out. */
    @Test
    @Config(qualifiers = "w411dp-h731dp-xxhdpi")
    public void awardsCertificatesAndExpertiseOpenPopUpsThatClose() {
        InstructorProfileActivityNew profile = openFromDiscover();
        Screens.layOut(profile);
        // An award: its page reads with its labels, its link label opens the award's link, and it pages on.
        Dialog award = open(InstructorProfileActivityNew.getBinding(profile).primaryList.getChildAt(0));
        ViewPager2 pager = award.findViewById(R.id.view_pager);
        View page = shownPage(pager);
        assertEquals("Association:", ((TextView) page.findViewById(R.id.association_name)).getText().toString());
        View link = page.findViewById(R.id.link_text);
        // A width of zero would leave no text to tap, so the width is checked before the click.
        assertTrue("the link label is empty", link.getWidth() > 0);
        link.performClick();
        assertEquals("https://awards.example/ingrid", shadowOf(profile).getNextStartedActivity().getDataString());
        pager.setCurrentItem(1);
        // Idling the main looper lets the pager settle on page 1 before that page is read.
        ShadowLooper.idleMainLooper();
        // The second page is a certificate page, read through its data binding.
        assertEquals("Norsk Yoga", ((CertificateBinding) DataBindingUtil.getBinding(shownPage(pager))).cerDescription.getText().toString());
        close(award);
        // A certificate, the expertise list's "more" tile (after two expertise rows) and the awards' "View all".
        close(open(InstructorProfileActivityNew.getBinding(profile).secondaryList.getChildAt(0)));
        close(open(InstructorProfileActivityNew.getBinding(profile).tertiaryList.getChildAt(2)));
        close(open(InstructorProfileActivityNew.getBinding(profile).primaryList.getChildAt(2)));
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

    /** Taps the item; its pop-up shows, laid out by its window. */
    private static Dialog open(View item) {
        item.performClick();
        // Idling the main looper runs whatever the click posted, so the pop-up is showing before
        // it is fetched.
        ShadowLooper.idleMainLooper();
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        return popUp;
    }

    /** The pop-up's current page, which has room on the screen. */
    private static View shownPage(ViewPager2 pager) {
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0; the page is looked up
        // there by the current item's position and is null if it has not been laid out.
        View page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem());
        // A page wider than half the display shows that the window gave it real room rather than a
        // collapsed width.
        assertTrue("the pop-up shows no page", page != null && page.getWidth() > page.getResources().getDisplayMetrics().widthPixels / 2);
        return page;
    }

    /** The close icon of the pop-up's current page closes it. */
    private static void close(Dialog popUp) {
        shownPage(popUp.findViewById(R.id.view_pager)).findViewById(R.id.close_icon).performClick();
        // Closing through the current page's icon must dismiss the whole dialog.
        assertFalse(popUp.isShowing());
    }

    private static InstructorProfileActivityNew openFromDiscover() {
        LandingScreenActivity landing = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        // The Discover page's list, once its fragment is in and its sections have arrived.
        RecyclerView rows = BackendSession.awaitValue(() -> {
            RecyclerView list = landing.findViewById(R.id.programs_list);
            // A null result keeps awaitValue polling until the fragment has put the list in and
            // its adapter holds at least one section.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list : null;
        });
        // Each section row holds a (hidden unless it is the Instructors row) instructor list; the
        // sections arrive in any order, so each row is scrolled to in turn.
        View card = BackendSession.awaitValue(() -> {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                // Scrolling to each position and laying the landing out again binds that row,
                // since rows off screen have no view holder.
                rows.scrollToPosition(i);
                Screens.layOut(landing);
                RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(i);
                RecyclerView instructors = row == null ? null : row.itemView.findViewById(R.id.instructor_recycle);
                // Only a shown instructor list with a child counts, which skips the hidden lists
                // of other sections and a list that is still empty.
                if (instructors != null && instructors.isShown() && instructors.getChildCount() > 0) {
                    return instructors.getChildAt(0);
                }
            }
            // When no row qualifies yet, null is returned and the search repeats on the next poll.
            return null;
        });
        card.performClick();

        Intent opened = shadowOf(landing).getNextStartedActivity();
        assertEquals(InstructorProfileActivityNew.class.getName(), opened.getComponent().getClassName());
        InstructorProfileActivityNew profile = Robolectric.buildActivity(InstructorProfileActivityNew.class, opened).setup().get();
        TextView bio = InstructorProfileActivityNew.getBinding(profile).titleView;
        // The bio's opening text is the sign that the profile has finished loading.
        BackendSession.waitFor(() -> bio.getText().toString().startsWith("Yoga teacher from Bergen."));
        return profile;
    }
}
