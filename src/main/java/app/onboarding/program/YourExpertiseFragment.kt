/*
 * Shows an onboarding screen with two lists: the program types, and the expertise levels of
 * whichever type is currently picked. Data arrives through feedbackMeta on the activity-scoped
 * SurveyViewModel, and a successful result fills both adapters and clears earlier selections.
 * Tapping a program type shows its levels and stores its index in selectedCount. Tapping a level
 * records it on that type and in typeList, replacing any earlier pick for the same type, then
 * recomputes submitEnabled. Each resume logs a screen-view event to Firebase Analytics.
 */
package app.onboarding.program

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.course.model.ProgramTypeExpertiseLevel
import app.course.model.ProgramTypeExpertiseLevelResponse
import app.data.request.ListOfSelectedExpertise
import app.data.request.SelectedTypeAndLevel
import app.webservice.Resource
import app.webservice.Status
import app.session.SessionManager2
import app.util.StringHelpers
import app.viewmodel.SurveyViewModel

import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class YourExpertiseFragment : Fragment(), TraceFieldInterface {
    lateinit var expertiseViewModel: SurveyViewModel
    /**
     * Holds the program types from the last successful load and starts empty. The level listener
     * indexes into it by selectedCount, so level taps rely on a load having filled it.
     */
    var programTypes: List<ProgramTypeExpertiseLevel> = ArrayList()
    lateinit var firebaseAnalytics: FirebaseAnalytics

    // Tracing is entered without a stored trace
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // A NoSuchFieldError thrown while entering the trace is swallowed, so view creation
            // goes on; exitMethod before the return closes the trace.
            TraceMachine.enterMethod(null, "YourExpertiseFragment#onCreateView", null)
        } catch (e: NoSuchFieldError) { }

// Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_your_expertise, container, false)
        // The view model is scoped to the activity, so typeList, selectedCount and submitEnabled
        // are shared with the host activity and outlive this fragment's view.
        expertiseViewModel = ViewModelProvider(requireActivity()).get(SurveyViewModel::class.java)
        val programTypesRecycler = root.findViewById<RecyclerView>(R.id.program_types_recycler)
        val expertiseRecycler = root.findViewById<RecyclerView>(R.id.expertise_list)

        // Writes the tapped level onto the program type at selectedCount, so that index must name
        // the type whose levels are shown. Example: with selectedCount 1 and a tap giving (2, 7),
        // programTypes[1] gets selectedPosition 2 and selectedExpId 7. Then any entry for its
        // programTypeId is removed and SelectedTypeAndLevel(7, programTypeId) is added, which
        // keeps one entry per type.
        val expertiseLevelListener: (Int, Int) -> Unit = { positionToUnselect: Int, programId: Int ->
            programTypes[expertiseViewModel.selectedCount].selectedPosition = positionToUnselect
            programTypes[expertiseViewModel.selectedCount].selectedExpId = programId
            val programTypeExpertiseLevel = programTypes[expertiseViewModel.selectedCount]
            // Replace an earlier choice for the same program type with the new one
            if (expertiseViewModel.typeList.selectedTypeAndLevel.any { it.programTypeId == programTypeExpertiseLevel.programTypeId }) {
                expertiseViewModel.typeList.selectedTypeAndLevel.remove(
                    expertiseViewModel.typeList.selectedTypeAndLevel.firstOrNull { it.programTypeId == programTypeExpertiseLevel.programTypeId }
                )
            }
            expertiseViewModel.typeList.selectedTypeAndLevel.add(
                SelectedTypeAndLevel(programTypeExpertiseLevel.selectedExpId, programTypeExpertiseLevel.programTypeId)
            )
            expertiseViewModel.submitEnabled.value = expertiseViewModel.hasAllAnswers()
        }
        val expertiseAdapter = ExpertiseAdapter(expertiseLevelListener)
        programTypesRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        expertiseRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Shows the chosen type's levels with its saved selectedPosition, then stores the type's
        // position so later level taps are written to it.
        val programTypeSelectListener: (ProgramTypeExpertiseLevel, Int) -> Unit =
            { expertiseLevel: ProgramTypeExpertiseLevel, position: Int ->
                expertiseAdapter.setExpertiseLevels(expertiseLevel.expertiseLevel, expertiseLevel.selectedPosition)
                expertiseViewModel.selectedCount = position
            }
        val programTypesAdapter = ProgramTypesAdapter(programTypeSelectListener)
        programTypesRecycler.adapter = programTypesAdapter
        expertiseRecycler.adapter = expertiseAdapter
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; a
        // fresh observer is added on the next onCreateView. Null values are ignored.
        expertiseViewModel.feedbackMeta.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            when (it.status) {
                // The loader calls cast activity to ProgramTypeActivity, so any other host throws
                // ClassCastException here.
                Status.LOADING -> {
                    (activity as ProgramTypeActivity).showProgress("Loading...")
                }
                Status.SUCCESS -> {
                    // When the data or its expertiseLevels is null, the observer returns before
                    // dismissing the loader or touching either adapter.
                    val programTypeExpertiseLevels = it.data as ProgramTypeExpertiseLevelResponse?
                    if (programTypeExpertiseLevels?.expertiseLevels == null) return@Observer
                    ((activity as ProgramTypeActivity)).dismissLoader()
                    programTypes = (it.data as ProgramTypeExpertiseLevelResponse?)?.expertiseLevels!!
                    // Each successful load drops earlier selections and restarts on the first
                    // program type; an empty expertiseLevels list shows no levels.
                    expertiseViewModel.typeList = ListOfSelectedExpertise(mutableListOf())
                    programTypesAdapter.selectedPosition = 0
                    programTypesAdapter.programTypes = programTypes
                    programTypesAdapter.notifyDataSetChanged()
                    // Passes -1 instead of a saved position because all selections were just
                    // cleared.
                    expertiseAdapter.setExpertiseLevels(programTypes.firstOrNull()?.expertiseLevel ?: emptyList(), -1)
                    // Pairs with selectedPosition = 0 above, so the highlighted type and the type
                    // that receives level taps both start at index 0.
                    expertiseViewModel.selectedCount = 0
                }
                Status.ERROR -> {
                    (activity as ProgramTypeActivity).dismissLoader()
                }
            }
        })
        TraceMachine.exitMethod()
        return root
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val screenViewParams = StringHelpers.bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME,
            "Your_Expertise"
        )
        // Sets the screen name as a default parameter, so later events from this app instance
        // carry it until it is set again.
        firebaseAnalytics.setDefaultEventParameters(screenViewParams)

        val eventParams = ParametersBuilder()
        val userId = SessionManager2.INSTANCE.getAuthUserId()
        // A user id of -1 is reported as guest_user, and any other id as its decimal string.
        eventParams.param("userId", if (userId != -1) userId.toString() else "guest_user")
        eventParams.param("program_id", "not_applicable ")
        eventParams.param("program_name", "not_applicable ")


        val parameterBundle = StringHelpers.putParams(
            eventParams,
            FirebaseAnalytics.Param.SCREEN_NAME,
            "Your_Expertise",
            FirebaseAnalytics.Param.SCREEN_CLASS,
            "Your_Expertise"
        )

        // Runs on every resume, so returning to this screen logs another SCREEN_VIEW with the
        // parameters built above.
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            parameterBundle
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()

    }

}
