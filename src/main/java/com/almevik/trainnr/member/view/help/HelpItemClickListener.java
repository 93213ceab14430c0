/*
 * Click handler shared by the help rows, holding a position and the host screen it was built with.
 * Positions 0, 1 and 3 read a URL from the session preferences and open the web view screen with
 * that URL and a title string. Position 2 opens the contact screen for signed-in users and
 * otherwise shows the host's bottom sheet dialog.
 */
package com.almevik.trainnr.member.view.help;

import android.content.Intent;
import android.view.View;

import app.session.Preferences;
import app.session.SessionManager2;

import com.almevik.trainnr.member.R;

// Position 0: FAQ, 1: privacy policy, 2: contact us, 3: terms and conditions.
public final class HelpItemClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Any value outside 0 to 3 reaches the default branch.
     */
    public final int position;
    /**
     * Typed as Object but cast to HelpActivity at each use, so a host of any other type fails with
     * ClassCastException on click.
     */
    public final Object host;

    @Override
    public final void onClick(View view) {

        switch (position) {
            case 0 :
                Intent webViewIntent = new Intent((HelpActivity) host, WebViewActivity.class);
                    // Preferences must be set up before any web row is clicked, or the click
                    // throws. A missing key falls back to an empty URL string.
                    Preferences faqPrefs = SessionManager2.prefs;
                    if (faqPrefs == null) {
                       throw new RuntimeException("Prefs has not been instantiated. Call init() with context");
                    } else {
                    webViewIntent.putExtra("WebURL", faqPrefs.getString("FAQ_URL", ""));
                        webViewIntent.putExtra("WebURLTitle", ((HelpActivity) host).getString(R.string.faq) );
                        ((HelpActivity) host).startActivity(webViewIntent);
                    }
                break;
            case 1 :
                Intent intent1 = new Intent((HelpActivity) host, WebViewActivity.class);
                    Preferences privacyPrefs = SessionManager2.prefs;
                    if (privacyPrefs == null) {
                       throw new RuntimeException("Prefs has not been instantiated. Call init() with context");
                    } else {
                        intent1.putExtra("WebURL", privacyPrefs.getString("PRIVACY_URL", ""));
                        intent1.putExtra("WebURLTitle", ((HelpActivity) host).getString(R.string.privacy_policy));
                        ((HelpActivity) host).startActivity(intent1);
                    }
                break;
            // Unlike the web rows, this branch reads no preferences, only the session's signed-in
            // check.
            case 2 : if (SessionManager2.instance.isLoggedIn()) {
                    Intent intent = new Intent((HelpActivity) host, ContactUs.class);
                    ((HelpActivity) host).startActivity(intent);
                } else {
                    ((HelpActivity) host).getBottomSheetDialog().show();
                }
                break;
            case 3 :
                Intent webViewIntent1 = new Intent((HelpActivity) host, WebViewActivity.class);
                    Preferences termsPrefs = SessionManager2.prefs;
                    if (termsPrefs == null) {
                       throw new RuntimeException("Prefs has not been instantiated. Call init() with context");
                    } else {
                        webViewIntent1.putExtra("WebURL", termsPrefs.getString("TERMS_URL", ""));
                        webViewIntent1.putExtra("WebURLTitle", ((HelpActivity) host).getString(R.string.terms_and_condition));
                        ((HelpActivity) host).startActivity(webViewIntent1);
                    }
                break;
            default :
                // For an unknown position, throw null raises a NullPointerException at click time.
                throw null;
        }
    }

    /**
     * The position is not checked here; an invalid one only shows up in onClick.
     */
    public HelpItemClickListener(int position, Object host) {
        this.position = position;
        this.host = host;
    }
}
