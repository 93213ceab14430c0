package app.sync;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import q0.s.c.j;

/**
 * Subclasses supply the paging state, and loadMore is never called while loading or after the last
 * page.
 */
public abstract class EndlessScrollListener extends RecyclerView.t {

    public LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        j.e(linearLayoutManager, "layoutManager");
        this.layoutManager = linearLayoutManager;
    }


    public abstract boolean isLastPage();

    public abstract boolean isLoading();
    public abstract void loadMore();

    // Called on scroll; loads the next page once the end of the list is visible.
    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        j.e(recyclerView, "recyclerView");

        int visibleItemCount = this.layoutManager.A();
        int totalItemCount = this.layoutManager.K();
        int firstVisibleItemPosition = this.layoutManager.m1();

        if (!isLoading() && !isLastPage()) {

            // Example: 10 visible from first position 40 with 50 total gives 50 >= 50, which
            // triggers loadMore; a negative first position never does.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                loadMore();
            }
        }
    }
}
