/*
 * Calls the repositories directly, with no screen, while the BackendSession rule has a server
 * running. Three things are checked: login must leave auth tokens in the session, a started trial
 * must come back from the by-status program query, and a request made after the server stops must
 * end as an ERROR resource.
 */
package app.member.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.course.model.MyPaidProgram;
import app.course.model.ProgramList2;
import app.model.GenericResponseModel;
import app.session.SessionManager2;
import app.webservice.Resource;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's repositories against the backend stand-in (stubs/server). AlmevikApp's start-up sets
 * up the session; the tests only point it at the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoryBackendTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void registeredAccountLogsInWithItsToken() {
        String email = "reg.user@example.com";
        session.registerAndLogin(email, "secret12");
        // The tokens are read from the session singleton, so registerAndLogin must have stored
        // them there.
        assertFalse(SessionManager2.INSTANCE.getAuthTokens().isEmpty());
    }

    @Test
    public void startedTrialShowsInMyPrograms() {
        session.registerAndLogin("trial.user@example.com", "secret12");

        // The trial call is checked first, with the resource's message as failure text, so a later
        // failing step is not mistaken for a missing trial.
        Resource<GenericResponseModel> trial = BackendSession.await(DiscoverRequestProvider.INSTANCE.loadRecords(1));
        assertEquals(trial.message, Status.SUCCESS, trial.status);

        Resource<ProgramList2> mine = BackendSession.await(BradeToRepository.INSTANCE.fetchProgramsByStatus("Trial", 1, 10, ""));
        assertEquals(mine.message, Status.SUCCESS, mine.status);
        // Exactly one program is expected, so a new account has no other program in this status.
        assertEquals(1, mine.data.programs.size());
        MyPaidProgram program = mine.data.programs.get(0);
        assertEquals(1, program.programId);
        assertEquals("Trial", program.subscriptionStatus);
    }

    @Test
    public void requestToAnUnreachableServerEndsInError() {
        session.registerAndLogin("offline.server@example.com", "secret12");
        // The server goes away; the app still thinks it is online.
        session.stop();

        Resource<ProgramList2> mine = BackendSession.await(BradeToRepository.INSTANCE.fetchProgramsByStatus("Trial", 1, 10, ""));
        // The connection failure comes back as a Resource with ERROR status rather than as a
        // thrown exception, so await returns normally.
        assertEquals(Status.ERROR, mine.status);
    }
}
