/*
 * Asks the user to confirm deleting everything in the app's private "trainnr" directory, and
 * deletes it only after they agree. A click first checks through the activity whether the
 * directory holds content. When it is empty the click does nothing. Otherwise the click builds a
 * non-cancelable dialog from the error_dialog layout, with a title, a message, an OK button and a
 * visible cancel button. OK runs DeleteAllAction and cancel runs the shared DismissAction, each
 * passed in through a DialogConfirmClickListener.
 */
package app.downloads.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.base.ui.BaseActivity;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.settings.ManageDownloadsActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.DialogConfirmClickListener;

public final class DeleteDownloadsClickListener implements View.OnClickListener {
    /**
     * The host activity gives the directory, the strings, the dialog context and the loader, and
     * it also owns the deletion and the auto-download switch.
     */
    public final ManageDownloadsActivity activity;

    public DeleteDownloadsClickListener(ManageDownloadsActivity manageDownloadsActivity) {
        this.activity = manageDownloadsActivity;
    }

    @Override
    public final void onClick(View view) {
        ManageDownloadsActivity manageDownloadsActivity = this.activity;
        // Mode 0 is Context.MODE_PRIVATE, and getDir creates the directory if it does not exist
        // yet. So a missing directory is checked as an empty one rather than failing.
        File cacheDir = this.activity.getDir("trainnr", 0);
        Intrinsics.checkNotNullExpressionValue(cacheDir, "getDir(\n                …                        )");
        if (ManageDownloadsActivity.hasContent(manageDownloadsActivity, new File(cacheDir.getAbsolutePath()))) {
            ManageDownloadsActivity manageDownloadsActivity2 = this.activity;
            // string is the dialog's body text and string2 its title. Only the title gets a null
            // check.
            String string = manageDownloadsActivity2.getString(R.string.delete_confirmation_);
            String string2 = this.activity.getString(R.string.delete_all_files);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete_all_files)");
            // Deletes every downloaded file and turns auto download off
            final class DeleteAllAction extends Lambda<Unit> implements Function0<Unit> {
                /**
                 * An arity of 0 matches Function0, since the action takes no arguments.
                 */
                DeleteAllAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    // The loader is shown before the delete and dismissed after the graph update,
                    // so it stays visible for the whole synchronous delete-and-refresh sequence.
                    DeleteDownloadsClickListener.this.activity.showLoader(null);
                    ManageDownloadsActivity manageDownloadsActivity = DeleteDownloadsClickListener.this.activity;
                    // The directory is looked up again with the same name and mode, so it resolves
                    // to the same path the click checked.
                    File cacheDir = DeleteDownloadsClickListener.this.activity.getDir("trainnr", 0);
                    Intrinsics.checkNotNullExpressionValue(cacheDir, "getDir(\n                …                        )");
                    ManageDownloadsActivity.deleteFile(manageDownloadsActivity, new File(cacheDir.getAbsolutePath()));
                    // The graph is refreshed only after deleteFile returns.
                    DeleteDownloadsClickListener.this.activity.updateStorageGraph();
                    DeleteDownloadsClickListener.this.activity.dismissLoader();
                    // The switch is unchecked only when it is currently checked, so an already-off
                    // switch is left alone.
                    if (ManageDownloadsActivity.getAutoDownloadSwitch(DeleteDownloadsClickListener.this.activity).isChecked()) {
                        ManageDownloadsActivity.getAutoDownloadSwitch(DeleteDownloadsClickListener.this.activity).setChecked(false);
                    }
                    return Unit.INSTANCE;
                }
            }
            DeleteAllAction onAction = new DeleteAllAction();
            // One shared no-op instance serves every dialog's cancel action.
            DismissAction onCancel = DismissAction.INSTANCE;
            String string3 = this.activity.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ok)");
            // These checks throw before any dialog work is done if the title, either action or the
            // OK label is null.
            Intrinsics.checkNotNullParameter(string2, "title");
            Intrinsics.checkNotNullParameter(onAction, "onAction");
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            Intrinsics.checkNotNullParameter(string3, "positiveButtonTitle");
            // For a finishing activity no dialog is built and the click is silently dropped.
            if (!manageDownloadsActivity2.isFinishing()) {
                manageDownloadsActivity2.hideKeyboard();
                Context context = manageDownloadsActivity2.context;
                // A null context stops the click here with an UninitializedPropertyAccessException
                // naming mContext.
                if (context != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    Context context2 = manageDownloadsActivity2.context;
                    if (context2 != null) {
                        View view2 = LayoutInflater.from(context2).inflate(R.layout.error_dialog, null);
                        // An empty title keeps whatever text the layout gives alert_title.
                        if (string2.length() > 0) {
                            View findViewById = view2.findViewById(R.id.alert_title);
                            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<TextView>(R.id.alert_title)");
                            ((TextView) findViewById).setText(string2);
                        }
                        View findViewById2 = view2.findViewById(R.id.progress_text);
                        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById<TextView>(R.id.progress_text)");
                        ((TextView) findViewById2).setText(string);
                        builder.setView(view2);
                        Button buttonOk = (Button) view2.findViewById(R.id.err_ok_btn);
                        // An empty OK label keeps the layout's own button text.
                        if (string3.length() > 0) {
                            Intrinsics.checkNotNullExpressionValue(buttonOk, "okBtn");
                            buttonOk.setText(string3);
                        }
                        Button buttonCancel = (Button) view2.findViewById(R.id.err_cancel_btn);
                        Intrinsics.checkNotNullExpressionValue(buttonCancel, "cancelBtn");
                        // The cancel button is made visible because this layout is used here as a
                        // two-button confirmation.
                        app.util.ViewUtils.show(buttonCancel);
                        Dialog dialog = builder.create();
                        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
                        // The dialog is created and shown before the button listeners are
                        // attached, because each listener needs the created dialog instance.
                        dialog.show();
                        // The leading argument is 0 for the OK listener and 1 for the cancel
                        // listener.
                        buttonOk.setOnClickListener(new DialogConfirmClickListener(0, dialog, onAction));
                        buttonCancel.setOnClickListener(new DialogConfirmClickListener(1, dialog, onCancel));
                        // Because the dialog is not cancelable, back presses and outside touches
                        // do not close it, so only the two buttons end it.
                        dialog.setCancelable(false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }
    }
}
