/*
 * Stores one ProgramDetail in the local database, running on the IO dispatcher so callers can
 * invoke it from the main thread.
 */
package app.base.ui

import android.content.Context
import app.course.model.ProgramDetail
import app.data.dao.WorkoutDaoImpl
import app.sync.NetworkErrorHelper
import com.almevik.trainnr.member.db.AlmevikDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveProgramsToLocalAction(val scope: CoroutineScope, val workout:ProgramDetail) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The context comes from NetworkErrorHelper, not from the caller.
            val context: Context = NetworkErrorHelper.context
            val workoutDao = AlmevikDatabase.getInstance(context).workoutDao()
            AlmevikDatabase.getInstance(context).circuitDao()
            // If the workout DAO is null, the insert is skipped without an error.
            workoutDao?.apply {
                (this as WorkoutDaoImpl).insertWorkout(workout)
            }
        }
    }
}
