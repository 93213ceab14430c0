/*
 * Routes clicks on a MyProfileActivity, and action picks the behaviour: 0 and 1 open the cover or
 * instructor image in a viewer captioned with the profile's full name, 2 shows a tooltip under the
 * contact-number info icon, and 3 to 5 open the edit-info, goals and interest dialogs. The target
 * is cast on each use, so it must be a MyProfileActivity or the cast throws.
 */
package unnamed

import android.graphics.Point
import android.graphics.PointF
import android.text.Html
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ViewIds
import app.base.ui.BaseActivity
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.profile.MyProfileActivity
import de.hdodenhof.circleimageview.CircleImageView
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

class MyProfileClickListener(
        val action: Int,
        val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // The caption joins first and last name with one space; profileLiveData must already
            // hold a profile, since its value is read with !! and throws when null.
            0 -> (target as MyProfileActivity).openImageViewer(
                    (target as MyProfileActivity).findCachedViewById(
                            ViewIds.user_cover_img
                    ) as ImageView,
                    (target as MyProfileActivity).profileLiveData.value!!.firstName + " " + (target as MyProfileActivity).profileLiveData.value!!.lastName
            )
            1 -> (target as MyProfileActivity).openImageViewer(
                    (target as MyProfileActivity).findCachedViewById(ViewIds.instructor_img) as CircleImageView,
                    (target as MyProfileActivity).profileLiveData.value!!.firstName + " " + (target as MyProfileActivity).profileLiveData.value!!.lastName
            )
            2 -> {
                // The contact-number tip below the info icon (xtooltip's Builder.create() and
                // show()).
                val anchor = (target as MyProfileActivity).findCachedViewById(
                        ViewIds.instructor_contact_number_static
                )!!.findViewById<ImageView>(
                        ViewIds.static_header_info
                )
                val tooltip = Tooltip.Builder(target as MyProfileActivity)
                        .anchor(anchor, 0, 0, false)
                        .text((target as MyProfileActivity).getString(
                                R.string.contact_number_tool_tip
                        ))
                        .styleId(R.style.ToolTipAltStyle)
                        .maxWidth((258 * (target as MyProfileActivity).resources.displayMetrics.density).toInt())
                        .arrow(true)
                        .floatingAnimation(null)
                        .closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
                        .overlay(true)
                        .create()
                tooltip.show(anchor, Tooltip.Gravity.BOTTOM, true)
            }
            3 -> MyProfileActivity.showEditBasicInfoDialog(
                    target as MyProfileActivity
            )
            // Unlike the other cases, this one does nothing when the profile or its goal list is
            // still null, so a tap before loading is ignored.
            4 -> (target as MyProfileActivity).profileLiveData.value?.programGoalList?.let { programGoal ->
                MyProfileActivity.showGoalsDialog(
                        (target as MyProfileActivity),
                        programGoal
                )
            }
            5 -> MyProfileActivity.openInterestDialog(
                    (target as MyProfileActivity)
            )
            else -> throw NullPointerException()
        }
    }
}
