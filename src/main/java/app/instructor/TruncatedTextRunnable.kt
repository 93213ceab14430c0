/*
 * Shortens a description that overflows lineLimit lines into a clipped start, an ellipsis,
 * prefixText and a clickable linkText. Tapping the link lifts the line cap, and after the next
 * layout pass the view shows fullText followed by a clickable See Less. Tapping See Less hands
 * fullText back to InstructorProfileActivityNew.showDescription. If the about-me text is then
 * taller than half the screen, it also scrolls back to where the user was when the text was
 * expanded.
 */
package app.instructor

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.instructorprofile.InstructorProfileActivityNew

class TruncatedTextRunnable(
    private val activity: InstructorProfileActivityNew,
    private val lineLimit: Int,
    private val prefixText: String,
    private val linkText: String,
    private val fullText: String
) : Runnable {

    override fun run() {
        // Text within the limit is left exactly as set; line count and getLayout() only reflect
        // the text after the TextView has been laid out, so run() must execute after layout.
        if (this.activity.getBinding().titleView.getLineCount() > this.lineLimit) {
            // This is the offset just past the last character shown on the final allowed line;
            // lines are zero-based, hence lineLimit - 1.
            val lastCharPosition: Int = this.activity.getBinding().titleView
                .getLayout().getLineVisibleEnd(this.lineLimit - 1)

            this.activity.getBinding().titleView.setMaxLines(this.lineLimit)

            val stringBuilder: StringBuilder = StringBuilder()
            stringBuilder.append(prefixText).append(linkText)
            // The arithmetic below keeps length2 plus three fewer characters than fit: with
            // lastCharPosition 200 and prefix plus link 12 long, 200 - 12 + 7 - 10 keeps 185, and
            // three dots plus the 12-character suffix bring it back to 200.
            val length2: Int = stringBuilder.toString().length
            // Leave room for the "..." ellipsis plus the appended link text
            val sub: String = fullText
                .substring(0, lastCharPosition - length2 + 7 - 10)
            val append: StringBuilder = StringBuilder().append(sub)
            val textToDisplay: String = append.append("...").append(prefixText).append(linkText).toString()

            // Expands on tap: it records the current scroll offset, lifts the cap, and posts the
            // text swap so it runs after the view relayouts with unlimited lines.
            val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val scrollPositionY: Int = activity.getBinding().scrollView.getScrollY()
                    activity.getBinding().titleView.setMaxLines(5000)

                    activity.getBinding().titleView.post(object : Runnable {
                        override fun run() {
                            val textToDisplay: String = StringBuilder()
                                .append(fullText).append("  ").append("See Less").toString()

                            val ss: SpannableString = SpannableString(textToDisplay)

                            val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                                override fun onClick(view: View) {
                                    // The scroll check is queued rather than run now, so the
                                    // showDescription call below executes first.
                                    activity.getBinding().scrollView.post(object : Runnable {
                                        override fun run() {
                                            if (activity.findViewById<TextView>(
                                                    R.id.about_me_text
                                                ).getMeasuredHeight().toDouble()
                                                > activity.getWindowManager().defaultDisplay.getHeight().toDouble()
                                                    * 0.5
                                            ) {
                                                val scrollView: NestedScrollView = activity.getBinding().scrollView
                                                // Moves horizontally back to 0 and vertically back
                                                // to the recorded offset over 250 ms; for example,
                                                // recorded 300 and now 900 scrolls by -600.
                                                scrollView.smoothScrollBy(
                                                    scrollView.getScrollX() * -1,
                                                    scrollPositionY - scrollView.getScrollY(),
                                                    250
                                                )
                                            }
                                        }
                                    })
                                    InstructorProfileActivityNew.showDescription(activity, fullText)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.setUnderlineText(false)
                                    ds.setColor(
                                        activity.getColor(com.almevik.trainnr.member.R.color.colorPrimary)
                                    )
                                }
                            }
                            // The span covers the 8 characters of See Less, located by its first
                            // occurrence in the shown text.
                            val lastCharPosition: Int = textToDisplay.indexOf("See Less")
                            ss.setSpan(
                                clickableSpan1,
                                lastCharPosition,
                                lastCharPosition + 8,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            activity.getBinding().titleView.setText(ss)
                            activity.getBinding().titleView.setMovementMethod(
                                LinkMovementMethod.getInstance()
                            )
                        }
                    })
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setUnderlineText(false)
                    ds.setColor(activity.getColor(com.almevik.trainnr.member.R.color.colorPrimary))
                }
            }

            val ss: SpannableString = SpannableString(textToDisplay)
            // The link span covers linkText's length, starting at its first occurrence in the
            // displayed string.
            val linkPosition: Int = textToDisplay.indexOf(linkText)
            ss.setSpan(
                clickableSpan1,
                linkPosition,
                linkPosition + linkText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            this.activity.getBinding().titleView.setText(ss)
            // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan, so
            // neither link would respond; both links also drop the underline and use colorPrimary.
            this.activity.getBinding().titleView.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }
}
