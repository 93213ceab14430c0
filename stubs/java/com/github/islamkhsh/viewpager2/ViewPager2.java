// Stand-in for com.github.islamkhsh.viewpager2.ViewPager2, the ViewPager2 copy bundled in the CardSlider
// library (com.github.islamkhsh:cardslider), which no served Maven package provides. Only what the app
// calls: adapter, orientation, page change callbacks (onPageSelected) and a page transformer. Pages are
// the adapter's items in a RecyclerView that snaps to one page at a time, as ViewPager2 does.
package com.github.islamkhsh.viewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ViewPager2 extends FrameLayout {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;

    /** Callbacks for page changes; the app overrides onPageSelected. */
    public abstract static class OnPageChangeCallback {
        /**
         * Never called by this stub, while ViewPager2 calls onPageScrolled on every scroll step.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    /** Called for each attached page with its position relative to the current page (0 = current). */
    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private PageTransformer pageTransformer;
    private int currentItem = -1;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setClipToPadding(false);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int state) {
                for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageScrollStateChanged(state);
                if (state == RecyclerView.SCROLL_STATE_IDLE) selectPage(findCurrentPage());
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                transformPages();
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * No check on page size here, while ViewPager2 throws when a page does not fill it with
     * match_parent.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        currentItem = -1;
        if (adapter != null && adapter.getItemCount() > 0) selectPage(0);
    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public int getOrientation() {
        return layoutManager.getOrientation();
    }

    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    public int getCurrentItem() {
        return Math.max(currentItem, 0);
    }

    public void setCurrentItem(int item) {
        // Jumps without animation and does not clamp item to the adapter's range; ViewPager2
        // smooth-scrolls by default, clamps the item and does nothing when there are no items.
        recyclerView.scrollToPosition(item);
        selectPage(item);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    public void setPageTransformer(PageTransformer transformer) {
        pageTransformer = transformer;
        transformPages();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // As in ViewPager2, padding goes to the inner list so neighbouring pages show at the sides.
        recyclerView.setPadding(left, top, right, bottom);
    }

    @Override
    public int getPaddingStart() {
        return recyclerView.getPaddingStart();
    }

    @Override
    public int getPaddingEnd() {
        return recyclerView.getPaddingEnd();
    }

    private int findCurrentPage() {
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        return first != RecyclerView.NO_POSITION ? first : layoutManager.findFirstVisibleItemPosition();
    }

    private void selectPage(int position) {
        if (position == RecyclerView.NO_POSITION || position == currentItem) return;
        currentItem = position;
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) callback.onPageSelected(position);
    }

    private void transformPages() {
        if (pageTransformer == null) return;
        int width = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        if (width <= 0) return;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View page = recyclerView.getChildAt(i);
            pageTransformer.transformPage(page, (page.getLeft() - recyclerView.getPaddingLeft()) / (float) width);
        }
    }
}
