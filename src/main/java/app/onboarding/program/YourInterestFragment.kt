/*
 * Lets the user pick program types of interest in a two-column grid and keeps the picks in a view
 * model shared with the host activity. Opening the view starts a program-type fetch from the
 * repository, and its results go to a LoginSetObserver built on that view model. The grid itself
 * is redrawn from the view model's discardReasons LiveData. Each tap adds or removes the item in
 * feedbackItems and its programTypeId in reasonList, then reassigns feedbackItems so its observers
 * are notified. onResume logs a screen_view analytics event.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.member.repo.ProgramTypeRepository
import app.session.SessionManager2
import app.webservice.Status
import app.util.StringHelpers
import app.viewmodel.LoginSetObserver
import app.viewmodel.SurveyViewModel as ProgramTypeVM
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.onboarding.ProgramTypeActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

class YourInterestFragment : Fragment() {
    /**
     * Activity-scoped, so the selections persist for the other fragments of the same activity.
     */
    private lateinit var programTypeVM: ProgramTypeVM
    private lateinit var firebaseAnalytics: FirebaseAnalytics


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_your_interest, container, false)

        programTypeVM = ViewModelProvider(requireActivity()).get(ProgramTypeVM::class.java)

        val programTypesRecycler : RecyclerView = view.findViewById(R.id.program_types_recycler)

        programTypesRecycler.layoutManager = GridLayoutManager(context, 2)
        programTypesRecycler.addItemDecoration(ItemSpacingDecoration())

        // When feedbackItems has no value yet, a new list is started; otherwise the existing list
        // is changed in place and then set back.
        val adapter = InterestsAdapter { item, isSelected ->
            val selectedDiscardReasons = programTypeVM.feedbackItems.value ?: mutableListOf()
            if (isSelected) {
                 selectedDiscardReasons.add(item)
                 programTypeVM.reasonList.listOfProgramTypes.add(item.programTypeId)
            } else {
                selectedDiscardReasons.remove(item)
                programTypeVM.reasonList.listOfProgramTypes.remove(item.programTypeId)
            }

            // Setting the value notifies feedbackItems observers even when it is the same list
            // instance; setValue must run on the main thread.
            programTypeVM.feedbackItems.value = selectedDiscardReasons
        }

        programTypesRecycler.adapter = adapter

        // observeForever keeps this observer registered regardless of the fragment's lifecycle,
        // and a new one is added each time onCreateView runs.
        ProgramTypeRepository.INSTANCE.fetchProgramTypes().observeForever(LoginSetObserver(programTypeVM))

        programTypeVM.discardReasons.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A success without programTypes leaves the grid and the progress
                        // indicator unchanged.
                        if (it.data?.programTypes != null) {
                            (activity as ProgramTypeActivity).dismissLoader()

                            // The whole list is replaced and every cell is redrawn.
                            adapter.interests = it.data.programTypes
                            adapter.notifyDataSetChanged()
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
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())

        // The default screen name is set first, then a screen_view event follows, carrying
        // guest_user when authUserId is -1.
        val bundle = StringHelpers.bundleOf(FirebaseAnalytics.Param.SCREEN_NAME, "Your_Interest")
        firebaseAnalytics.setDefaultEventParameters(bundle)

        val params  = ParametersBuilder()
            .apply {
                val userId = SessionManager2.instance.authUserId
                param("userId", if (userId != -1) userId.toString() else "guest_user")
                param("program_id", "not_applicable ")
                param("program_name", "not_applicable ")
            }
        val custom = StringHelpers.putParams(
            params,
            "screen_name", "Your_Interest",
            "screen_class", "Your_Interest"
        )

        firebaseAnalytics.logEvent("screen_view", custom)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
