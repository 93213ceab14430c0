/*
 * ScrollView whose height is capped by the maxHeight attribute of its MaxHeightScrollView
 * styleable. onMeasure swaps the parent's height spec for an at-most spec of that size.
 */
package com.almevik.trainnr.member.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;


public class MaxHeightScrollView extends ScrollView {
    public int maxHeight;

    public MaxHeightScrollView( Context context,  AttributeSet attrs) {
        super(context, attrs);
        if(!this.isInEditMode() && attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.almevik.trainnr.member.R.styleable.MaxHeightScrollView);
            // Index 0 of the styleable, defaulting to 200 pixels; in edit mode or without attrs,
            // maxHeight stays 0.
            this.maxHeight = a.getDimensionPixelSize(0, 200);
            a.recycle();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST: 600 px of content with maxHeight 400
        // measures 400 and scrolls, while 300 px measures 300.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.maxHeight, Integer.MIN_VALUE ));
    }
}
