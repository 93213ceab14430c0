/*
 * Opens an external link in whatever app can view it. The link is read from the adapter's list at
 * the holder's position when the click happens, not when the row was bound.
 */
package app.instructor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class ExternalLinkClickListener implements ItemClickListener {
    public final ExternalLinkAdapter adapter;
    public final GenericBindingHolder holder;

    public ExternalLinkClickListener(ExternalLinkAdapter externalLinkAdapter, GenericBindingHolder _holder) {
        adapter = externalLinkAdapter;
        holder = _holder;
    }

    @Override
    public void onItemClick(View view) {
        try {
            String externalLink = adapter.links.get(holder.getAdapterPosition()).link;
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(externalLink));
            Context context = view.getContext();
            // ActivityNotFoundException is caught and ignored, so a link that no installed app
            // handles does nothing.
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
        }

    }
}
