/*
 * Applies one recommended-programs page fetch to a section's slider. Status ordinal 2 marks the
 * adapter as loading. Ordinal 0 appends the returned programs to the slider's list, refreshes it
 * and advances the section's pageNo. Ordinal 1 clears loading and rewinds the paging counters.
 * Clearing recommendedLoading is what lets TrendingPageChangeListener request the next page.
 */
package app.discover;

import app.course.model.ProgramList;
import app.webservice.Resource;

import androidx.lifecycle.Observer;

public final class RecommendedProgramsObserver<T> implements Observer {
    public final DiscoverSectionAdapter adapter;
    public final ProgramPagerAdapter programsAdapter;
    public final int position;

    @Override
    public void onChanged(Object o) {
        Resource resource = (Resource) o;
        int ordinal = resource.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    adapter.recommendedLoading = true;
                }
            } else {
                adapter.recommendedLoading = false;
                // On code 204 the shared page goes back to 1; otherwise it steps back one but
                // never below 1, so 3 becomes 2 and 1 stays 1. The section's pageNo is reset to 1
                // either way.
                if (resource.code == 204) {
                    adapter.page = 1;
                } else {
                    int page = adapter.page;
                    if (page > 1) {
                        page--;
                        adapter.page = page;
                    }
                }
                adapter.items.get(position).pageNo = 1;
            }
        } else {
            adapter.recommendedLoading = false;
            if (resource.data != null) {
                ProgramList programs = (ProgramList) resource.data;
                programsAdapter.movies.programs.addAll(programs.programs);
                programsAdapter.notifyDataSetChanged();
                adapter.items.get(position).pageNo = adapter.items.get(position).pageNo + 1;
            }
        }
    }

    public RecommendedProgramsObserver(DiscoverSectionAdapter adapter, ProgramPagerAdapter programsAdapter, int position) {
        this.adapter = adapter;
        this.programsAdapter = programsAdapter;
        this.position = position;
    }
}
