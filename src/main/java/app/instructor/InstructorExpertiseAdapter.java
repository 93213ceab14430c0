/*
 * Shows an instructor's other expertise either as a collapsed strip or as a full list, depending
 * on fullList. When collapsed, up to two expertise cells are followed by a "more" cell. Clicking
 * that cell runs this adapter's onItemClick, which opens a pop-up pager holding every item in
 * pages of six. The dialog lives in a static field shared by every instance, so each click
 * replaces the previous reference. getItemCount, getItemViewType and onCreateViewHolder must agree
 * on which position gets which holder, because onBindViewHolder casts the holder by position.
 */
package app.instructor;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.almevik.trainnr.member.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.binding.ExperienceBinding;
import app.ui.binding.ViewAllCardBindingBase;
import app.course.model.OtherExpertise;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class InstructorExpertiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickListener {
    public List<OtherExpertise> items;
    public final boolean fullList;
    /**
     * Holds the most recent pop-up, and the null checks below guard each use of it.
     */
    public static Dialog dialog;

    public InstructorExpertiseAdapter(List<OtherExpertise> items, boolean fullList) {
        this.items = items;
        this.fullList = fullList;
    }

    @Override
    public void onItemClick(View view) {
        int tabCount = 0, pixelSize = 1, spaceUnits = 6;
        Context context = view.getContext();
        InstructorExpertiseAdapter.dialog = new Dialog(context, R.style.instructor_profile_dilog);
        View v = LayoutInflater.from(view.getContext()).inflate(R.layout.pop_up_viewpager, null);
        Dialog dialog = InstructorExpertiseAdapter.dialog;
        if (dialog != null) {
            // Neither back press nor a touch outside closes the pop-up, so it stays until dismiss
            // is called on it.
            dialog.setCancelable(false);
        }
        Dialog dialog1 = InstructorExpertiseAdapter.dialog;
        if (dialog1 != null) {
            dialog1.setCanceledOnTouchOutside(false);
        }
        Dialog dialog2 = InstructorExpertiseAdapter.dialog;
        if (dialog2 != null) {
            dialog2.setContentView(v);
        }
        List<OtherExpertise> items = this.items;
        int totalSize = items.size();
        // Split the items into pages of six for the pop-up pager
        if (totalSize % spaceUnits == 0) {
            tabCount = totalSize / spaceUnits;
        } else {
            // For example, 14 items give 14 / 6 = 2 with remainder 2, so 3 pages. 12 items give
            // exactly 2 pages, and an empty list gives none.
            tabCount = (totalSize / spaceUnits) + 1;
        }
        List<List<OtherExpertise>> expertise = new ArrayList();
        for (int i = 0; i < tabCount; i++) {
            // The last page ends at totalSize, so it can be shorter than six; with 14 items the
            // pages are [0,6), [6,12) and [12,14). Since pixelSize is 1, it leaves the start index
            // at i * 6.
            if (i == tabCount - 1) {
                int startIndex = i * spaceUnits * pixelSize;
                int endIndex = totalSize;
                System.out.println(this.items.subList(startIndex, endIndex));
                // subList returns views backed by items, so the pages share the adapter's list
                // rather than copying it.
                expertise.add(this.items.subList(startIndex, endIndex));
            } else {
                int startIndex = i * spaceUnits * pixelSize;
                int endIndex = (i + 1) * spaceUnits;
                System.out.println(this.items.subList(startIndex, endIndex));
                expertise.add(this.items.subList(startIndex, endIndex));
            }
        }
        ExpertiseAdapter expertiseAdapter = new ExpertiseAdapter(expertise);
        View pager = v.findViewById(R.id.view_pager);
        ((ViewPager2) pager).setCurrentItem(0, false);
        ((ViewPager2) pager).setClipToPadding(false);
        ((ViewPager2) pager).setClipChildren(false);
        ((ViewPager2) pager).setOffscreenPageLimit(2);
        ((ViewPager2) pager).setAdapter(expertiseAdapter);
        ((ViewPager2) pager).setPageTransformer(new androidx.viewpager2.widget.MarginPageTransformer(100));
        ((ViewPager2) pager).setPadding(50, 0, 50, 0);
        // The mediator builds one tab per pager page, so the tab count follows the number of pages
        // computed above.
        new TabLayoutMediator((TabLayout) v.findViewById(R.id.tab_layout), (ViewPager2) pager, NoOpTabConfigurator.INSTANCE).attach();
        Dialog dialog3 = InstructorExpertiseAdapter.dialog;
        if (dialog3 != null) {
            dialog3.show();
        }
    }


    @Override
    public int getItemCount() {
        Collection<OtherExpertise> collection = this.items;
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        // Lists under four items are shown whole even when collapsed; with three items, position 2
        // still gets the "more" type from getItemViewType.
        if (this.items.size() < 4) {
            return this.items.size();
        }
        if (fullList) {
            Log.i("sizey", String.valueOf(this.items.size()));
            return this.items.size();
        }
        // Collapsed list: two expertise items followed by the "more" item
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        int exp = 1, more = 0, expFull = 2;
        // Full lists use type 2 for every row. Collapsed lists use type 1 for positions 0 and 1
        // and type 0 for every later position.
        return fullList ? expFull : (position < 2 ? exp : more);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Collection<OtherExpertise> collection = this.items;
        if (!(collection == null || collection.isEmpty())) {
            // Full-list rows are always ExpertiseViewHolder, because type 2 always creates one.
            if (fullList) {
                ((ExpertiseViewHolder) holder).binding.setVariable(8, this.items.get(position));
                ((ExpertiseViewHolder) holder).binding.executePendingBindings();
            } else {
                int expertiseItem = 1;
                // Positions 0 and 1 are expertise cells. Any later position must be the
                // MoreItemHolder created for type 0, which takes this adapter as its click
                // handler.
                if (position < expertiseItem + 1) {
                    ((ExpertiseViewHolder) holder).binding.setVariable(8, this.items.get(position));
                    ((ExpertiseViewHolder) holder).binding.executePendingBindings();
                } else {
                    ((MoreItemHolder) holder).setItemClick(this);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int exp = 1, more = 0;
        if (viewType == exp) {
            ExperienceBinding binding = (ExperienceBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.expertise_item, parent, false);
            View v = binding.getRoot();
            // Each strip cell takes a third of the parent's width, so two expertise cells and the
            // more cell together span the parent.
            v.getLayoutParams().width = parent.getWidth() / 3;
            return new ExpertiseViewHolder(binding);
        } else if (viewType == more) {
            ViewAllCardBindingBase binding = (ViewAllCardBindingBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.more_item, parent, false);
            View v = binding.getRoot();
            v.getLayoutParams().width = parent.getWidth() / 3;
            return new MoreItemHolder(binding);
        } else {
            ExperienceBinding binding = (ExperienceBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.expertise_item, parent, false);
            View v = binding.getRoot();
            // -1 and -2 are the layout parameter values for match-parent width and wrap-content
            // height.
            int width = -1, height = -2;
            v.setLayoutParams(new RecyclerView.LayoutParams(width, height));
            binding.getRoot().setPadding(0, 0, 0, 0);
            ConstraintLayout container = (ConstraintLayout) binding.getRoot().findViewById(R.id.expertise_constr);
            androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone(container);
            // Removes the bottom constraint of program_type in a cloned set and applies it, so in
            // the full list that view is no longer tied to the bottom of expertise_constr.
            constraintSet.clear(R.id.program_type, androidx.constraintlayout.widget.ConstraintSet.BOTTOM);
            constraintSet.applyTo(container);
            container.setConstraintSet(null);
            container.requestLayout();
            return new ExpertiseViewHolder(binding);
        }
    }
}
