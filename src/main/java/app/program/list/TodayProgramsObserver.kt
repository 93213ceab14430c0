/*
 * Handles each status change of a Resource holding today's programs and updates the holder's
 * fragment and activity. On success it parses the payload into MyPaidProgram objects, asks
 * WorkoutHelper to refresh each one's stored workout, marks programs whose today workout is fully
 * stored or a rest day as available offline, and sets a new ProgramAdapter. On error it stops
 * refreshing, picks a message by response code and shows the empty view. A sync status dismisses
 * the loader and starts a ratings sync.
 */
package app.program.list

import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ViewIds
import app.course.model.MyPaidProgram
import app.data.dao.WorkoutDaoImpl
import app.model.GenericResponseModel
import app.sync.WorkoutHelper
import app.sync.NetworkErrorHelper
import app.webservice.Resource
import app.webservice.Status
import com.google.gson.GsonBuilder

class TodayProgramsObserver<T>(val holder: ProgramsHolder) : Observer<Any> {

    override fun onChanged(t: Any) {
        when ((t as Resource<T>).status) {
            Status.SUCCESS -> {
                holder.fragment.view?.findViewById<SwipeRefreshLayout>(ViewIds.today_swipe_refresh)?.isRefreshing = false
                holder.fragment.emptyView.visibility = View.GONE
                holder.fragment.todayRecyclerView.visibility = View.VISIBLE
                val gson = GsonBuilder().create()
                // The payload is read as a JSON array, and each element becomes one MyPaidProgram.
                val programs: List<MyPaidProgram> = gson.fromJson((t.data as GenericResponseModel?)?.payload, Array<MyPaidProgram>::class.java).toList()
                // ids of programs whose today's workout can be done offline
                val workoutList: MutableList<Int> = mutableListOf()
                programs.forEach { program ->
                    val workout = (holder.activity.database?.workoutDao() as WorkoutDaoImpl?)?.getWorkout(program.programId)
                    workout?.let {
                        WorkoutHelper.companion.refreshWorkoutStatus(holder.activity, program.programId, it)
                    }
                    workout?.workouts?.forEach {
                        if (it.todayWorkout && ( WorkoutHelper.companion.hasCompleteWorkoutData(it.workoutId,
                                        it.workoutScheduleId, holder.activity) || it.restDay)) {
                            // An id can be added once for each matching workout, but duplicates do
                            // no harm because the list is only checked with contains.
                            workoutList.add(workout.programId.toInt())
                        }
                    }
                    // For example, if program 7 has a today workout with restDay set, 7 is added
                    // above, so program 7 is flagged for offline use.
                    if (workoutList.contains(program.programId)) {
                        program.availableOnOffline = true
                    }
                }
                holder.fragment.todayRecyclerView.adapter = ProgramAdapter(holder.activity, programs)

                holder.activity.dismissLoader()
            }
            Status.ERROR -> {
                holder.fragment.view?.findViewById<SwipeRefreshLayout>(ViewIds.today_swipe_refresh)?.isRefreshing = false
                holder.activity.dismissLoader()
                // A code of 500 or more shows the network error, 204 shows nothing, and any other
                // code, such as 404, shows the server message in a dialog.
                when ((t as Resource<T>).code) {
                    in 500..Int.MAX_VALUE -> NetworkErrorHelper.instance.showNetworkError(false)
                    204 -> {

                    }
                    else -> holder.activity.showErrorDialog(t.message)
                }
                // The empty view is shown for every error code, 204 included.
                holder.fragment.emptyView.visibility = View.VISIBLE
                holder.fragment.todayRecyclerView.visibility = View.GONE
            }
            Status.SYNC -> {
                holder.activity.dismissLoader()
                holder.activity.syncProgramRatings {}
            }
            Status.LOADING -> {

            }
        }
    }
}
