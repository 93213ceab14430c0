/*
 * Builds the onboarding activity for a logged-in member and feeds a success answer straight into a
 * ResetValueObserver, as if it came from the backend. It then checks that the program-type list
 * and the level list both stay empty.
 */
package com.almevik.trainnr.member.view.onboarding;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.course.model.ProgramTypeExpertiseLevelResponse;
import app.viewmodel.ResetValueObserver;
import app.viewmodel.SurveyViewModel;
import app.webservice.Resource;
import app.webservice.Status;

import com.almevik.trainnr.member.BackendSession;
import com.almevik.trainnr.member.R;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Onboarding's levels page: an answer that lists no program types leaves it empty. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingScreenTest {
    @Rule
    public final BackendSession session = new BackendSession();

    @Test
    public void levelsAnswerWithNoProgramTypesShowsNoLevels() {
        session.registerAndLogin("levels.user@example.com", "secret12");
        ProgramTypeActivity onboarding = Robolectric.buildActivity(ProgramTypeActivity.class).setup().get();
        // The provider is keyed to the activity, so it returns the survey view model held for that
        // activity rather than a new one.
        SurveyViewModel survey = new ViewModelProvider(onboarding).get(SurveyViewModel.class);
        ProgramTypeExpertiseLevelResponse none = new ProgramTypeExpertiseLevelResponse();
        // The list is empty rather than null, so the case under test is an answer with nothing to
        // list.
        none.expertiseLevels = new ArrayList<>();

        // As the page's Next hands on the backend's answer.
        new ResetValueObserver(survey).onChanged(new Resource<>(none, null, Status.SUCCESS));

        RecyclerView levels = onboarding.findViewById(R.id.expertise_list);
        // The types list is looked up through the level list's parent, so both lists come from the
        // same container.
        RecyclerView types = ((View) levels.getParent()).findViewById(R.id.program_types_recycler);
        assertEquals(0, types.getAdapter().getItemCount());
        assertEquals(0, levels.getAdapter().getItemCount());
    }
}
