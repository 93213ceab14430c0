/*
 * Opens SearchActivity in its all-programs mode and types a query. Once the backend answers, it
 * reads the adapter's public programs field by reflection to compare titles. Unlike the other
 * screen tests in this package, no account is registered here, so the search runs without a login
 * step.
 */
package app.browse;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.course.model.ProgramSummary;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Search: typing in the search screen (all programs) lists the matching programs from the backend.
 * SearchActivity opens ProgramActivity (area program).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    @Rule
    public final BackendSession backend = new BackendSession();

    @Test
    public void typedQueryListsMatchingPrograms() throws Exception {
        Class<? extends Activity> screen = com.almevik.trainnr.member.view.common.search.SearchActivity.class;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // This extra selects the scope the screen searches.
        intent.putExtra("FilterType", "AllPrograms");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();

        ((EditText) activity.findViewById(R.id.search)).setText("yoga");
        RecyclerView results = activity.findViewById(R.id.search_recycler);
        // The adapter fills only after the query has reached the backend and come back.
        BackendSession.waitFor(() -> results.getAdapter().getItemCount() > 0);
        List<String> titles = new ArrayList<>();
        // The adapter (app.bradeto.ViewAllProgramAdapter) comes into the build with SearchActivity.
        Object shown = results.getAdapter().getClass().getField("programs").get(results.getAdapter());
        // Each entry is cast to ProgramSummary; an element of any other type fails the test with
        // ClassCastException.
        for (Object program : (List<?>) shown) titles.add(((ProgramSummary) program).title);
        // The whole title list is the failure message, so a failing run shows what was listed.
        assertTrue(titles.toString(), titles.contains("Morning Yoga"));
        // The title "Cardio Blast" does not match the query, so its absence proves the list was
        // filtered rather than showing every program.
        assertFalse(titles.toString(), titles.contains("Cardio Blast"));
    }
}
