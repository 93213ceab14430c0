/*
 * Shows certifications as a collapsed row capped at three one-third-width tiles, or as full cards
 * in a pop-up pager. A tap on a small tile or on the more tile calls showDialog. showDialog builds
 * a Dialog, keeps it in the static dialog field and gives its ViewPager2 a new expanded adapter
 * over the same list. Each card's close icon reaches CertificateDismissListener, which dismisses
 * that dialog and sets the field to null.
 */
package app.instructor;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.almevik.trainnr.member.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.course.model.Certification;

import java.util.List;

public final class CertificatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemClickListener {
    /**
     * Static so that CertificateDismissListener can close the pop-up without a reference to the
     * adapter; each showDialog call replaces it.
     */
    public static Dialog dialog;
    public List<Certification> items;
    public final boolean expanded;

    public CertificatesAdapter(List<Certification> list, boolean z) {
        this.items = list;
        this.expanded = z;
    }

    /**
     * Used as the more tile's listener, so tapping that tile opens the pager on its first page.
     */
    @Override
    public void onItemClick(View view) {
        showDialog(view, 0);
    }

    public final void showDialog(View view, int i) {
        dialog = new Dialog(view.getContext(), R.style.instructor_profile_dilog);
        View inflate = LayoutInflater.from(view.getContext()).inflate(R.layout.pop_up_viewpager, null);
        // Back presses and outside touches do not close the dialog; the card's close icon
        // dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(inflate);
        // A second adapter with expanded set to true pages through the whole list instead of the
        // three-position row.
        CertificatesAdapter certificatesAdapter = new CertificatesAdapter(this.items, true);
        ViewPager2 viewPager2 = (ViewPager2) inflate.findViewById(R.id.view_pager);
        viewPager2.setAdapter(certificatesAdapter);
        // With clipping off and the 50px side padding, the adjacent pages show at the edges, and
        // the transformer below adds a 100px gap between pages.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        viewPager2.setCurrentItem(i, false);
        viewPager2.setCurrentItem(i);
        viewPager2.setPageTransformer(new androidx.viewpager2.widget.MarginPageTransformer(100));
        viewPager2.setPadding(50, 0, 50, 0);
        // Connects the tab strip to the pager so that the selected tab follows the current page.
        new TabLayoutMediator((TabLayout) inflate.findViewById(R.id.tab_layout), viewPager2, CertificateTabConfigurator.INSTANCE).attach();
        dialog.show();
    }

    @Override
    public int getItemCount() {
        List<Certification> list = this.items;
        if (!(list == null || list.isEmpty())) {
            // Collapsed mode with four or more certifications shows three positions: for 6 items,
            // positions 0 and 1 are tiles and position 2 is the more tile; shorter lists report
            // their own size.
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
        List<Certification> list = this.items;
        if (!(list == null || list.isEmpty())) {
            // Expanded cards pick their certification by the holder's adapter position, and the
            // pending bindings run at once so the page is filled before drawing.
            if (this.expanded) {
                CertificateCardHolder certificateCardHolder = (CertificateCardHolder) holder;
                List<Certification> list2 = this.items;
                Certification certification = list2.get(certificateCardHolder.getAdapterPosition());
                certificateCardHolder.binding.setVariable(3, certification);
                certificateCardHolder.binding.executePendingBindings();
                ((ImageView) holder.itemView.findViewById(R.id.close_icon)).setOnClickListener(CertificateDismissListener.INSTANCE);
            } else if (i < 2) {
                // Opens the pop-up at the tile's current adapter position, so the first tile
                // starts the pager on page 0 and the second on page 1.
                ItemClickListener itemClick = new ItemClickListener() {
                    @Override
                    public void onItemClick(View view) {
                        CertificatesAdapter.this.showDialog(view, holder.getAdapterPosition());
                    }
                };
                CertificateItemHolder certificateItemHolder = (CertificateItemHolder) holder;
                List<Certification> list3 = this.items;
                Certification certification2 = list3.get(i);
                certificateItemHolder.binding.setVariable(5, certification2);
                certificateItemHolder.binding.setVariable(4, itemClick);
                certificateItemHolder.binding.executePendingBindings();
            } else {
                ((MoreItemHolder) holder).setItemClick(this);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Tile and more views take a third of the parent width so three fill the row, e.g. 300px
        // each for a 900px parent.
        if (i == 1) {
            ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.certificate_item, viewGroup, false);
            View view = binding.getRoot();
            view.getLayoutParams().width = viewGroup.getWidth() / 3;
            return new CertificateItemHolder(binding);
        } else if (i == 0) {
            ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.more_item, viewGroup, false);
            View view2 = binding.getRoot();
            view2.getLayoutParams().width = viewGroup.getWidth() / 3;
            return new MoreItemHolder(binding);
        } else {
            ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.ins_certificate_card, viewGroup, false);
            return new CertificateCardHolder(binding);
        }
    }

    // Default-arguments form: bit 2 of the mask leaves expanded false
    public CertificatesAdapter(List<Certification> list, boolean z, int i) {
        // For example, mask 2 forces expanded to false, while mask 0 keeps z.
        boolean expanded = (i & 2) != 0 ? false : z;
        this.items = list;
        this.expanded = expanded;
    }
}
