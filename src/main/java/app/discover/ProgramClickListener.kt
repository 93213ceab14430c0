package app.discover

import android.os.Bundle
import android.view.View
import app.base.ui.BaseActivity
import com.almevik.trainnr.member.view.program.ProgramActivity
import app.util.openActivity

/**
 * position is captured when the listener is built, so it must still index owner.movies.items when
 * the click arrives.
 */
class ProgramClickListener(val owner: ProgramPagerAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        /// Whenever you create a view and launch the program details activity make sure to launch with the program ID
        (owner.context as BaseActivity).openActivity(ProgramActivity::class.java, false, false) {
            this.putInt("ProgramId", owner.movies.programs[position].programId)
        }
    }
}
