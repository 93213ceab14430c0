package app.discover

import android.os.Bundle
import android.view.View
import app.base.ui.BaseActivity
import com.almevik.trainnr.member.view.program.ProgramActivity
import k0.c0.t

/**
 * position is captured when the listener is built, so it must still index owner.movies.items when
 * the click arrives.
 */
class ProgramClickListener(val owner: ProgramPagerAdapter, val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        /// Whenever you create a view and launch the program details activity make sure to launch with the program ID
        t.D0(owner.context as BaseActivity, ProgramActivity::class.java, false, false, { bundle: Bundle ->
            bundle.putInt("ProgramId", owner.movies.items[position].id)
        }, 4)
    }
}
