/*
 * Handles a tap on a play control of an ExerciseAdapter2 row. It sets autoStartNext on the
 * adapter's context, which must be a FullScreenVideoPlayer, then launches the tapped item with the
 * complete list, its loopCount (1 when null) and the adapter's grid size.
 */
package app.program.ui

import android.view.View
import app.course.model.ExercisesList
import com.almevik.trainnr.member.exoplayer.FullScreenVideoPlayer

class PlayClickListener(private val adapter: ExerciseAdapter2, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        (adapter.context as FullScreenVideoPlayer).autoStartNext = true
        (adapter.context as FullScreenVideoPlayer).launchExercise(adapter.items[position],
                ExercisesList(adapter.completeList), false, adapter.items[position].loopCount ?: 1, false, adapter.columnCount, adapter.rowCount, false
        )
    }
}
