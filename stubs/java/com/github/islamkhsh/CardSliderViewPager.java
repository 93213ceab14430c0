// Stand-in for com.github.islamkhsh.CardSliderViewPager from the CardSlider library
// (com.github.islamkhsh:cardslider), which no served Maven package provides. Only the members the app
// calls: a ViewPager2 (see viewpager2/ViewPager2.java) with the card look values that a page
// transformer reads (shadows, alpha and scale of the cards beside the current one).
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;

import com.github.islamkhsh.viewpager2.ViewPager2;

public class CardSliderViewPager extends ViewPager2 {
    /**
     * These values are only stored: nothing here installs a transformer that reads them, while the
     * library's pager sets its own to scale, fade and shadow the side cards.
     */
    private float smallScaleFactor = 1f;
    private float smallAlphaFactor = 1f;
    private float baseShadow;
    private float minShadow;

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's defaults: full size and opacity, a 2dp card shadow.
        baseShadow = 2 * context.getResources().getDisplayMetrics().density;
        minShadow = baseShadow * smallScaleFactor;
    }

    public float getSmallScaleFactor() {
        return smallScaleFactor;
    }

    public void setSmallScaleFactor(float value) {
        smallScaleFactor = value;
    }

    public float getSmallAlphaFactor() {
        return smallAlphaFactor;
    }

    public void setSmallAlphaFactor(float value) {
        smallAlphaFactor = value;
    }

    public float getBaseShadow() {
        return baseShadow;
    }

    public void setBaseShadow(float value) {
        baseShadow = value;
    }

    public float getMinShadow() {
        return minShadow;
    }

    public void setMinShadow(float value) {
        minShadow = value;
    }
}
