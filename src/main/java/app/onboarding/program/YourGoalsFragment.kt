/*
 * Shows the goals the user can pick for each chosen program type and records the picks in a view
 * model shared with the host activity. A vertical list is filled from the view model's answers
 * LiveData as a flat sequence of program-type headers, each followed by its goals. Each successful
 * load resets the survey state and seeds it with the goals already marked selected. Taps from the
 * adapter add or remove a goal mapping id in that state and recompute the loadingState flag.
 * onResume logs a screen_view analytics event.
 */
package app.onboarding.program

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.model.ProgramGoalsResponse
import app.data.request.ListOfSelectedGoals
import app.session.SessionManager2
import app.webservice.Status
import app.util.StringHelpers
import app.viewmodel.SurveyViewModel as ProgramTypeVM
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

class YourGoalsFragment : Fragment() {
    /**
     * Scoped to the activity, so the survey state and answers are the same instances the
     * activity's other onboarding fragments see.
     */
    private lateinit var programTypeVM: ProgramTypeVM
    /**
     * Mixes program-type strings and goal items in one list, and is assigned only inside the
     * SUCCESS branch below.
     */
    private lateinit var goalsList : MutableList<Any>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_your_goals, container, false)

        programTypeVM = ViewModelProvider(requireActivity()).get(ProgramTypeVM::class.java)

        val goalsRecycler : RecyclerView = view.findViewById(R.id.goals_recycler)

        goalsRecycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // The adapter is built only while the fragment is attached to an activity; its callback
        // receives the tapped goal and its new selection state.
        val adapter = activity?.let { GoalsAdapter(it) { item, isSelected ->
            if (isSelected) {
                programTypeVM.surveyState.programExpertiseGoalsMappingId.add(item.programTypeLevelGoalMappingId)
            } else {
                programTypeVM.surveyState.programExpertiseGoalsMappingId.remove(item.programTypeLevelGoalMappingId)
            }

            // The cast throws if answers holds data of another type. With no data the comparison
            // below is 0 against null and so false; with three program types of which two have a
            // selected goal it is 2 == 3, also false.
            val value = programTypeVM.answers.value?.data as ProgramGoalsResponse?
            val selectedTypes : MutableList<String> = mutableListOf()
            value?.programGoals?.forEach {
                if (it.programGoals.any  { it1 ->
                        it1.selected
                }) {
                   selectedTypes.add(it.programType)
                }
            }

            // true only when every program type has at least one selected goal
            programTypeVM.loadingState.value = selectedTypes.size == value?.programGoals?.size
        } }

        goalsRecycler.adapter = adapter

        // Every host reaching this code must be a ProgramTypeActivity, since each status branch
        // casts to it to show or dismiss the loader.
        programTypeVM.answers.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        if (it.data?.programGoals != null) {
                            (activity as ProgramTypeActivity).dismissLoader()

                            // Each successful load rebuilds the rows and resets surveyState, then
                            // refills it from the goals that are still marked selected.
                            goalsList = mutableListOf()
                            programTypeVM.surveyState = ListOfSelectedGoals(mutableListOf(), SessionManager2.instance.authUserId)
                            // For types A with goals g1, g2 and B with goal g3, the list becomes
                            // [A, g1, g2, B, g3]; the adapter receives it whole and redraws every
                            // row.
                            it.data.programGoals.forEach { item ->
                                goalsList.add(item.programType)
                                item.programGoals.forEach { it1 ->
                                    goalsList.add(it1)
                                    if (it1.selected) {
                                        programTypeVM.surveyState.programExpertiseGoalsMappingId.add(it1.programTypeLevelGoalMappingId)
                                    }
                                }
                            }

                            adapter?.apply {
                                this.goals = goalsList
                                notifyDataSetChanged()
                            }
                        }
                    }

                    Status.LOADING -> {
                        (activity as ProgramTypeActivity).showProgress("Loading...")
                    }

                    Status.ERROR -> {
                        (activity as ProgramTypeActivity).dismissLoader()
                    }
                }
            } else {
                // A null resource is only logged; the loader is left as it was.
                Log.d("IT", "Error")
            }
        })

        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The screen name is set as a default parameter, so it is attached to later events logged
        // through this instance, not only to the screen_view below.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, "Yours_Goals")
        }

        mFirebaseAnalytics.setDefaultEventParameters(bundle)

        val params  = ParametersBuilder()
            .apply {
                // An authUserId of -1 is reported as guest_user instead of a numeric id.
                val userId = SessionManager2.instance.authUserId
                param("userId", if (userId != -1) userId.toString() else "guest_user")
                param("program_id", "not_applicable ")
                param("program_name", "not_applicable ")
            }
        val custom = StringHelpers.putParams(
            params,
            "screen_name", "Yours_Goals",
            "screen_class", "Yours_Goals"
        )

        mFirebaseAnalytics.logEvent("screen_view", custom)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
