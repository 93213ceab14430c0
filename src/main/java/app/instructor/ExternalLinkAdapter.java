/*
 * Lists ExternalLink cards in a RecyclerView. Each card is inflated from external_link_card into a
 * GenericBindingHolder. On bind, the adapter passes the link item and an ExternalLinkClickListener
 * for that holder into the binding, then runs the pending bindings at once so the card shows
 * current data before it is drawn.
 */
package app.instructor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almevik.trainnr.member.R;

import app.ui.binding.ActionBaseBinding;
import app.course.model.ExternalLink;

import java.util.List;

public final class ExternalLinkAdapter extends RecyclerView.Adapter {
    public List<ExternalLink> links;

    public ExternalLinkAdapter(List<ExternalLink> links) {
        this.links = links;
    }

    @Override
    public int getItemCount() {
        List<ExternalLink> list = this.links;
        // A null list is shown as an empty list rather than failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GenericBindingHolder bindingHolder = (GenericBindingHolder) holder;
        List<ExternalLink> list = this.links;
        // Items are looked up by the holder's adapter position instead of the position argument,
        // and null entries are left unbound.
        if ((list != null ? list.get(bindingHolder.getAdapterPosition()) : null) != null) {
            ExternalLinkClickListener listener = new ExternalLinkClickListener(this, bindingHolder);
            // The binding variable ids are kept in named locals and must match the ids generated
            // for the layout's variables.
            int externalLink = 11, onProfileItemClicked = 22;
            List<ExternalLink> links = this.links;
            ExternalLink externalLinkItem = links.get(bindingHolder.getAdapterPosition());
            bindingHolder.binding.setVariable(externalLink, externalLinkItem);
            bindingHolder.binding.setVariable(onProfileItemClicked, listener);
            bindingHolder.binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ActionBaseBinding binding = (ActionBaseBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.external_link_card, parent, false);
        return new GenericBindingHolder(binding);
    }
}
