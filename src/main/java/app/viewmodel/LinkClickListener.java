/*
 * Opens the stored URL in whichever app handles a VIEW intent, starting it from the given layout's
 * context. If no app can handle the link, the click does nothing.
 */
package app.viewmodel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

public final class LinkClickListener implements View.OnClickListener {

    public final String url;
    public final LinearLayout container;

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.url));
            container.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app can open the link
        }
    }

    public LinkClickListener(String url, LinearLayout linearLayout) {
        this.url = url;
        this.container = linearLayout;
    }
}
