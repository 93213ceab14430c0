/*
 * Robolectric tests of the program screen while the backend is up. The first test opens program 1
 * and waits for its three workouts. It then presses play on the first workout and polls the
 * backend's Trial list until the program shows up there. The second test checks that the Programs
 * tab lists that trial again after leaving the tab and coming back.
 */
package com.almevik.trainnr.member.view.program;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.model.ProgramList2;
import app.member.repo.BradeToRepository;
import app.member.repo.DiscoverRequestProvider;
import app.webservice.Resource;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.Screens;
import com.almevik.trainnr.member.view.discover.LandingScreenActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The program screen on the backend stand-in's trial program: it shows the program's workouts,
 * and playing the first one starts the free trial, which then shows in My Programs.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramScreenTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void programShowsItsWorkoutsAndPlayStartsTheTrial() throws Exception {
        // Typed as Class<? extends Activity>, so buildActivity returns a plain Activity and the
        // test uses only Activity methods.
        Class<? extends Activity> screen = ProgramActivity.class;
        session.registerAndLogin("program.user@example.com", "secret12");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // ProgramActivity reads the program to show from the "ProgramId" extra.
        intent.putExtra("ProgramId", 1);
        Activity program = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView workouts = program.findViewById(R.id.workout_list);
        // The adapter stays null until the program data arrives, so both conditions are needed to
        // avoid a NullPointerException while polling.
        BackendSession.waitFor(() -> workouts.getAdapter() != null && workouts.getAdapter().getItemCount() == 3);
        assertEquals("Morning Yoga", ((TextView) program.findViewById(R.id.program_title)).getText().toString());

        // A 1080 by 1920 measure and layout makes the RecyclerView create its row views; without
        // it getChildAt(0) below would return null.
        workouts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        workouts.layout(0, 0, 1080, 1920);
        workouts.getChildAt(0).findViewById(R.id.play_workout).performClick();

        BackendSession.waitFor(() -> {
            // Queries the backend directly for programs with status "Trial", asking for the first
            // page of up to 10.
            Resource<ProgramList2> mine = BackendSession.await(BradeToRepository.INSTANCE.fetchProgramsByStatus("Trial", 1, 10, ""));
            // Passes only when exactly one trial exists and it is program 1, so a duplicate trial
            // or a different program both keep the wait going.
            return mine.status == Status.SUCCESS && mine.data.programs.size() == 1 && mine.data.programs.get(0).programId == 1;
        });
    }

    @Test
    public void programsTabListsTheTrialOnEveryVisit() {
        session.registerAndLogin("tabs.user@example.com", "secret12");
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);
        LandingScreenActivity landing = Robolectric.buildActivity(LandingScreenActivity.class).setup().get();
        BottomNavigationView nav = landing.findViewById(R.id.bottom_nav_bar);
        // Waits for the landing screen's first fragment to be attached before any tab is switched.
        BackendSession.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("DiscoverFragment") != null);

        BooleanSupplier trialListed = () -> {
            // Lays out the screen on each poll so getChildCount reflects the rows actually shown.
            Screens.layOut(landing);
            RecyclerView list = landing.findViewById(R.id.my_programs_list);
            return list != null && list.getChildCount() == 1;
        };
        nav.findViewById(R.id.program).performClick();
        BackendSession.waitFor(trialListed);
        nav.findViewById(R.id.more).performClick();
        // Waiting until the list is gone makes sure the Programs page was really torn down, so the
        // second visit tests a freshly built list.
        BackendSession.waitFor(() -> landing.findViewById(R.id.my_programs_list) == null);
        // Back on Programs, the Trial page lists the program again.
        nav.findViewById(R.id.program).performClick();
        BackendSession.waitFor(trialListed);
    }
}
