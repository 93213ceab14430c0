/*
 * Drives endless scrolling of a section's card slider. When the selected card is the last one, it
 * checks the section name and, for "Recommended" or "Trending", requests the next page of ten
 * programs. It observes that request with the matching observer under the fragment's view
 * lifecycle, and other section names fetch nothing. The section's loading flag on the shared
 * adapter blocks a second request while one is pending, and the observers clear it once the fetch
 * settles.
 */
package app.discover;

import androidx.recyclerview.widget.RecyclerView;

import com.github.islamkhsh.CardSliderViewPager;
import com.github.islamkhsh.viewpager2.ViewPager2;

import app.binding.ViewIds;
import app.member.repo.DiscoverRequestProvider;

public final class TrendingPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final DiscoverSectionAdapter adapter;
    public final DiscoverSectionAdapter.SectionViewHolder holder;
    public final int position;

    public TrendingPageChangeListener(DiscoverSectionAdapter adapter, DiscoverSectionAdapter.SectionViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onPageSelected(int selectedPage) {
        CardSliderViewPager pager = (CardSliderViewPager) holder.itemView.findViewById(ViewIds.trending_viewPager);
        RecyclerView.Adapter pagerAdapter = pager.getAdapter();
        // Load the next page once the last card is reached
        if (selectedPage == pagerAdapter.getItemCount() - 1) {
            String sectionName = adapter.items.get(position).name;
            switch (sectionName) {
                case "Recommended": {
                    CardSliderViewPager recommendedPager = (CardSliderViewPager) holder.itemView.findViewById(ViewIds.trending_viewPager);
                    ProgramPagerAdapter programsAdapter = (ProgramPagerAdapter) recommendedPager.getAdapter();
                    int size = programsAdapter.movies.programs.size();
                    // The page number comes from the cards already held: 20 cards means pages 1
                    // and 2 are loaded, so page 3 is requested. A count not divisible by ten, such
                    // as 25, means the last page came back short, so no further request is made.
                    int page = size / 10;

                    if (size % 10 == 0 && !adapter.recommendedLoading) {
                        DiscoverRequestProvider.INSTANCE.searchRecommended(page + 1, 10, new Object(), "")
                                .observe(adapter.fragment.getViewLifecycleOwner(),
                                        new RecommendedProgramsObserver<>(adapter, programsAdapter, position));
                    }
                    break;
                }
                case "Trending": {
                    CardSliderViewPager trendingPager = (CardSliderViewPager) holder.itemView.findViewById(ViewIds.trending_viewPager);
                    ProgramPagerAdapter programsAdapter = (ProgramPagerAdapter) trendingPager.getAdapter();
                    int size = programsAdapter.movies.programs.size();
                    int page = size / 10;

                    if (size % 10 == 0 && !adapter.trendingLoading) {
                        // Same page arithmetic as the recommended branch but with fetchPrograms
                        // and trendingLoading, so the two sections page independently of each
                        // other.
                        DiscoverRequestProvider.INSTANCE.fetchPrograms(page + 1, 10, true)
                                .observe(adapter.fragment.getViewLifecycleOwner(),
                                        new TrendingProgramsObserver<>(adapter, programsAdapter, position));
                    }
                    break;
                }
            }
        }
    }
}
