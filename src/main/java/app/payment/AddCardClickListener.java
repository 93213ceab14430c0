/*
 * Opens a non-cancelable dialog for entering a new card and saving it. Clicking builds the dialog
 * from the add-card layout and sets up the card widget, which requires a postal code. Each input
 * field gets a watcher tied to the add button, the cancel control dismisses the dialog, and the
 * add button gets a submit listener carrying AddCardAction. When invoked with a payment method id,
 * AddCardAction sends the save request and observes its result with AddCardStateObserver, tied to
 * the activity's lifecycle.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import billing.payment.PaymentResponse;
import app.webservice.ApiLoader;
import app.member.repo.PaymentsRepository;
import app.base.ui.DialogDismissListener;
import app.base.ui.CardInputWatcherA;
import app.base.ui.CardInputWatcherC;
import app.base.ui.CardInputWatcherB;
import app.base.ui.PaymentSubmitListener;
import app.base.ui.CardInputWatcherD;

import com.almevik.trainnr.member.R;
import com.almevik.trainnr.member.view.payments.PaymentsActivity;
import com.stripe.android.view.CardMultilineWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddCardClickListener implements View.OnClickListener {
    public final PaymentsActivity activity;

    public AddCardClickListener(PaymentsActivity activity) {
        this.activity = activity;
    }

    // Saves the created payment method as a card and observes the result
    public static final class AddCardAction extends Lambda implements Function1 {
        /**
         * Gives the observer, through this action, access to the listener and its activity.
         */
        public final AddCardClickListener this$0;

        AddCardAction(AddCardClickListener addCardClickListener) {
            super(1);
            this.this$0 = addCardClickListener;
        }

        @Override
        public Object invoke(Object obj) {
            String paymentMethodId = (String) obj;
            Intrinsics.checkParameterIsNotNull(paymentMethodId, "paymentMethodId");
            PaymentsRepository repository = PaymentsRepository.INSTANCE;
            // This is the same null check as two lines above on the same value.
            Intrinsics.checkParameterIsNotNull(paymentMethodId, "paymentMethodId");
            // The request result is observed with the activity as lifecycle owner, so updates stop
            // once the activity is destroyed.
            ApiLoader.request(repository.getPaymentsRequest().saveCustomerAndPaymentMethod(paymentMethodId), PaymentResponse.class, null, null)
                    .observe(this.this$0.activity, new AddCardStateObserver<>(this));
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onClick(View it) {
        PaymentsActivity paymentsActivity = this.activity;
        AddCardAction onAction = new AddCardAction(this);
        Intrinsics.checkParameterIsNotNull(onAction, "onAction");
        // A finishing activity gets no dialog, and the click does nothing.
        if (!paymentsActivity.isFinishing()) {
            paymentsActivity.hideKeyboard();
            Context mContext = paymentsActivity;
            if (mContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            Context inflaterContext = paymentsActivity;
            if (inflaterContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
            }
            LayoutInflater inflater = LayoutInflater.from(inflaterContext);
            // The layout is inflated with no parent, so the dialog's view is attached only by
            // builder.setView.
            View view = inflater.inflate(R.layout.add_new_card_popup, null);
            View findViewById = view.findViewById(R.id.cardInputWidget);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.cardInputWidget)");
            CardMultilineWidget cardInputWidget = (CardMultilineWidget) findViewById;
            findViewById = view.findViewById(R.id.add_card_btn);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.add_card_btn)");
            Button add_card_btn = (Button) findViewById;
            findViewById = view.findViewById(R.id.add_card_cancel);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.add_card_cancel)");
            TextView add_card_cancel = (TextView) findViewById;
            // The postal code field is both shown and required.
            cardInputWidget.setShouldShowPostalCode(true);
            cardInputWidget.setPostalCodeRequired(true);
            cardInputWidget.setCvcLabel(paymentsActivity.getString(R.string.cvv_hint));
            // Each of the four fields gets its own watcher that receives both the widget and the
            // add button, so typing in any field can update the button.
            cardInputWidget.setCardNumberTextWatcher(new CardInputWatcherA(cardInputWidget, add_card_btn));
            cardInputWidget.setExpiryDateTextWatcher(new CardInputWatcherB(cardInputWidget, add_card_btn));
            cardInputWidget.setCvcNumberTextWatcher(new CardInputWatcherC(cardInputWidget, add_card_btn));
            cardInputWidget.setPostalCodeTextWatcher(new CardInputWatcherD(cardInputWidget, add_card_btn));
            builder.setView(view);
            AlertDialog billCreationViewDialog = builder.create();
            Intrinsics.checkExpressionValueIsNotNull(billCreationViewDialog, "builder.create()");
            billCreationViewDialog.show();
            // setCancelable runs after show, so closing the dialog is left to the cancel control
            // and the add button's listener.
            billCreationViewDialog.setCancelable(false);
            add_card_cancel.setOnClickListener(new DialogDismissListener(billCreationViewDialog));
            // onAction is handed to the submit listener, and AddCardAction expects a payment
            // method id string when it is invoked.
            add_card_btn.setOnClickListener(new PaymentSubmitListener(paymentsActivity, cardInputWidget, billCreationViewDialog, onAction));
        }
    }
}
