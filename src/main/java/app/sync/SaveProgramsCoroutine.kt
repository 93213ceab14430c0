/*
 * Writes one program detail into the local database through the workout DAO, on the IO dispatcher,
 * using NetworkErrorHelper.context, which must already be set.
 */
package app.sync

import app.course.model.ProgramDetail
import com.almevik.trainnr.member.db.AlmevikDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun saveProgramsToLocal(workout: ProgramDetail) {
    Coroutines.io() {
        withContext(Dispatchers.IO) {
            val workoutDao = AlmevikDatabase.getInstance(NetworkErrorHelper.context).workoutDao()
            AlmevikDatabase.getInstance(NetworkErrorHelper.context).paidProgramDao()
            // The safe call skips the insert when the DAO is null.
            workoutDao?.insertWorkout(workout)
        }
    }
}
