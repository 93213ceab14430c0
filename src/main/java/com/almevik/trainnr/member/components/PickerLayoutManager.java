/*
 * Horizontal linear layout manager for a picker. After each horizontal scroll and each layout it
 * scales and fades the children by their distance from the middle. When scrolling settles, it
 * reports the child with the largest scale to centerListener. In vertical orientation it does not
 * scroll horizontally at all.
 */
package com.almevik.trainnr.member.components;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PickerLayoutManager extends LinearLayoutManager {

    public float shrinkFactor = 0.66f;

    public float falloffFraction = 0.90f;

    public boolean fadeEnabled = true;

    public PickerLayoutManager.OnCenterItemListener centerListener;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && centerListener != null) {
            float maxScale = 0;
            int selectedIndex = 0;
            // The strict comparison keeps the first child among equal scales. With no children,
            // getChildAt returns null and nothing is reported.
            for (int index = 0; index < getChildCount(); index++) {
                if (maxScale < getChildAt(index).getScaleY()) {
                    maxScale = getChildAt(index).getScaleY();
                    selectedIndex = index;
                }
            }

            View view = getChildAt(selectedIndex);
            if (view != null) {
                centerListener.onItemCentered(view);
            }
        }
    }

    public void applyScaleEffect() {
        float mid = getWidth() / 2.0f;
        float distanceToCenterFactor = mid * this.falloffFraction;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            float childMidPoint = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            float distancePct = Math.min(distanceToCenterFactor, Math.abs(mid - childMidPoint));
            // Worked: width 1000 gives mid 500 and a falloff of 450. A child centred at 275 is 225
            // away and scales to 1 - 0.66 * 0.8 * 0.5 = 0.736. Anything 450 or more away reaches
            // the floor of 0.472.
            float scale = 1 + this.shrinkFactor * -0.8f * distancePct / distanceToCenterFactor;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (fadeEnabled) {
                // Only a child exactly in the middle keeps full opacity; every other child gets
                // the same 0.35.
                if (scale < 1) {
                    child.setAlpha(0.35f);
                } else {
                    child.setAlpha(scale);
                }
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            int orig = super.scrollHorizontallyBy(dx, recycler, state);
            applyScaleEffect();
            return orig;
        }
        else return 0;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        applyScaleEffect();
    }

    public interface OnCenterItemListener {
        void onItemCentered(View centeredView);
    }

}
