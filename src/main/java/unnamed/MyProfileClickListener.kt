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
import java.util.Objects

/**
 * Handles profile-screen clicks by action. 0 and 1 open the image viewer for the cover and
 * instructor images, 2 shows the contact-number tooltip, and 3 to 5 open dialogs. The target must
 * be a MyProfileActivity, and any other action throws.
 */
class MyProfileClickListener(
        val action: Int,
        val target: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Requires the profile to be loaded, since a null profile throws here. The caption is
            // first and last name joined by one space, e.g. "Ana Lee".
            0 -> (target as MyProfileActivity).openImageViewer(
                    (target as MyProfileActivity).findCachedViewById(
                            ViewIds.user_cover_img
                    ) as ImageView,
                    (target as MyProfileActivity).profileLiveData.d()!!.firstName + " " + (target as MyProfileActivity).profileLiveData.d()!!.lastName
            )
            1 -> (target as MyProfileActivity).openImageViewer(
                    (target as MyProfileActivity).findCachedViewById(ViewIds.instructor_img) as CircleImageView,
                    (target as MyProfileActivity).profileLiveData.d()!!.firstName + " " + (target as MyProfileActivity).profileLiveData.d()!!.lastName
            )
            2 -> {
                val builder = o0.a.a.a.a.j.b(target as MyProfileActivity)
                val anchor = (target as MyProfileActivity).findCachedViewById(
                        ViewIds.instructor_contact_number_static
                ).findViewById<ImageView>(
                        ViewIds.static_header_info
                )
                builder.d_3 = anchor
                builder.k = false
                builder.a = Point(0, 0)
                builder.c_3 = (target as MyProfileActivity).getString(
                        R.string.contact_number_tool_tip
                )
                val styleId: Number? = R.style.ToolTipAltStyle
                if (styleId != null) {
                    builder.g = 0
                    builder.f = styleId.toInt()
                } else {
                    builder.f = o0.a.a.a.a.f_2.ToolTipLayoutDefaultStyle
                    builder.g = o0.a.a.a.a.d.ttlm_defaultStyle
                }
                // The width is given in dp and converted to pixels, so it scales with screen
                // density.
                builder.e = BaseActivity.dpToPx(258)
                builder.j_3 = true
                builder.i = null
                val closePolicy = o0.a.a.a.a.c.c
                builder.b = closePolicy
                x0.a.a.d("closePolicy: $closePolicy")
                builder.h = true
                if (builder.d_3 == null && builder.a == null) {
                    throw IllegalArgumentException("missing anchor point or anchor view")
                }
                val tooltip = o0.a.a.a.a.j(builder.l, builder)

                val parent = (target as MyProfileActivity).findCachedViewById(
                        ViewIds.instructor_contact_number_static
                ).findViewById<ImageView>(
                        ViewIds.static_header_info
                )
                val gravity = o0.a.a.a.a.j.c.BOTTOM
                // Skipped when tooltip.b is already set; it is set below only once a position is
                // found.
                if (!tooltip.b) {
                    if (tooltip.B) {
                        // When tooltip.B is set, nothing is shown unless the referenced anchor
                        // view can still be resolved.
                        if (tooltip.J?.get() == null) {
                            return
                        }
                    }
                    // Cleared here and set again after the enter animation starts, so the
                    // animation runs at most once per show.
                    tooltip.d_3 = false
                    val windowToken = parent.windowToken

                    // full-screen, translucent window anchored at the top-left corner
                    val params = WindowManager.LayoutParams()
                    params.gravity = 51
                    params.width = -1
                    params.height = -1
                    params.format = -3
                    // focus and touch flags follow the close policy
                    val touchFlags = params.flags or 0x20
                    // 0x20 is FLAG_NOT_TOUCH_MODAL, so touches outside the tooltip reach the
                    // activity. FLAG_NOT_FOCUSABLE (8) is added only when neither p.b() nor p.c()
                    // holds; otherwise it is cleared so the window can take focus.
                    val focusFlags = if (!tooltip.p.b() && !tooltip.p.c()) {
                        touchFlags or 8
                    } else {
                        touchFlags and 8.inv()
                    }
                    // FLAG_NOT_TOUCHABLE (0x10) is added when p.a() is false. The other bits are
                    // ALT_FOCUSABLE_IM, WATCH_OUTSIDE_TOUCH, LAYOUT_NO_LIMITS, LAYOUT_IN_SCREEN
                    // and LAYOUT_INSET_DECOR.
                    params.flags = (if (!tooltip.p.a()) focusFlags or 0x10 else focusFlags) or 0x20000 or 0x40000 or 0x200 or 0x100 or 0x10000
                    params.type = tooltip.g_3
                    params.token = windowToken
                    params.softInputMode = tooltip.h
                    // The hex hash makes each tooltip window's title distinct.
                    params.setTitle("ToolTip:" + Integer.toHexString(tooltip.hashCode()))

                    // Views are built only when no container exists yet. With an existing
                    // container, only the overlay is removed, and only for CENTER gravity.
                    val container = tooltip.j_3
                    if (container != null) {
                        val overlay = tooltip.H
                        if (overlay != null && gravity == o0.a.a.a.a.j.c.CENTER) {
                            container.removeView(overlay)
                            tooltip.H = null
                        }
                    } else {
                        val viewContainer = tooltip.e(tooltip.S)
                        if (tooltip.y && tooltip.H == null) {
                            val newOverlay = o0.a.a.a.a.n(tooltip.S, 0, tooltip.z)
                            tooltip.H = newOverlay
                            newOverlay.setAdjustViewBounds(true)
                            newOverlay.setLayoutParams(ViewGroup.LayoutParams(-2, -2))
                        }
                        val contentView = LayoutInflater.from(tooltip.S).inflate(tooltip.u, viewContainer, false)
                        // When tooltip.t is false, a text view with id text1 is appended, so the
                        // inflated layout must then be a ViewGroup.
                        if (!tooltip.t) {
                            tooltip.L = AppCompatTextView(k0.b.p.c(tooltip.S, tooltip.G))
                            tooltip.L.setId(android.R.id.text1)
                            (contentView as ViewGroup).addView(tooltip.L)
                        }
                        val textView = contentView.findViewById<TextView>(tooltip.v)
                        tooltip.L = textView
                        val background = tooltip.I
                        if (background != null) {
                            textView.setBackground(background)
                        }
                        // Full padding when tooltip.m is set, half otherwise; e.g. n = 16 gives 16
                        // or 8 on every side.
                        if (tooltip.m) {
                            val padding = tooltip.n
                            textView.setPadding(padding, padding, padding, padding)
                        } else {
                            val padding = tooltip.n / 2
                            textView.setPadding(padding, padding, padding, padding)
                        }
                        var text = tooltip.k
                        // Plain text is parsed as HTML; text that is neither Spannable nor String
                        // fails the cast.
                        if (text !is Spannable) {
                            text = Html.fromHtml(text as String)
                        }
                        textView.setText(text)
                        val maxWidth = tooltip.r
                        if (maxWidth != null) {
                            textView.setMaxWidth(maxWidth.toInt())
                        }
                        val typeface = tooltip.s
                        if (typeface != null) {
                            textView.setTypeface(typeface)
                        }
                        val overlay = tooltip.H
                        // The overlay is added before the content so the frame draws it
                        // underneath.
                        if (overlay != null) {
                            viewContainer.addView(overlay, FrameLayout.LayoutParams(-2, -2))
                        }
                        viewContainer.addView(contentView, FrameLayout.LayoutParams(-2, -2))
                        viewContainer.setMeasureAllChildren(true)
                        // A spec of 0 is UNSPECIFIED, so each child takes its natural size, and
                        // GONE children are measured too. This fills in the sizes logged below.
                        viewContainer.measure(0, 0)
                        x0.a.a.c("viewContainer size: " + viewContainer.measuredWidth + ", " + viewContainer.measuredHeight)
                        x0.a.a.c("contentView size: " + contentView.measuredWidth + ", " + contentView.measuredHeight)
                        val listenerTarget: View = tooltip.L
                        val attachListener = o0.a.a.a.a.b()
                        attachListener.a = o0.a.a.a.a.h(tooltip)
                        attachListener.b = o0.a.a.a.a.i(tooltip)
                        // Registered on the text view, so these fire when the tooltip content
                        // attaches to or detaches from its window.
                        listenerTarget.addOnAttachStateChangeListener(attachListener)
                        tooltip.K = contentView
                        tooltip.j_3 = viewContainer
                    }

                    // preferred gravity goes first, the others remain as fallbacks
                    val gravities = ArrayList<o0.a.a.a.a.j.c>()
                    // E.g. [TOP, BOTTOM, LEFT] becomes [BOTTOM, TOP, LEFT]. Removing first keeps
                    // BOTTOM from appearing twice.
                    tooltip.c_3.toCollection(gravities)
                    gravities.remove(gravity)
                    gravities.add(0, gravity)
                    val positions = tooltip.b(parent, tooltip.J?.get(), tooltip.l, gravities, params, true)
                    // A null result leaves the tooltip unshown, with tooltip.b still false.
                    if (positions != null) {
                        tooltip.b = true
                        tooltip.P = positions
                        if (tooltip.B) {
                            if (tooltip.J?.get() != null) {
                                val anchorView = tooltip.J!!.get()!!
                                val detachListener = o0.a.a.a.a.b()
                                detachListener.b = o0.a.a.a.a.m(tooltip)
                                anchorView.addOnAttachStateChangeListener(detachListener)
                                if (tooltip.C) {
                                    anchorView.viewTreeObserver.addOnPreDrawListener(tooltip.O)
                                }
                            }
                        }
                        val textDrawable = tooltip.I
                        if (textDrawable != null) {
                            val positionGravity = positions.g
                            // Here padding is 0 or half of tooltip.n, unlike the text padding
                            // above, which is n or n/2.
                            val padding = if (!tooltip.m) {
                                0
                            } else {
                                tooltip.n / 2
                            }
                            val point: PointF?
                            if (!tooltip.m) {
                                point = null
                            } else {
                                val center = positions.d
                                point = PointF(center.x + positions.a_4, center.y + positions.b)
                            }
                            x0.a.a.c("setAnchor($positionGravity, $padding, $point)")
                            // Drawable state changes only when gravity, padding or point differ,
                            // and the point is stored as a copy.
                            if (positionGravity != textDrawable.l || padding != textDrawable.j_3 || !Objects.equals(textDrawable.i, point)) {
                                textDrawable.l = positionGravity
                                textDrawable.j_3 = padding
                                textDrawable.k = (padding / textDrawable.g_3).toInt()
                                if (point != null) {
                                    textDrawable.i = PointF(point.x, point.y)
                                } else {
                                    textDrawable.i = null
                                }
                                val bounds = textDrawable.bounds
                                // Empty bounds mean the drawable is not laid out yet, so
                                // recomputing is skipped.
                                if (!bounds.isEmpty()) {
                                    val currentBounds = textDrawable.bounds
                                    textDrawable.a(currentBounds)
                                    textDrawable.invalidateSelf()
                                }
                            }
                        }
                        tooltip.d(0.0f, 0.0f)
                        positions.h.packageName = tooltip.S.packageName
                        val viewContainer = tooltip.j_3
                        if (viewContainer != null) {
                            viewContainer.setFitsSystemWindows(tooltip.f_4)
                        }
                        // The window is added with the computed params, whose token came from the
                        // anchor's window.
                        tooltip.a_4.addView(tooltip.j_3, positions.h)
                        if (tooltip.b && !tooltip.d_3) {
                            if (tooltip.E != 0) {
                                tooltip.L.clearAnimation()
                                tooltip.L.startAnimation(AnimationUtils.loadAnimation(tooltip.S, tooltip.E))
                            }
                            tooltip.d_3 = true
                        }
                    }
                }
            }
            3 -> MyProfileActivity.showEditBasicInfoDialog(
                    target as MyProfileActivity
            )
            // Does nothing when the profile or its goal list is null.
            4 -> (target as MyProfileActivity).profileLiveData.d()?.programGoalList?.let { programGoal ->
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
