/*
 * Scroll listener for paging a RecyclerView with a LinearLayoutManager: subclasses report loading
 * and last-page state and fetch the next page in loadMore.
 */
package app.sync;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        Intrinsics.checkNotNullParameter(linearLayoutManager, "layoutManager");
        this.layoutManager = linearLayoutManager;
    }


    public abstract boolean isLastPage();

    public abstract boolean isLoading();
    public abstract void loadMore();

    // Called on scroll; loads the next page once the end of the list is visible.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");

        int visibleItemCount = this.layoutManager.getChildCount();
        int totalItemCount = this.layoutManager.getItemCount();
        int firstVisibleItemPosition = this.layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {

            // Example: 10 children visible from position 40 of 50 items gives 50 >= 50, so
            // loadMore runs; a position of -1 (nothing visible) never triggers it. Subclasses
            // should report isLoading as true after loadMore, or each further scroll event calls
            // it again.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                loadMore();
            }
        }
    }
}
