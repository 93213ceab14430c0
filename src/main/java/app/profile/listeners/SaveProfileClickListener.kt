/*
 * Sends the profile edit dialog's fields to the server and, on success, copies them into the
 * activity's profile LiveData. onClick reads the spinners and text fields, builds an
 * UpdateProfile, loads it through ApiLoader and observes the result with the activity as lifecycle
 * owner. Loading shows a loader. Success updates the profile, marks the phone as saved and closes
 * the dialog. An error shows the message and leaves the dialog open.
 */
package app.profile.listeners

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.Observer
import app.course.model.Gender
import app.course.model.MyProfile
import app.data.program.Country
import app.data.request.UpdateProfile
import app.member.repo.ProfileRepository
import app.model.GenericResponseModel
import app.session.SessionManager2
import app.webservice.ApiLoader
import app.webservice.Resource
import app.webservice.Status
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.profile.MyProfileActivity
import com.google.android.material.textfield.TextInputEditText

class SaveProfileClickListener(
    val activity: MyProfileActivity,
    val view: View,
    val dialog: AlertDialog

    ) : View.OnClickListener
{
    override fun onClick(v: View)
    {

        // When no gender is selected, an empty string is used and passed on to indexOfCountry.
        val gender =
            if (view.findViewById<Spinner>(R.id.gender).selectedItem != null) view.findViewById<Spinner>(R.id.gender).selectedItem as String else ""
        val phone_number = view.findViewById<EditText>(R.id.phone_number).text.toString().trim()
        val firstName = view.findViewById<TextInputEditText>(R.id.profile_first_name).text.toString().trim()
        val lastName = view.findViewById<TextInputEditText>(R.id.profile_last_name).text.toString().trim()
        val about = view.findViewById<TextInputEditText>(R.id.about_text).text.toString().trim()
        val countryCode = view.findViewById<AppCompatSpinner>(R.id.country_code_spinner).selectedItem
        // The country spinner's selection must be a Country, or this cast fails before any request
        // is sent.
        val country_code = (countryCode as Country).country_code
        // The phone is always sent as verified, whatever number was entered.
        val is_phone_verified = true
        // The gender id is the result of MyProfileActivity.indexOfCountry for the selected gender
        // text.
        val gender_id = MyProfileActivity.indexOfCountry(activity, gender)
        val user_id = SessionManager2.getUserId()

        val updateProfile = UpdateProfile(
            phone_number,
            firstName,
            lastName,
            about,
            country_code,
            "",
            is_phone_verified,
            gender_id,
            user_id
        )

        // Common function used for specify actual function with data and add respective server called API.-> (observed)
        val loader = ApiLoader.load(ProfileRepository.INSTANCE.profileRequests.updateUserProfile(updateProfile),  GenericResponseModel::class.java)

        // Each click starts a new load and adds a new observer, bound to the activity's lifecycle.
        loader.observe(activity,
            Observer { j ->
                run {
                    when (j.status) {
                        Status.LOADING -> {
                            activity.showLoading()
                        }
                        // These lines edit the current MyProfile in place, and the cast fails if
                        // profileLiveData holds null here.
                        Status.SUCCESS -> {

                            (activity.profileLiveData.value as MyProfile).firstName = view.findViewById<TextInputEditText>(R.id.profile_first_name).text.toString()
                            (activity.profileLiveData.value as MyProfile).lastName = view.findViewById<TextInputEditText>(R.id.profile_last_name).text.toString()
                            (activity.profileLiveData.value as MyProfile).countryCode = (view.findViewById<AppCompatSpinner>(R.id.country_code_spinner).selectedItem as Country).country_code
                            (activity.profileLiveData.value as MyProfile).contactNumber = view.findViewById<EditText>(R.id.phone_number).text.toString()
                            (activity.profileLiveData.value as MyProfile).biography = view.findViewById<TextInputEditText>(R.id.about_text).text.toString()
                            (activity.profileLiveData.value as MyProfile).gender = Gender(MyProfileActivity.indexOfCountry(activity, view.findViewById<Spinner>(R.id.gender).selectedItem as String), view.findViewById<Spinner>(R.id.gender).selectedItem as String)

                            // Records in the session that a phone number has been saved.
                            SessionManager2.INSTANCE.setUserPhoneSaved(true)
                            activity.dismissLoader()
                            dialog.dismiss()
                            // Setting the same object again makes LiveData notify its observers,
                            // because the in-place edits above trigger nothing on their own.
                            activity.profileLiveData.value = activity.profileLiveData.value
                        }
                        // On error only the loader is dismissed and the message shown, and the
                        // dialog stays open.
                        Status.ERROR -> {
                            activity.dismissLoader()
                            activity.showError(j.message)
                        }
                    }
                }
            })
    }
}
