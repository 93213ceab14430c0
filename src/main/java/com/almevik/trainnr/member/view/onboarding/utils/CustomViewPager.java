/*
 * Wraps ViewPager so that swiping, touch interception and key-driven page changes can all be
 * switched off by one flag; when the flag is false, each overridden handler returns false without
 * running the ViewPager logic.
 */
package com.almevik.trainnr.member.view.onboarding.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class CustomViewPager extends ViewPager {
    /**
     * Starts false by Java default, so a new pager ignores swipes and keys until
     * setPaggingEnabled(true) is called.
     */
    public boolean pagingEnabled;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean getPaggingEnabled() {
        return pagingEnabled;
    }

    public final void setPaggingEnabled(boolean pagable) {
        pagingEnabled = pagable;
    }

    /**
     * Returning false here leaves touches to the child pages instead of letting the pager claim a
     * drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        if (pagingEnabled) {
            return super.executeKeyEvent(event);
        }
        return false;
    }
}
