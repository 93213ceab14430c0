/*
 * Holds the survey's server results and the user's selections: program types, expertise levels and
 * goals, each with its own LiveData, plus selection holders and UI flags. LoginSetObserver,
 * ResetValueObserver, ProfileValueObserver and PostValueObserver set the results. hasAllAnswers
 * compares the number of selections with the number of expertise levels the server returned.
 */
package app.viewmodel;

import app.model.GenericResponseModel;
import app.data.request.ListOfSelectedExpertise;
import app.data.request.ListOfSelectedGoals;
import app.data.request.ListOfSelectedProgramTypes;
import app.course.model.ProgramGoalsResponse;
import app.course.model.ProgramType;
import app.course.model.ProgramTypeExpertiseLevel;
import app.course.model.ProgramTypeExpertiseLevelResponse;
import app.course.model.ProgramTypeResponse;
import app.session.SessionManager2;
import app.webservice.Resource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyViewModel extends ViewModel {

    public MutableLiveData<Resource<ProgramTypeResponse>> discardReasons = new MutableLiveData<>();
    public MutableLiveData<Resource<ProgramTypeExpertiseLevelResponse>> feedbackMeta = new MutableLiveData<>();
    public MutableLiveData<Resource<ProgramGoalsResponse>> answers = new MutableLiveData<>();
    public MutableLiveData<Resource<GenericResponseModel>> feedbackResult = new MutableLiveData<>();
    public MutableLiveData<List<ProgramType>> feedbackItems = new MutableLiveData<>();
    public MutableLiveData<Boolean> submitEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public ListOfSelectedProgramTypes reasonList = new ListOfSelectedProgramTypes(new ArrayList<>());
    public ListOfSelectedExpertise typeList = new ListOfSelectedExpertise(new ArrayList<>());
    /**
     * The user id is read from the session once, when the ViewModel is constructed; a later login
     * does not update it.
     */
    public ListOfSelectedGoals surveyState = new ListOfSelectedGoals(new ArrayList<>(), SessionManager2.instance.getAuthUserId());
    public int selectedCount;

    /**
     * Returns true only when the selection list is non-empty and its size equals the number of
     * expertise levels in the latest feedbackMeta value. Example: 3 selections against 3 levels
     * gives true, and 2 against 3 gives false; with no result yet, no data or no level list, it
     * also returns false.
     */
    public final boolean hasAllAnswers() {
        Collection<?> selected = this.typeList.selectedTypeAndLevel;
        if (selected == null || selected.isEmpty()) {
            return false;
        }
        int size = this.typeList.selectedTypeAndLevel.size();
        Resource<ProgramTypeExpertiseLevelResponse> resource = this.feedbackMeta.getValue();
        Integer num = null;
        if (resource != null) {
            ProgramTypeExpertiseLevelResponse programTypeExpertiseLevelResponse = (ProgramTypeExpertiseLevelResponse) resource.data;
            if (programTypeExpertiseLevelResponse != null) {
                List<ProgramTypeExpertiseLevel> list = programTypeExpertiseLevelResponse.expertiseLevels;
                if (list != null) {
                    num = Integer.valueOf(list.size());
                }
            }
        }
        if (num == null) {
            return false;
        }
        Intrinsics.checkNotNull(num);
        return size == num.intValue();
    }
}
