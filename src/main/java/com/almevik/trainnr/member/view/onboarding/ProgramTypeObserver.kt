/*
 * A LiveData observer that turns a Boolean into the activity's arrow image, enabled or disabled,
 * but only while the pager shows the page its kind is tied to.
 */
package com.almevik.trainnr.member.view.onboarding

import androidx.lifecycle.Observer
import com.almevik.trainnr.member.R

// kind 0 drives the arrow on page 1, kind 1 on page 2.
class ProgramTypeObserver<T>(
    private val kind: Int,
    private val activity: Any
) : Observer<T> {
    /**
     * The activity is cast on every change, so it must be a ProgramTypeActivity, and t must be a
     * Boolean; a kind other than 0 or 1 throws NullPointerException.
     */
    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                val programTypeActivity = activity as ProgramTypeActivity
                // A value that arrives while another page is showing is dropped and is not applied
                // later when that page comes into view.
                if (programTypeActivity.viewPager.currentItem == 1) {
                    if (t as Boolean) {
                        programTypeActivity.imageView.setImageResource(R.drawable.ic_enabled_green_arrow)
                    } else {
                        programTypeActivity.imageView.setImageResource(R.drawable.ic_disabled_arrow)
                    }
                }
            }
            1 -> {
                val programTypeActivity = activity as ProgramTypeActivity
                if (programTypeActivity.viewPager.currentItem == 2) {
                    if (t as Boolean) {
                        programTypeActivity.imageView.setImageResource(R.drawable.ic_enabled_green_arrow)
                    } else {
                        programTypeActivity.imageView.setImageResource(R.drawable.ic_disabled_arrow)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
