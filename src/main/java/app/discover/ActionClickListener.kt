/*
 * Handles clicks on the discover screen's controls, using the action code given at construction.
 * Code 0 opens the overall search, 1 opens the landing screen through the hosting BaseActivity,
 * and 2 retries loading the sections. It reads the fragment's layouts and load methods directly,
 * so the fragment's view must already be created when a click arrives.
 */
package app.discover

import android.content.Intent
import android.view.View
import app.base.ui.BaseActivity
import app.session.SessionManager2
import app.sync.NetworkErrorHelper
import app.util.hide
import app.util.openActivity
import app.util.show
import com.almevik.trainnr.member.view.common.search.OverAllSearchActivity
import com.almevik.trainnr.member.view.discover.LandingScreenActivity

internal class ActionClickListener(private val action: Int, private val target: DiscoverFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                target.startActivity(Intent(target.activity, OverAllSearchActivity::class.java))
            }
            1 -> {
                (target.activity as BaseActivity).openActivity(LandingScreenActivity::class.java, true, false, null)
            }
            // Retry acts only when the network is now available; otherwise the offline layout
            // stays as it is. Guests skip the recommended section, just as in onCreateView.
            2 -> if (NetworkErrorHelper.getInstance().isNetworkAvailable()) {
                show(target.discoverLayout)
                hide(target.networkLayout)
                if (SessionManager2.getInstance().isLoggedIn) {
                    target.loadRecommendedPrograms()
                    target.loadTrendingPrograms()
                    target.loadInstructors()
                } else {
                    target.loadTrendingPrograms()
                    target.loadInstructors()
                }
            }
        }
    }
}
