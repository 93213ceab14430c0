/*
 * Scales, fades and lowers the elevation of card-slider pages as they move away from a shifted
 * center, reading the limits (minShadow, baseShadow, smallAlphaFactor, smallScaleFactor) from the
 * pager. The shift is fixed once from the pager's padding and the screen width, and every
 * transformPage call feeds the page's distance from it into interpolate.
 */
package app.cardslider

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import com.github.islamkhsh.CardSliderViewPager
import com.github.islamkhsh.viewpager2.ViewPager2
import kotlin.math.abs

class CardPageTransformer(val viewPager: CardSliderViewPager) : ViewPager2.PageTransformer {
    /**
     * Fraction of a page the center is shifted by; e.g. padding 100 + 100 on a 1080 px screen
     * gives 100 / 880 ≈ 0.114.
     */
    val offsetRatio: Float

    init {

        val display = viewPager.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        display.defaultDisplay.getSize(point)

        val padding = (viewPager.paddingEnd + viewPager.paddingStart)
        offsetRatio = ((padding / 2).toFloat()) / (point.x - padding)
    }

    override fun transformPage(page: View, position: Float) {

        if (position.isNaN()) {
            return
        }
        val normalizedPosition = abs(position - offsetRatio)

        // Pages a full page or more from the shifted center get the small values directly, with no
        // blending.
        if (normalizedPosition >= 1) {
            ViewCompat.setElevation(page, viewPager.minShadow)
            page.alpha = viewPager.smallAlphaFactor

            if (viewPager.orientation == 0) {
                page.scaleY = viewPager.smallScaleFactor
                page.scaleX = 1f
            } else {
                page.scaleY = 1f
                page.scaleX = viewPager.smallScaleFactor

            }
        } else {

            ViewCompat.setElevation(page, interpolate(viewPager.minShadow, viewPager.baseShadow, normalizedPosition))
            page.alpha = interpolate(viewPager.smallAlphaFactor, 1f, normalizedPosition)

            if (viewPager.orientation == 0) {
                // At distance 0.5 with smallScaleFactor 0.7 the height scale is (0.7 - 1) * 0.5 +
                // 1 = 0.85.
                page.scaleY = interpolate(viewPager.smallScaleFactor, 1f, normalizedPosition)
                page.scaleX = 1f

            } else {
                page.scaleY = 1f
                page.scaleX = interpolate(viewPager.smallScaleFactor, 1f, normalizedPosition)
            }
        }
    }

    // Linear blend: yields end at fraction 0 and start at fraction 1
    fun interpolate(start: Float, end: Float, fraction: Float): Float {
        return (start - end) * fraction + end
    }
}
