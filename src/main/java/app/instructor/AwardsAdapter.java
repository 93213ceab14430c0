/*
 * Shows awards in one of two modes. The collapsed mode is a row capped at three one-third-width
 * tiles, and the expanded mode shows full cards inside a pop-up pager. A tap on a small tile or on
 * the more tile calls showDialog. showDialog builds a Dialog, stores it in the static dialog field
 * and fills its ViewPager2 with a new expanded adapter over the same list. Each card's close icon
 * goes through AwardDismissListener, which dismisses and clears that field.
 */
package app.instructor;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.almevik.trainnr.member.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.course.model.Awards;

import java.util.List;

public final class AwardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickListener {
    /**
     * Static so that AwardDismissListener can reach the open pop-up without holding the adapter;
     * each showDialog call overwrites it.
     */
    public static Dialog dialog;
    public List<Awards> items;
    public final boolean expanded;

    public AwardsAdapter(List<Awards> list, boolean z) {
        this.items = list;
        this.expanded = z;
    }

    /**
     * Reached from the more tile, which gets this adapter as its listener in onBindViewHolder, so
     * it opens the pager on the first page.
     */
    @Override
    public void onItemClick(View view) {
        showDialog(view, 0);
    }

    public final void showDialog(View view, int i) {
        dialog = new Dialog(view.getContext(), R.style.instructor_profile_dilog);
        View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.pop_up_viewpager, null);
        // Back presses and outside touches are ignored; the card close icon closes the dialog
        // through AwardDismissListener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        // The pager gets its own adapter with expanded set to true over the same list, so it pages
        // through every award instead of the capped row.
        AwardsAdapter awardsAdapter = new AwardsAdapter(this.items, true);
        ViewPager2 viewPager2 = (ViewPager2) inflate.findViewById(R.id.view_pager);
        viewPager2.setAdapter(awardsAdapter);
        // With clipping off and the 50px side padding set below, the neighbouring pages show at
        // the pager's edges.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        viewPager2.setCurrentItem(i, false);
        viewPager2.setCurrentItem(i);
        viewPager2.setPageTransformer(new androidx.viewpager2.widget.MarginPageTransformer(100));
        viewPager2.setPadding(50, 0, 50, 0);
        // Links the tab strip to the pager so that each page gets a tab and the selected tab
        // follows the scrolling.
        new TabLayoutMediator((TabLayout) inflate.findViewById(R.id.tab_layout), viewPager2, AwardTabConfigurator.INSTANCE).attach();
        dialog.show();
    }

    @Override
    public int getItemCount() {
        List<Awards> list = this.items;
        if (!(list == null || list.isEmpty())) {
            // In collapsed mode with four or more awards only three positions exist. For 5 awards,
            // positions 0 and 1 are award tiles and position 2 is the more tile. Lists shorter
            // than four report their own size.
            if (this.items.size() < 4) {
                return this.items.size();
            } else if (this.expanded) {
                return this.items.size();
            } else {
                return 3;
            }
        } else {
            return 0;
        }
    }

    // 2: full card in the pager, 1: small item, 0: "more" tile
    @Override
    public int getItemViewType(int i) {
        if (this.expanded) {
            return 2;
        }
        return i < 2 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        List<Awards> list = this.items;
        if (!(list == null || list.isEmpty())) {
            // Expanded pages bind the award at position i to the card layout, and the pending
            // bindings run at once so the page is filled before it is drawn.
            if (this.expanded) {
                AwardCardHolder awardCardHolder = (AwardCardHolder) holder;
                List<Awards> list2 = this.items;
                Awards awards = list2.get(i);
                awardCardHolder.binding.setVariable(2, awards);
                awardCardHolder.binding.executePendingBindings();
                ((TextView) holder.itemView.findViewById(R.id.link_text)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // At click time the holder's current adapter position picks the award
                        // whose externalSiteLink opens in an ACTION_VIEW intent; if no app handles
                        // it, the exception is swallowed.
                        try {
                            List<Awards> list = AwardsAdapter.this.items;
                            String str = list.get(((AwardCardHolder) holder).getAdapterPosition()).externalSiteLink;
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                            View view2 = holder.itemView;
                            view2.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException unused) {
                        }
                    }
                });
                ((ImageView) holder.itemView.findViewById(R.id.close_icon)).setOnClickListener(AwardDismissListener.INSTANCE);
            } else if (i < 2) {
                // Opens the pop-up at the tile's current adapter position, so tapping the second
                // tile starts the pager on page 1.
                ItemClickListener itemClick = new ItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        AwardsAdapter.this.showDialog(view, holder.getAdapterPosition());
                    }
                };
                AwardItemHolder awardItemHolder = (AwardItemHolder) holder;
                List<Awards> list3 = this.items;
                Awards awards2 = list3.get(i);
                awardItemHolder.binding.setVariable(1, awards2);
                awardItemHolder.binding.setVariable(21, itemClick);
                awardItemHolder.binding.executePendingBindings();
            } else {
                ((MoreItemHolder) holder).setItemClick(this);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Tiles of view types 1 and 0 take a third of the parent width, so with a 900px parent
        // each tile is 300px; type 2 cards keep their layout size.
        if (i == 1) {
            ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.award_item, viewGroup, false);
            View view = binding.getRoot();
            view.getLayoutParams().width = viewGroup.getWidth() / 3;
            return new AwardItemHolder(binding);
        } else if (i == 0) {
            ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.more_item, viewGroup, false);
            View view2 = binding.getRoot();
            view2.getLayoutParams().width = viewGroup.getWidth() / 3;
            return new MoreItemHolder(binding);
        } else {
            ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.ins_awards_card, viewGroup, false);
            return new AwardCardHolder(binding);
        }
    }

    // Default-arguments form: bit 2 of the mask leaves expanded false
    public AwardsAdapter(List<Awards> list, boolean z, int i) {
        // For example, mask 2 makes expanded false whatever z is, and mask 0 keeps z.
        boolean expanded = (i & 2) != 0 ? false : z;
        this.items = list;
        this.expanded = expanded;
    }
}
