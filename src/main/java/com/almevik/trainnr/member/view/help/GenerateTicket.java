/*
 * Screen that takes a subject and a message, sends them as a ticket request, and reacts to the
 * request's progress. Both text fields share one watcher that dims and disables the submit button
 * until each field holds non-blank text. A submit click reads both fields and builds the request.
 * It then observes the loader's result with this activity as lifecycle owner. One status shows a
 * loader; the other two dismiss it and show either a one-off custom dialog, kept in the dialog
 * field, or the shared message popup. Views are found through a per-activity id cache.
 */
package com.almevik.trainnr.member.view.help;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.base.ui.BaseActivity;
import app.api.SessionApi;
import app.binding.ViewIds;
import app.data.request.CreateTicketRequest;
import app.member.repo.MoreSettingRequestProvider;
import app.model.GenericResponseModel;
import app.webservice.ApiLoader;
import app.webservice.Resource;

import com.almevik.trainnr.member.R;
import com.google.android.material.textfield.TextInputEditText;

import help.GenerateTicketCloseListener;

import kotlin.text.StringsKt;

import java.util.HashMap;

public final class GenerateTicket extends app.base.ui.BaseActivity {
    /**
     * One watcher instance serves both fields, because its check reads both fields whichever one
     * changed.
     */
    public final GenerateTicket.TicketTextWatcher textWatcher = new GenerateTicket.TicketTextWatcher();
    /**
     * Holds the custom result dialog once it is built. Nothing here clears it, so once set, the
     * error branch creates no further dialog for the rest of the activity's life.
     */
    public AlertDialog dialog;
    /**
     * Created lazily by findCachedViewById. It maps view ids to views found in the current content
     * view.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any lookup, since every lookup below needs these
        // inflated views.
        this.setContentView(R.layout.activity_contact_us_1);
        TextInputEditText subjectText = (TextInputEditText) this.findCachedViewById(ViewIds.subject_text);
        subjectText.setRawInputType(16384);
        TextInputEditText messageText = (TextInputEditText) this.findCachedViewById(ViewIds.message_text);
        messageText.setRawInputType(16384);
        TextInputEditText input = (TextInputEditText) this.findCachedViewById(ViewIds.subject_text);
        input.setImeOptions(5);
        input = (TextInputEditText) this.findCachedViewById(ViewIds.subject_text);
        // The button keeps its layout state until the first edit of either field, when the watcher
        // first updates it.
        input.addTextChangedListener(this.textWatcher);
        input = (TextInputEditText) this.findCachedViewById(ViewIds.message_text);
        input.addTextChangedListener(this.textWatcher);
        Button submitButton = (Button) this.findCachedViewById(ViewIds.submit_btn);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Text is read at click time, not at edit time. String.valueOf on a null Editable
                // yields the text "null" rather than throwing.
                TextInputEditText messageField = (TextInputEditText) GenerateTicket.this.findCachedViewById(ViewIds.message_text);
                String message = String.valueOf(messageField.getText());
                TextInputEditText subjectField = (TextInputEditText) GenerateTicket.this.findCachedViewById(ViewIds.subject_text);
                String subject = String.valueOf(subjectField.getText());
                // The constructor takes the message first, then the subject.
                CreateTicketRequest createTicketRequest = new CreateTicketRequest(message, subject);
                // The API instance comes from the provider's lazily held delegate, read through
                // its first property entry.
                SessionApi api = (SessionApi) MoreSettingRequestProvider.requestHolder$delegate.getValue(MoreSettingRequestProvider.requestProperties[0]);
                // Each click starts a request and attaches a new observer with this activity as
                // owner, so updates stop once the activity is destroyed.
                ApiLoader.loaderFactory.loadWithDefaults(ApiLoader.loader, api.createZenDeskTicket(createTicketRequest), GenericResponseModel.class, null, null, 12)
                        .observe(GenerateTicket.this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Resource resource = (Resource) o;
                        // Branches on the status enum's position. Position 2 shows the loader;
                        // positions 0 and 1 dismiss it and report resource.message; any other
                        // position does nothing.
                        switch (resource.status.ordinal()) {
                            case 0:
                                GenerateTicket.this.dismissLoader();
                                GenerateTicket ticket = GenerateTicket.this;
                                String errorMessage = resource.message;
                                // Only one dialog at a time, and none once the screen is closing.
                                if (ticket.dialog == null && errorMessage != null && !ticket.isFinishing()) {
                                    ticket.hideKeyboard();
                                    AlertDialog.Builder builder = new AlertDialog.Builder(ticket);
                                    // The dialog body is inflated without a parent. The message
                                    // text, a fixed title and the OK button's close listener are
                                    // all bound before the view goes to the builder.
                                    View dialogView = LayoutInflater.from(ticket).inflate(R.layout.error_dialog, null);
                                    ((TextView) dialogView.findViewById(R.id.progress_text)).setText(errorMessage);
                                    ((TextView) dialogView.findViewById(R.id.alert_title)).setText("Sent Successfully!");
                                    ((Button) dialogView.findViewById(R.id.err_ok_btn))
                                            .setOnClickListener(new GenerateTicketCloseListener(ticket));
                                    builder.setView(dialogView);
                                    AlertDialog alertDialog = builder.create();
                                    // The dialog is stored before it is shown, so the null check
                                    // above blocks a second dialog from a later update.
                                    ticket.dialog = alertDialog;
                                    if (alertDialog != null) {
                                        alertDialog.show();
                                    }
                                    Dialog shownDialog = ticket.dialog;
                                    if (shownDialog != null) {
                                        // Cancelable is turned off after show, so back presses and
                                        // outside taps do not dismiss it; only the OK button's
                                        // listener acts.
                                        shownDialog.setCancelable(false);
                                    }
                                }
                                break;
                            case 1:
                                GenerateTicket.this.dismissLoader();
                                // This case uses the shared popup, under its own title.
                                GenerateTicket.this.showMessagePopup(resource.message, null, null);
                                break;
                            case 2:
                                GenerateTicket.this.showLoader(null);
                                break;
                        }
                    }
                });
            }
        });
    }

    // Looks a view up once and keeps it by id.
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed as the key. A lookup that finds nothing stores null, and get then
        // returns null again, so a later call with the same id retries findViewById.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Enables the submit button only while both subject and message have non-blank text.
    private final class TicketTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            TextInputEditText subjectInput = (TextInputEditText) GenerateTicket.this.findCachedViewById(ViewIds.subject_text);
            boolean filled;
            // Whitespace at both ends is trimmed, so a field holding only spaces counts as empty.
            // The message is checked only when the subject passes. Example: subject "  " trims to
            // length 0, filled is false, and the button drops to alpha 0.5 and is disabled.
            int length = StringsKt.trim(subjectInput.getText()).length();
            if (length > 0) {
                TextInputEditText messageInput = (TextInputEditText) GenerateTicket.this.findCachedViewById(ViewIds.message_text);
                length = StringsKt.trim(messageInput.getText()).length();
                filled = length > 0;
            } else {
                filled = false;
            }

            if (filled) {
                Button enabledButton = (Button) GenerateTicket.this.findCachedViewById(ViewIds.submit_btn);
                enabledButton.setAlpha(1.0F);
            } else {
                Button disabledButton = (Button) GenerateTicket.this.findCachedViewById(ViewIds.submit_btn);
                disabledButton.setAlpha(0.5F);
            }

            Button submitButton = (Button) GenerateTicket.this.findCachedViewById(ViewIds.submit_btn);
            // On every edit the enabled state follows filled, matching the alpha set just above.
            submitButton.setEnabled(filled);
        }
    }
}
