/*
 * Binds the discover screen's vertical list of sections, where each ProgramLists item's type picks
 * one of two layouts inside the same inflated row. "Program" rows show a titled card slider fed by
 * the item's own program adapter; any other type shows a horizontal list fed by its trainer
 * adapter. Each bind also wires the "view all" tap and, for program rows, a page-change listener
 * that fetches more cards. The page counter and the two loading flags are mutable state shared
 * with those listeners and the fetch observers.
 */
package app.discover;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;
import com.github.islamkhsh.CardSliderViewPager;

import app.binding.ViewIds;
import app.course.model.ProgramLists;
import app.util.StringHelpers;
import app.util.ViewUtils;

import java.util.List;

public final class DiscoverSectionAdapter extends RecyclerView.Adapter {
    /**
     * Set while a recommended fetch is pending so TrendingPageChangeListener starts no second one;
     * RecommendedProgramsObserver clears it.
     */
    public boolean recommendedLoading;
    public boolean trendingLoading;
    public final Context context;
    public final List<ProgramLists> items;
    /**
     * Shared counter that both program observers reset or step back after a fetch with status
     * ordinal 1. Each section's own page number lives in its item's pageNo.
     */
    public int page;
    public final DiscoverFragment fragment;

    public DiscoverSectionAdapter(Context context, List<ProgramLists> items, int page, DiscoverFragment fragment) {
        this.context = context;
        this.items = items;
        this.page = page;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SectionViewHolder holder = (SectionViewHolder) viewHolder;
        // Both views sit in the same row layout, so each branch must show one and hide the other.
        // Otherwise a recycled row would keep the previous section's visibility.
        if ("Program".equals(items.get(position).type)) {
            LinearLayout program = (LinearLayout) holder.itemView.findViewById(ViewIds.program);
            ViewUtils.show(program);
            LinearLayout trainer = (LinearLayout) holder.itemView.findViewById(ViewIds.trainer);
            ViewUtils.hide(trainer);
            TextView title = (TextView) holder.itemView.findViewById(ViewIds.title_txt);
            title.setText(items.get(position).name);

            CardSliderViewPager pager = (CardSliderViewPager) holder.itemView.findViewById(ViewIds.trending_viewPager);
            // TrendingPageChangeListener casts this slider's adapter to ProgramPagerAdapter, so a
            // Program item's program field must be one.
            pager.setAdapter(items.get(position).program);
            View programView = (LinearLayout) holder.itemView.findViewById(ViewIds.program);
            ((TextView) programView.findViewById(ViewIds.program_view_all)).setOnClickListener(new ProgramViewAllClickListener(this, position));
            CardSliderViewPager trendingPager = (CardSliderViewPager) holder.itemView.findViewById(ViewIds.trending_viewPager);
            TrendingPageChangeListener pageChangeListener = new TrendingPageChangeListener(this, holder, position);
            trendingPager.registerOnPageChangeCallback(pageChangeListener);
        } else {
            LinearLayout program = (LinearLayout) holder.itemView.findViewById(ViewIds.program);
            ViewUtils.hide(program);
            LinearLayout trainer = (LinearLayout) holder.itemView.findViewById(ViewIds.trainer);
            ViewUtils.show(trainer);
            RecyclerView instructors = (RecyclerView) holder.itemView.findViewById(ViewIds.instructor_recycle);
            instructors.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            RecyclerView instructorList = (RecyclerView) holder.itemView.findViewById(ViewIds.instructor_recycle);
            instructorList.setAdapter(items.get(position).trainer);
            ((TextView) holder.itemView.findViewById(ViewIds.ins_view_all)).setOnClickListener(new InstructorViewAllClickListener(this));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringHelpers.inflate(parent, "parent", R.layout.program_recycler_item, parent, false);
        return new SectionViewHolder(view);
    }

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public SectionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
