/*
 * A touch listener that reports every touch as handled, so the touched view never reacts.
 */
package com.almevik.trainnr.member.view.onboarding

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
