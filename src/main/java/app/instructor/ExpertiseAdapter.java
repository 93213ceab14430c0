/*
 * Shows one expertise card per inner list of items, so the card count equals the number of groups.
 * Each bind copies the group into a new ItemList for the card's binding. The card's close icon
 * dismisses the dialog held in InstructorExpertiseAdapter.dialog through ExpertiseDismissListener.
 */
package app.instructor;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;

import app.course.model.ItemList;
import app.course.model.OtherExpertise;

import java.util.List;

public final class ExpertiseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<List<OtherExpertise>> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ExpertiseAdapter(List<List<OtherExpertise>> list) {
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.ins_expertise_card, viewGroup, false);
        return new ExpertiseCardHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ExpertiseCardHolder expertiseCardHolder = (ExpertiseCardHolder) holder;
        List list = this.items.get(i);
        // A null or empty group skips setting the binding variable, but the close listener below
        // is still attached.
        if (!(list == null || list.isEmpty())) {
            ItemList itemList = new ItemList();
            itemList.items.addAll(list);
            expertiseCardHolder.binding.setVariable(10, itemList);
            expertiseCardHolder.binding.executePendingBindings();
        }
        ((ImageView) holder.itemView.findViewById(R.id.close_icon)).setOnClickListener(ExpertiseDismissListener.INSTANCE);
    }
}
