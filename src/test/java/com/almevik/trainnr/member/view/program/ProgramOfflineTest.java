package com.almevik.trainnr.member.view.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.course.model.ProgramDetail;
import app.member.repo.DiscoverRequestProvider;
import app.webservice.Resource;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.db.AlmevikDatabase;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Offline, the program screen shows a started program's local copy (the workouts table, as the
 * sync stores it) instead of calling the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramOfflineTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void storedProgramOpensOffline() {
        session.registerAndLogin("offline.member@example.com", "secret12");
        assertEquals(Status.SUCCESS, BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1)).status);
        Resource<ProgramDetail> loaded = BackendSession.await(DiscoverRequestProvider.INSTANCE.getProgramDetails(1));
        assertNotNull(loaded.data);
        AlmevikDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).workoutDao().insertWorkout(loaded.data);
        session.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);

        ProgramActivity program = ProgramBuyGateTest.openProgram(1);
        assertEquals("Morning Yoga", ((TextView) program.findViewById(R.id.program_title)).getText().toString());
        assertEquals(3, ((RecyclerView) program.findViewById(R.id.workout_list)).getAdapter().getItemCount());
        assertEquals(View.GONE, program.findViewById(R.id.buy_button).getVisibility());
    }
}
