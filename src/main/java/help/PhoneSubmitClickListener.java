/*
 * Submits a phone number from the contact dialog. It reads the typed number, takes the country
 * code and dial code last stored on ContactUs, posts all three through the profile request API and
 * observes the call. Success dismisses the loader, posts true to phoneSavedState and closes the
 * dialog. An error dismisses the loader and shows the server message in an error dialog. While the
 * call is loading, the loader is shown.
 */
package help;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.base.ui.BaseActivity;

import app.binding.ViewIds;

import app.data.request.AddPhoneNumber;

import app.member.repo.ProfileRepository;

import app.model.GenericResponseModel;

import app.util.StringHelpers;

import app.webservice.ApiLoader;
import app.webservice.Resource;

import com.almevik.trainnr.member.view.help.ContactUs;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneSubmitClickListener implements View.OnClickListener {
    public final ContactUs contactUs;
    public final View view;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        ProfileRepository profileRepository = ProfileRepository.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(this.view,"view");
        EditText editText = this.view.findViewById(ViewIds.phone_number);
        // Reads phone_number from the dialog's view held in this.view, not from the clicked view
        // passed to onClick.
        String phoneNumber = StringHelpers.readEditTextValue(editText,"view.phone_number");
        String countryCode = this.contactUs.countryCode;
        // Both codes hold whatever the country spinner's listener last wrote to ContactUs.
        String isdCode = this.contactUs.countryDialCode;

        StringHelpers.assertEqualPairs(phoneNumber, "phoneNumber", countryCode, "countryCode", isdCode, "isdCode");
        AddPhoneNumber userPhoneNumberData = new AddPhoneNumber(phoneNumber, countryCode, isdCode);

        ApiLoader.LoaderFactory loader = ApiLoader.loader;
        // The response is parsed as GenericResponseModel and observed against the ContactUs
        // lifecycle, so updates stop reaching this observer once that screen is destroyed.
        ApiLoader.LoaderFactory.load(loader, profileRepository.getProfileRequests().postUserPhoneNumber(userPhoneNumberData), GenericResponseModel.class, null, null, 12)
                .observe(this.contactUs, new Observer() {
            @Override
            public void onChanged(Object cardData) {
                Resource cardDetails = (Resource) cardData;
                int ordinal = cardDetails.status.ordinal();
                // The nested checks map ordinal 0 to success, 1 to error and 2 to loading. Any
                // other ordinal does nothing.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            contactUs.showLoading(null);
                        }
                    } else {
                        contactUs.dismissLoader();
                        contactUs.showErrorDialog((String) cardDetails.message, null, null);
                    }
                } else {
                    contactUs.dismissLoader();
                    // postValue hands true to the main thread later, so phoneSavedState observers
                    // see it after this callback returns.
                    contactUs.phoneSavedState.postValue((Boolean) true);
                    dialog.dismiss();
                }
            }
        });

    }

    public PhoneSubmitClickListener(ContactUs contactUs, View view, AlertDialog dialog) {
        this.contactUs = contactUs;
        this.view = view;
        this.dialog = dialog;
    }
}
