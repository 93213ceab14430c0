/*
 * Drives a profile screen whose loaded profile, kept in profileLiveData, feeds several edit
 * dialogs. On creation, if Prefs holds no country list it requests one through fetchPaymentCards
 * with CountriesObserver; otherwise loadGoals loads the gender list into countries and then
 * requests the profile. Companion functions build the basic info, interest and expertise, and
 * goals dialogs, bind the static rows, and send profile, image and goal requests through
 * ApiLoader, with each Resource state going to a separate observer class. The list in
 * selectedExpertiseIds at the moment the interest dialog's Save is tapped becomes the request that
 * fetches goals, and a successful reply opens the goals dialog. New pictures come from the gallery
 * or from a camera writing to currentPhotoPath; onActivityResult recompresses them into the cache
 * dir and uploads them, and ProfileResultObserver then links the uploaded image to the cover or
 * profile.
 */
package com.almevik.trainnr.member.view.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.almevik.trainnr.member.R
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented

import de.hdodenhof.circleimageview.CircleImageView

import app.model.GenericResponseModel
import app.data.request.GetGoalsForProgramTypeAndExpertiseLevel
import app.data.program.Country
import app.course.model.Gender
import app.course.model.GenderPayload
import app.course.model.MediaImage
import app.course.model.MyProfile
import app.course.model.ProgramGoalList
import app.session.SessionManager2.INSTANCE as Prefs
import app.member.repo.ImageUploadRepository
import app.member.repo.PaymentsRepository
import app.member.repo.ProfileRepository
import app.sync.NetworkErrorHelper
import app.util.disable
import app.util.enable
import app.util.hide as gone
import app.util.show as visible
import app.base.ui.BaseActivity
import app.base.ui.CountryAdapter as CountryCodeAdapter
import app.base.ui.HideKeyboardTouchListener
import app.profile.listeners.AboutTextWatcher
import app.profile.listeners.CountriesLoadLambda
import app.profile.listeners.CountriesObserver
import app.profile.listeners.CoverOptionsListener
import app.profile.listeners.CoverPictureObserver
import app.profile.listeners.DismissDialogListener
import app.profile.listeners.FieldsTextWatcher
import app.profile.listeners.GoalToggleListener
import app.profile.listeners.InterestCheckListener
import app.profile.listeners.InterestGoalsClickListener
import app.profile.listeners.InterestSaveClickListener
import app.profile.listeners.InterestToggleListener
import app.profile.listeners.PhotoOptionsListener
import app.profile.listeners.ProfileImageObserver
import app.profile.listeners.ProfileStateObserver
import app.profile.listeners.SaveProfileClickListener
import app.webservice.ApiLoader
import app.webservice.Resource
import app.webservice.Status
import unnamed.GenderPickerClickListener
import unnamed.MyProfileClickListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Companion functions take the activity as a parameter rather than being instance methods, so
 * every piece of state they touch (profileLiveData, countries, the selection lists, the request
 * codes) is a public member.
 */
@Instrumented
class MyProfileActivity : BaseActivity() {

    /**
     * Written into each of the five static content texts by bindStaticFields.
     */
    val emptyPlaceholder = "----------"
    /**
     * Cleared each time showInterestDialog builds its dialog, and sent as the
     * GetGoalsForProgramTypeAndExpertiseLevel request when that dialog's Save is tapped. Holds
     * Ints, the same type as the radio button ids taken from programExpertiseMappingId.
     */
    @JvmField val selectedExpertiseIds: ArrayList<Int> = ArrayList()
    /**
     * Cleared each time showGoalsDialog builds a non-empty dialog. Holds Longs, while goal
     * checkboxes carry programExpertiseGoalMappingId as a tag.
     */
    @JvmField val selectedGoalIds: ArrayList<Long> = ArrayList()
    /**
     * Holds Gender entries even though it is named countries: loadGoals fills it from the gender
     * response, the basic info dialog lists their genderType, and indexOfCountry searches it. It
     * is replaced with a new list on each successful gender load.
     */
    var countries = mutableListOf<Gender>()
    /**
     * Assigned by createImageFile and restored from saved instance state. Reading it before
     * either throws UninitializedPropertyAccessException.
     */
    lateinit var currentPhotoPath: String
    /**
     * Each of these four codes has its own branch in onActivityResult. A code outside them, or any
     * result other than RESULT_OK, is ignored there.
     */
    @JvmField val coverPickRequest = 1
    @JvmField val profilePickRequest = 2
    @JvmField val coverCameraRequest = 3
    @JvmField val profileCameraRequest = 4


    /**
     * The dialog builders read value with !!, so they may run only while a profile is set;
     * otherwise they throw NullPointerException. observeProfile removes this LiveData's observers
     * owned by the activity before it loads the profile.
     */
    @JvmField var profileLiveData = MutableLiveData<MyProfile>()

    companion object {

        // Creates the target file first, which also records its path in currentPhotoPath, then
        // asks a camera app to write the full-size photo to that file through a FileProvider
        // content URI. If the file cannot be created, the IOException is swallowed, photoFile
        // stays null and no camera starts. The result arrives in onActivityResult under
        // requestCode, where the camera branches read currentPhotoPath.
        @JvmStatic
        fun launchCamera(
            activity: MyProfileActivity,
            requestCode: Int
        ) {
            var photoFile: File? = null
            try {
                photoFile = activity.createImageFile()
            } catch (ex: IOException) {
            }
            val takePictureIntent =
                Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
            photoFile?.also {
                // getUriForFile throws IllegalArgumentException when no FileProvider with this
                // authority is declared, or when the file lies outside the paths that provider is
                // configured to share.
                val photoURI: Uri = FileProvider.getUriForFile(
                    activity,
                    "com.almevik.trainnr.member.provider",
                    it
                )
                takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, photoURI)
                activity.startActivityForResult(takePictureIntent, requestCode)
            }
        }

        // Builds the non-cancelable basic info dialog, pre-filled from profileLiveData.value,
        // which must be non-null. Country codes come from the JSON stored in Prefs.countryList and
        // genders from countries. Save is enabled only while first name, last name and phone
        // number are all non-empty, and its click is handled by SaveProfileClickListener with the
        // dialog view.
        @JvmStatic
        fun showEditBasicInfoDialog(activity: MyProfileActivity) {
            val builder = AlertDialog.Builder(activity)
            val view = activity.layoutInflater.inflate(R.layout.edit_profile_basic_info, null)
            builder.setView(view)
            val dialog = builder.create()
            // The transparent window background removes the default dialog backdrop, so only the
            // inflated layout's own background shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and touches outside the dialog do not dismiss it.
            dialog.setCancelable(false)

            view.findViewById<Button>(R.id.basic_info_cancel).setOnClickListener(
                GenderPickerClickListener(
                    0,
                    dialog
                )
            )

            view.findViewById<TextInputEditText>(R.id.profile_first_name)
                .setText(activity.profileLiveData.value!!.firstName)

            view.findViewById<TextInputEditText>(R.id.profile_last_name)
                .setText(activity.profileLiveData.value!!.lastName)

            view.findViewById<EditText>(R.id.phone_number)
                .setText(activity.profileLiveData.value!!.contactNumber)

            // Uses a TypeToken so that Gson builds a typed List of Country. onCreate calls
            // loadGoals directly only when this string is non-empty.
            val countriesRaw: List<Country?> =
                Gson().fromJson(
                    Prefs.countryList,
                    object : TypeToken<List<Country?>?>() {}.type
                )

            view.findViewById<AppCompatSpinner>(R.id.country_code_spinner).adapter =
                CountryCodeAdapter(activity, countriesRaw)
            val currentCountryCode = activity.profileLiveData.value!!.countryCode
            val countryCodeSpinner = view.findViewById<Spinner>(R.id.country_code_spinner)
            // Falls back to US when the profile has no country code. The comparison below ignores
            // case, so us and US match.
            var userCountryCode = currentCountryCode
            if (TextUtils.isEmpty(userCountryCode)) userCountryCode = "US"
            val countryCodeAdapter = (countryCodeSpinner.adapter as CountryCodeAdapter)
            // Scans from the last index down and stops at the first match, so if several entries
            // share a code, the one with the highest index is selected. With no match the spinner
            // keeps its default position.
            for (i in countryCodeAdapter.count - 1 downTo 0) {
                if (countryCodeAdapter.getCountry(i).country_code.equals(userCountryCode, true)) {
                    countryCodeSpinner.setSelection(i)
                    break
                }
            }

            val genderItems = activity.countries
            val adapterGenders = mutableListOf<String>()
            // A null gender type becomes an empty string, so spinner positions stay aligned one to
            // one with countries.
            genderItems.forEach {
                adapterGenders.add(it.genderType ?: "")
            }
            // The closed spinner shows its selected item without left padding, while dropdown rows
            // use spinner_item unchanged.
            val genderAdapter = PaddingFreeArrayAdapter(
                activity,
                R.layout.spinner_item,
                adapterGenders
            )
            genderAdapter.setDropDownViewResource(R.layout.spinner_item)
            view.findViewById<Spinner>(R.id.gender).adapter = genderAdapter

            // GenderPickerClickListener is created here with three codes: 0 with the dialog for
            // the cancel button, and 1 and 2 with the dialog view for the arrow and the gender
            // row.
            view.findViewById<ImageView>(R.id.spinner_down).setOnClickListener(
                GenderPickerClickListener(
                    1,
                    view
                )
            )
            view.findViewById<RelativeLayout>(R.id.gender_root)
                .setOnClickListener(GenderPickerClickListener(2, view))
            // Turns genderId into a spinner position by subtracting one, so the gender list must
            // be in id order starting at 1. For example, id 1 selects position 0, and a missing
            // gender or id falls back to 3, which selects position 2.
            view.findViewById<Spinner>(R.id.gender).setSelection(
                ((activity.profileLiveData.value!!.gender ?: Gender()).genderId ?: 3) - 1
            )

            view.findViewById<TextView>(R.id.contact_hint).text =
                activity.getString(R.string.contact_number)

            // setRawInputType changes only the input type flags, here asking the keyboard to
            // capitalize sentences, and leaves the view's other text settings as they are.
            view.findViewById<TextInputEditText>(R.id.about_text).setRawInputType(
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            )
            // Leading and trailing whitespace is trimmed from the stored biography, and a null
            // biography leaves the field empty.
            view.findViewById<TextInputEditText>(R.id.about_text)
                .setText(activity.profileLiveData.value!!.biography?.trim())

            view.findViewById<TextInputEditText>(R.id.about_text).addTextChangedListener(
                AboutTextWatcher(
                    activity,
                    view
                )
            )

            val saveButton = view.findViewById<Button>(R.id.basic_info_save)
            val firstName = view.findViewById<TextInputEditText>(R.id.profile_first_name)
            val lastName = view.findViewById<TextInputEditText>(R.id.profile_last_name)
            val contactNumber = view.findViewById<EditText>(R.id.phone_number)

            // Only these three fields decide whether Save is enabled; the about text does not.
            val validationFields = arrayOf<EditText>(firstName, lastName, contactNumber)

            // Sets the initial state. For example, a profile with no phone number opens with Save
            // disabled at half opacity.
            if (activity.allFieldsFilled(validationFields)) {
                saveButton.enable()
                saveButton.alpha = 1f
            } else {
                saveButton.disable()
                saveButton.alpha = 0.5f
            }


            // Each field gets its own FieldsTextWatcher, and all of them share the same array and
            // button, so each watcher has access to all three fields.
            validationFields.forEachIndexed { index, _ ->
                validationFields[index].addTextChangedListener(
                    FieldsTextWatcher(
                        activity,
                        validationFields,
                        saveButton
                    )
                )
            }

            view.findViewById<Button>(R.id.basic_info_save).setOnClickListener (
                SaveProfileClickListener(
                    activity,
                    view,
                    dialog
                )
            )
            dialog.show()

            // Hide the keyboard when touching outside the input fields
            if (view !is EditText) {
                // The root view gets HideKeyboardTouchListener, and only its direct children are
                // passed to setupHideKeyboard here.
                view.setOnTouchListener(
                    HideKeyboardTouchListener(
                        activity,
                        dialog
                    )
                )
            }

            if (view is ViewGroup) {
                for (index in 0 until view.childCount) {
                    val innerView = view.getChildAt(index)
                    activity.setupHideKeyboard(innerView)
                }
            }
            // Sets the initial counter from the pre-filled about text, which was already trimmed.
            // For example, a 57-character biography shows (57/200).
            with(view.findViewById<TextView>(R.id.about_count)) {
                activity.setCharCountText(this, view.findViewById<TextInputEditText>(R.id.about_text).text.toString().length)
            }

        }

        // A static entry point that forwards to the instance method showInterestDialog.
        @JvmStatic
        fun openInterestDialog(activity: MyProfileActivity) {
            activity.showInterestDialog()
        }

        // Builds a non-cancelable goals dialog from the interest layout: a bold header for each
        // program, one checkbox per goal, and a divider after each program. An empty goalsList
        // opens the interest dialog instead. For each entry, goals and each goal's selected flag
        // must be non-null, and so must programType for any program with a selected goal, because
        // they are read with !!.
        @JvmStatic
        fun showGoalsDialog(activity: MyProfileActivity, goalsList: List<ProgramGoalList>) {
            if (goalsList.isNotEmpty()) {
                // Cleared before the checkboxes are built, because setting isChecked below invokes
                // each checkbox's GoalToggleListener.
                activity.selectedGoalIds.clear()

                val builder = AlertDialog.Builder(activity)
                val view = activity.layoutInflater.inflate(
                    R.layout.edit_my_goals_and_interest_and_expertise,
                    null
                )
                builder.setView(view)
                val dialog = builder.create()
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.setCancelable(false)
                view.findViewById<LinearLayout>(R.id.my_interest_container)
                    .removeAllViews()
                goalsList.forEach {
                    val headerView = TextView(activity)
                    headerView.textSize = 16f
                    headerView.setTypeface(Typeface.DEFAULT_BOLD)
                    headerView.setTextColor(ContextCompat.getColor(activity, R.color.black))

                    val textViewLayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // setMargins takes pixels, so the 40, 30 and 32 offsets in this dialog are raw
                    // pixels and look smaller on denser screens.
                    textViewLayoutParams.setMargins(
                        0,
                        40,
                        0,
                        0
                    )
                    headerView.layoutParams = textViewLayoutParams

                    headerView.text = it.programType
                    view.findViewById<LinearLayout>(R.id.my_interest_container).addView(headerView)
                    it.goals!!.forEach { goal ->
                        val subtextView = AppCompatCheckBox(activity)
                        subtextView.textSize = 14f
                        subtextView.setTypeface(Typeface.DEFAULT)
                        subtextView.setTextColor(activity.getColor(R.color.grey))
                        subtextView.buttonTintList =
                            activity.getColorStateList(R.color.colorPrimary)
                        val checkboxLayoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        checkboxLayoutParams.setMargins(
                            0,
                            30,
                            0,
                            0
                        )
                        subtextView.layoutParams = checkboxLayoutParams
                        subtextView.text = goal.goal
                        // Each checkbox carries the goal's mapping id and its program's mapping id
                        // as keyed tags, which listeners can read back from the view they receive.
                        subtextView.setTag(
                            R.string.selected_goal,
                            goal.programExpertiseGoalMappingId
                        )
                        subtextView.setTag(
                            R.string.selected_goal_program_type,
                            it.programExpertiseMappingId
                        )
                        // Both listeners are attached before isChecked is set, so a preselected
                        // goal calls GoalToggleListener once while the dialog is built. Setting
                        // isChecked does not call the click listener.
                        subtextView.setOnCheckedChangeListener(
                            GoalToggleListener(
                                activity,
                                subtextView
                            )
                        )
                        subtextView.setOnClickListener (
                            InterestSaveClickListener(
                                goal,
                                goalsList,
                                view
                            )
                        )
                        subtextView.isChecked = goal.selected!!
                        view.findViewById<LinearLayout>(R.id.my_interest_container).addView(
                            subtextView
                        )
                    }
                    val dividerView = View(activity)
                    dividerView.setBackgroundColor(activity.getColor(R.color.light_grey_v2))
                    val dividerViewLayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1
                    )
                    dividerViewLayoutParams.setMargins(
                        0,
                        32,
                        0,
                        0
                    )
                    dividerView.layoutParams = dividerViewLayoutParams
                    view.findViewById<LinearLayout>(R.id.my_interest_container).addView(
                        dividerView
                    )
                }

                // Save is enabled only when every program has at least one selected goal. For
                // example, with 3 programs of which 2 have a selection, 2 != 3, so Save stays
                // disabled at half opacity.
                val goalsCompleted = ArrayList<String>()
                goalsList.forEach {
                    if (it.goals!!.any { gl ->
                            gl.selected!!
                        }) {
                        goalsCompleted.add(it.programType!!)
                    }
                }
                if (goalsCompleted.size != goalsList.size) {
                    view.findViewById<Button>(R.id.my_interest_save).disable()
                    view.findViewById<Button>(R.id.my_interest_save).alpha = 0.5f
                } else {
                    view.findViewById<Button>(R.id.my_interest_save).enable()
                    view.findViewById<Button>(R.id.my_interest_save).alpha = 1f
                }

                view.findViewById<Button>(R.id.my_interest_save).text = activity.getString(
                    R.string.save
                )
                view.findViewById<Button>(R.id.my_interest_cancel).setOnClickListener(
                    DismissDialogListener(
                        dialog
                    )
                )
                // Cancel only dismisses the dialog. Save is handled by InterestGoalsClickListener,
                // which receives the activity and the dialog.
                view.findViewById<Button>(R.id.my_interest_save).setOnClickListener(
                    InterestGoalsClickListener(
                        activity,
                        dialog
                    )
                )
                dialog.show()
            } else {
                activity.showInterestDialog()
            }
        }

        // Runs the same request that onCreate makes when no country list is stored. observeForever
        // does not tie CountriesObserver to the activity's lifecycle, so it stays registered until
        // it is removed.
        @JvmStatic
        fun requireLogin(activity: MyProfileActivity) {
            PaymentsRepository.INSTANCE.fetchPaymentCards().observeForever(
                CountriesObserver(
                    activity
                )
            )

        }

        // Forwards to loadGoals, which reloads the gender list and then the profile.
        @JvmStatic
        fun refreshGoals(activity: MyProfileActivity) {
            activity.loadGoals()
        }

        // Returns the genderId of the first countries entry whose genderType equals countryName
        // exactly, treating a null type as an empty string. No match, or a match with a null id,
        // returns 3. For example, with entries (1, "A") and (2, "B"), "B" gives 2 and "C" gives 3.
        @JvmStatic
        fun indexOfCountry(activity: MyProfileActivity, countryName: String): Int {
            for (country in activity.countries) {
                if ((country.genderType ?: "") == countryName) return country.genderId ?: 3
            }
            return 3
        }

        // Sets the header and placeholder text of the five static info rows and attaches click
        // listeners to the picture selectors, both images, the edit icon and two section headers.
        // MyProfileClickListener gets a distinct code from 0 to 5 for each view. Views are found
        // on the activity, so setContentView must already have run.
        @JvmStatic
        fun bindStaticFields(activity: MyProfileActivity) {
            activity.findViewById<ImageView>(R.id.cover_pic_selector).setOnClickListener (
                CoverOptionsListener(activity)
            )
            activity.findViewById<ImageView>(R.id.profile_pic_selector).setOnClickListener (
                PhotoOptionsListener(activity)
            )
            activity.findViewById<ImageView>(R.id.user_cover_img).setOnClickListener (
                MyProfileClickListener(
                    0,
                    activity
                )
            )
            activity.findViewById<CircleImageView>(R.id.instructor_img).setOnClickListener (
                MyProfileClickListener(
                    1,
                    activity
                )
            )
            // These header texts are literal strings, except About, which comes from resources.
            activity.findViewById<View>(R.id.instructor_first_name_static)
                .findViewById<TextView>(R.id.static_header_text).text = "First Name"
            activity.findViewById<View>(R.id.instructor_last_name_static)
                .findViewById<TextView>(R.id.static_header_text).text = "Last Name"
            activity.findViewById<View>(R.id.instructor_gender_static)
                .findViewById<TextView>(R.id.static_header_text).text = "Gender"
            activity.findViewById<View>(R.id.instructor_contact_number_static)
                .findViewById<TextView>(R.id.static_header_text).text = "Contact number"
            // The contact row's info icon is made visible before it gets listener code 2.
            activity.findViewById<View>(R.id.instructor_contact_number_static)
                .findViewById<ImageView>(R.id.static_header_info).visible()
            activity.findViewById<View>(R.id.instructor_contact_number_static)
                .findViewById<ImageView>(R.id.static_header_info)
                .setOnClickListener (
                    MyProfileClickListener(
                        2,
                        activity
                    )
                )
            activity.findViewById<View>(R.id.instructor_about_static)
                .findViewById<TextView>(R.id.static_header_text).text = activity.getString(
                R.string.about
            )
            activity.findViewById<View>(R.id.instructor_first_name_static)
                .findViewById<TextView>(R.id.static_content_text).text =
                activity.emptyPlaceholder
            activity.findViewById<View>(R.id.instructor_last_name_static)
                .findViewById<TextView>(R.id.static_content_text).text =
                activity.emptyPlaceholder
            activity.findViewById<View>(R.id.instructor_gender_static)
                .findViewById<TextView>(R.id.static_content_text).text =
                activity.emptyPlaceholder
            activity.findViewById<View>(R.id.instructor_contact_number_static)
                .findViewById<TextView>(R.id.static_content_text).text =
                activity.emptyPlaceholder
            activity.findViewById<View>(R.id.instructor_about_static)
                .findViewById<TextView>(R.id.static_content_text).text =
                activity.emptyPlaceholder
            activity.findViewById<ImageView>(R.id.user_profile_edit).setOnClickListener (
                MyProfileClickListener(
                    3,
                    activity
                )
            )
            activity.findViewById<TextView>(R.id.my_goals_header).setOnClickListener(
                MyProfileClickListener(
                    4,
                    activity
                )
            )
            activity.findViewById<TextView>(R.id.my_interest_header).setOnClickListener (
                MyProfileClickListener(
                    5,
                    activity
                )
            )
        }

        // Runs the same test as allFieldsFilled: true only when no field is empty, and true for an
        // empty array.
        @JvmStatic
        fun validateFields(activity: MyProfileActivity, validationFields: Array<EditText>): Boolean {
            return activity.allFieldsFilled(validationFields)
        }

        // Removes every observer the activity registered on profileLiveData, then requests the
        // profile and passes each Resource state to ProfileStateObserver, which is bound to the
        // activity's lifecycle.
        @JvmStatic
        fun observeProfile(activity: MyProfileActivity) {
            activity.profileLiveData.removeObservers(activity)
            ApiLoader.load(ProfileRepository.INSTANCE.profileRequests.getProfile(), MyProfile::class.java)
                .observe(activity, ProfileStateObserver(activity))
        }

        // Issues a removal request: the cover image when isCover is true, otherwise the profile
        // image. CoverPictureObserver receives the same flag.
        @JvmStatic
        fun loadUserMedia(activity: MyProfileActivity, isCover: Boolean) {
            (if (isCover) ApiLoader.load(ProfileRepository.INSTANCE.profileRequests.removeCoverImage(), GenericResponseModel::class.java)
            else ApiLoader.load(ProfileRepository.INSTANCE.profileRequests.removeProfileImage(), GenericResponseModel::class.java))
                .observe(activity, CoverPictureObserver(activity, isCover))
        }

        // Forwards to setCharCountText on the given activity.
        @JvmStatic
        fun updateCharCount(activity: MyProfileActivity, charCountView: TextView, charCount: Int) {
            activity.setCharCountText(charCountView, charCount)
        }

        // Links an uploaded image to the profile: uploadCoverImage when isCover is true, otherwise
        // uploadProfileImage, passing imageId, or 0 when it is null, as a Long. Both requests
        // report to a ProfileImageObserver holding the payload.
        @JvmStatic
        fun saveProfileField(activity: MyProfileActivity, isCover: Boolean, imagePayload: MediaImage) {
           if (isCover) imagePayload.imageId?.toInt() else imagePayload.imageId?.toInt()
            if (isCover) {
                ApiLoader.load(
                    ProfileRepository.INSTANCE.profileRequests.uploadCoverImage((imagePayload.imageId ?: 0).toLong()),
                    GenericResponseModel::class.java,
                    null,
                    null
                ).observe(activity, ProfileImageObserver(activity, imagePayload))
            } else {
                ApiLoader.load(
                    ProfileRepository.INSTANCE.profileRequests.uploadProfileImage((imagePayload.imageId ?: 0).toLong()),
                    GenericResponseModel::class.java,
                    null,
                    null
                ).observe(activity, ProfileImageObserver(activity, imagePayload))
            }
        }

        // Decodes the file, scales it to fit inside reqWidth by reqHeight while keeping its aspect
        // ratio, then rotates it by the EXIF orientation. A non-positive width or height skips
        // scaling. Scaling uses the decoded size before rotation, and if rotation throws, the
        // error is logged and the scaled but unrotated bitmap is returned.
        @JvmStatic
        fun loadOrientedBitmap(
            activity: MyProfileActivity,
            imagePath: String,
            reqWidth: Int = 512,
            reqHeight: Int = 512
        ): Bitmap {
            // The orientation is read from the file's EXIF data, and a file without the tag gives
            // ORIENTATION_UNDEFINED.
            val ei = ExifInterface(imagePath)
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            var bitmap1 = BitmapFactory.decodeFile(imagePath)
            if (reqHeight > 0 && reqWidth > 0) {
                val bitmapRatio = bitmap1.width.toFloat() / bitmap1.height.toFloat()
                val scaledHeight: Int
                val scaledWidth: Int
                // For example, a 4000x3000 image has a ratio of 1.333. The 512x512 box has a ratio
                // of 1, which is not greater, so the width becomes 512 and the height 512/1.333 =
                // 384. A 3000x4000 image has a ratio of 0.75, so its height becomes 512 and its
                // width 512*0.75 = 384.
                if (reqWidth.toFloat() / reqHeight.toFloat() > bitmapRatio) {
                    scaledWidth = (reqHeight.toFloat() * bitmapRatio).toInt()
                    scaledHeight = reqHeight
                } else {
                    scaledWidth = reqWidth
                    scaledHeight = (reqWidth.toFloat() / bitmapRatio).toInt()
                }
                bitmap1 = Bitmap.createScaledBitmap(bitmap1, scaledWidth, scaledHeight, true)
            }
            // Glide's helper maps the EXIF value to 0, 90, 180 or 270 degrees. Zero, which covers
            // normal and undefined orientation, skips the matrix entirely.
            val degree = TransformationUtils.getExifOrientationDegrees(orientation)
            val bitmap2: Bitmap =
                if (degree != 0) {
                    try {
                        val matrix = Matrix()
                        // createBitmap with a rotation matrix returns a new bitmap whose width and
                        // height are swapped for 90 and 270 degrees.
                        matrix.setRotate(degree.toFloat())
                        Bitmap.createBitmap(
                            bitmap1,
                            0,
                            0,
                            bitmap1.width,
                            bitmap1.height,
                            matrix,
                            true
                        )
                    } catch (e: java.lang.Exception) {
                        if (Log.isLoggable(
                                "TransformationUtils",
                                Log.ERROR
                            )
                        ) Log.e("TransformationUtils", "Exception when trying to orient image", e)
                        bitmap1
                    }
                } else bitmap1
            return bitmap2
        }

    }

    /**
     * Creates an empty .jpg in the app cache dir whose name starts with a timestamp to the second,
     * and stores its absolute path in currentPhotoPath as a side effect that launchCamera relies
     * on. createTempFile adds a generated part to the name, so two calls within the same second
     * still get different files.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = this.cacheDir
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Builds a non-cancelable dialog from the profile's selectedProgramsAndExpertiseLevels,
     * showing each program as a checkbox followed by a horizontal RadioGroup of its expertise
     * levels. Does nothing when the profile or that list is null. Save sends selectedExpertiseIds
     * to fetchGoalsForExpertiseLevel and, on success, replaces this dialog with the goals dialog.
     */
    fun showInterestDialog() {
        if (profileLiveData.value?.selectedProgramsAndExpertiseLevels != null) {
            // Cleared before the build, because setting isChecked below calls the listeners for
            // preselected programs and levels.
            selectedExpertiseIds.clear()
            val builder = AlertDialog.Builder(this)
            val view = this.layoutInflater.inflate(
                R.layout.edit_my_goals_and_interest_and_expertise, null
            )

            view.findViewById<TextView>(R.id.popup_title).text =
                getString(R.string.my_interest_and_expertise)

            builder.setView(view)
            val dialog = builder.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            val profileData = profileLiveData.value?.selectedProgramsAndExpertiseLevels!!
            view.findViewById<LinearLayout>(R.id.my_interest_container).removeAllViews()
            profileData.forEach { program ->
                val group = RadioGroup(this)
                val subtextView = AppCompatCheckBox(this)
                subtextView.textSize = 14f
                subtextView.setTypeface(Typeface.DEFAULT)
                subtextView.setTextColor(ContextCompat.getColor(this, R.color.black))
                subtextView.buttonTintList =
                    this.getColorStateList(
                        R.color.colorPrimary
                    )
                val checkboxLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                checkboxLayoutParams.setMargins(
                    0,
                    40,
                    0,
                    0
                )
                subtextView.layoutParams = checkboxLayoutParams
                subtextView.text = program.programType
                // These tags link the checkbox to its program and to the RadioGroup created for
                // that program, for listeners that receive only the button view.
                subtextView.setTag(R.string.selected_goal_program_type, program)
                subtextView.setTag(R.string.selected_radio_group, group)
                subtextView.setOnCheckedChangeListener(
                    InterestToggleListener(
                        this,
                        view
                    )
                )
                // Set after the listener is attached, so a preselected program calls
                // InterestToggleListener while the dialog is built.
                subtextView.isChecked = program.programTypeSelected
                view.findViewById<LinearLayout>(R.id.my_interest_container).addView(
                    subtextView
                )
                val radioGroupLayoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                radioGroupLayoutParams.setMargins(
                    30,
                    20,
                    0,
                    0
                )
                group.orientation = RadioGroup.HORIZONTAL
                program.expertiseLevels!!.forEach { expertise ->
                    val radioButton = AppCompatRadioButton(this)
                    radioButton.textSize = 12f
                    radioButton.setTypeface(Typeface.DEFAULT)
                    radioButton.setTextColor(ContextCompat.getColor(this, R.color.grey))
                    radioButton.buttonTintList =
                        this.getColorStateList(R.color.colorPrimary)
                    radioButton.text = expertise.expertiseLevel
                    // Using programExpertiseMappingId as the view id makes the group's checked id
                    // equal that mapping id, so the ids within one program must be distinct for
                    // the group to track the right button.
                    radioButton.id = expertise.programExpertiseMappingId
                    radioButton.setOnCheckedChangeListener(
                        InterestCheckListener(
                            this,
                            group,
                            view
                        )
                    )
                    // Checked before the button joins the group. When a RadioGroup receives a
                    // checked child it unchecks the previously checked one, so if several levels
                    // arrive selected, the last one added stays checked. Because the listener is
                    // attached first, each preselected level calls InterestCheckListener.
                    radioButton.isChecked = expertise.selected
                    // Levels of an unselected program start disabled at half opacity. The else
                    // branch only resets alpha, because newly created buttons are already enabled.
                    if (program.programTypeSelected.not()) {
                        radioButton.disable()
                        radioButton.alpha = 0.5f
                    } else {
                        radioButton.alpha = 1f
                    }
                    group.addView(radioButton)
                }
                view.findViewById<LinearLayout>(R.id.my_interest_container).addView(
                    group
                )
            }
            view.findViewById<Button>(R.id.my_interest_cancel).setOnClickListener(
                DialogCancelListener(dialog)
            )
            // Each Save tap starts a new request and registers a new observer tied to the
            // activity's lifecycle.
            view.findViewById<Button>(R.id.my_interest_save).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(view: View) {
                    val request = GetGoalsForProgramTypeAndExpertiseLevel(
                        selectedExpertiseIds
                    )

                    ApiLoader.load(
                        ProfileRepository.INSTANCE.profileRequests.fetchGoalsForExpertiseLevel(request),
                        MyProfile::class.java
                    ).observe(this@MyProfileActivity,
                        object : Observer<Resource<MyProfile>> {
                            override fun onChanged(it: Resource<MyProfile>) {
                                when (it.status) {
                                    Status.LOADING -> {
                                        showLoader()
                                    }

                                    Status.SUCCESS -> {
                                        dismissLoader()
                                        dialog.dismiss()
                                        // When the response has no programGoalList, the dialog
                                        // still closes but no goals dialog opens. An empty list
                                        // passes through showGoalsDialog, which opens a fresh
                                        // interest dialog.
                                        it.data?.programGoalList?.let { goals ->
                                            MyProfileActivity.showGoalsDialog(this@MyProfileActivity, goals)
                                        }
                                    }

                                    // On error the dialog stays open, so the same selection can be
                                    // sent again.
                                    Status.ERROR -> {
                                        dismissLoader()
                                        showError(it.message)
                                    }
                                }
                            }
                        })
                }

            })
            dialog.show()
        }
    }

    /**
     * Only dismisses the dialog. Selections already gathered in the activity's lists stay there
     * until the next dialog clears them.
     */
    class DialogCancelListener(val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Requests the gender list. On success it replaces countries with that list (empty when the
     * payload or its genders are null) and then calls observeProfile, so profile handling runs
     * after the new list is in place. The loader is shown while loading and dismissed here only on
     * error, where NetworkErrorHelper receives a CountriesLoadLambda for the activity.
     */
    fun loadGoals() {
        ApiLoader.load(ProfileRepository.INSTANCE.profileRequests.getGender(), GenderPayload::class.java)
            .observe(this, object : Observer<Resource<GenderPayload>> {
            override fun onChanged(it: Resource<GenderPayload>) {
                when (it.status) {
                    Status.LOADING -> {
                        showLoader()
                    }

                    Status.SUCCESS -> {
                        countries = ArrayList()
                        countries.addAll(it.data?.genders?.asSequence()?.toList() ?: listOf())
                        observeProfile(this@MyProfileActivity)
                    }
                    Status.ERROR -> {
                        dismissLoader()
                        NetworkErrorHelper.showNetworkError(false, it.message, CountriesLoadLambda(this@MyProfileActivity))
                    }
                }
            }
        })
    }

    /**
     * Returns false at the first field whose text is null or empty. Whitespace-only text counts as
     * filled, and an empty array yields true.
     */
    fun allFieldsFilled(fields: Array<EditText>): Boolean {
        fields.forEach {
            if (it.text.isNullOrEmpty()) return false
        }
        return true
    }

    /**
     * Shows the count against a fixed limit of 200, so 57 becomes (57/200). The limit is only
     * displayed here and not enforced.
     */
    fun setCharCountText(charCountView: TextView, charCount: Int) {
        charCountView.text = "(${charCount}/200)"
    }

    /**
     * Handles the four picture requests, and only when the result is RESULT_OK. Gallery picks read
     * the bitmap from the returned content URI, while camera requests read the file at
     * currentPhotoPath through loadOrientedBitmap, which scales it to 512 and rotates it. In every
     * branch the preview is updated, the bitmap is recompressed to JPEG at quality 40 into a new
     * cache file, and the uploadImage result goes to ProfileResultObserver with a mode from 0 to
     * 3.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == coverPickRequest) {
                // Gallery images are used at their full decoded size and without EXIF rotation,
                // unlike the camera branches.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver, data?.data
                )
                // Only the cover gallery branch hides cover_picture_info; the camera cover branch
                // leaves it as it is.
                findViewById<TextView>(R.id.cover_picture_info).gone()
                findViewById<ImageView>(R.id.user_cover_img).setImageBitmap(bitmap)
                // Compress to JPEG and stage the image in the cache dir before uploading it
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream)
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val file = File.createTempFile("JPEG_${timeStamp}_", ".jpg", cacheDir)
                // createTempFile has already created the file, so this call finds it present and
                // returns false.
                file.createNewFile()
                val outputStream = FileOutputStream(file)
                outputStream.write(stream.toByteArray())
                outputStream.close()
                // Mode 0 tells ProfileResultObserver this is a cover upload. The tag passed to
                // uploadImage is coverImage for cover branches and profile for profile branches.
                ImageUploadRepository.INSTANCE.uploadImage(file, "coverImage").observe(
                    this,
                    ProfileResultObserver(0, this)
                )
            } else if (requestCode == profilePickRequest) {
                val bitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver, data?.data
                )
                findViewById<CircleImageView>(R.id.instructor_img).setImageBitmap(bitmap)
                // Sets a 5 dp border, converted with the system density and truncated: at density
                // 2.75 that is 13.75, so 13 px.
                findViewById<CircleImageView>(R.id.instructor_img).borderWidth = (5 * Resources.getSystem().displayMetrics.density).toInt()
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream)
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val file = File.createTempFile("JPEG_${timeStamp}_", ".jpg", cacheDir)
                file.createNewFile()
                val outputStream = FileOutputStream(file)
                outputStream.write(stream.toByteArray())
                outputStream.close()
                ImageUploadRepository.INSTANCE.uploadImage(file, "profile").observe(
                    this,
                    ProfileResultObserver(1, this)
                )
            } else if (requestCode == coverCameraRequest) {
                // Requires currentPhotoPath, set by createImageFile during launchCamera or
                // restored in onCreate. If neither has happened, reading it throws.
                val bitmap = MyProfileActivity.loadOrientedBitmap(this, currentPhotoPath)
                findViewById<ImageView>(R.id.user_cover_img).setImageBitmap(bitmap)
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream)
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val file = File.createTempFile("JPEG_${timeStamp}_", ".jpg", cacheDir)
                file.createNewFile()
                val outputStream = FileOutputStream(file)
                outputStream.write(stream.toByteArray())
                outputStream.close()
                ImageUploadRepository.INSTANCE.uploadImage(file, "coverImage").observe(
                    this,
                    ProfileResultObserver(2, this)
                )
            } else if (requestCode == profileCameraRequest) {
                val bitmap = MyProfileActivity.loadOrientedBitmap(this, currentPhotoPath)
                findViewById<CircleImageView>(R.id.instructor_img).setImageBitmap(bitmap)
                findViewById<CircleImageView>(R.id.instructor_img).borderWidth = (5 * Resources.getSystem().displayMetrics.density).toInt()
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, stream)
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                val file = File.createTempFile("JPEG_${timeStamp}_", ".jpg", cacheDir)
                file.createNewFile()
                val outputStream = FileOutputStream(file)
                outputStream.write(stream.toByteArray())
                outputStream.close()
                ImageUploadRepository.INSTANCE.uploadImage(file, "profile").observe(
                    this,
                    ProfileResultObserver(3, this)
                )
            }
        }


    }

    /**
     * mode records where the upload came from: 0 and 2 are cover images, 1 and 3 are profile
     * images, matching the codes used in onActivityResult. On success the uploaded MediaImage, or
     * an empty one if data is null, goes to saveProfileField. The success branch does not dismiss
     * the loader.
     */
    class ProfileResultObserver(private val mode: Int, private val activity: MyProfileActivity) : Observer<Resource<MediaImage>> {
        override fun onChanged(t: Resource<MediaImage>) {

            val response = t
            when (response.status) {
                Status.LOADING -> {
                    activity.run {
                        showLoader()
                    }
                }
                Status.ERROR -> {
                    activity.run {
                        dismissLoader()
                        showError(response.message)
                    }
                }
                Status.SUCCESS -> {
                    activity.run {
                        saveProfileField(this, mode == 0 || mode == 2, response.data ?: MediaImage())
                    }
                }
            }
        }
    }

    /**
     * currentPhotoPath is restored first, so a camera result delivered after the activity was
     * recreated can still find its file. If Prefs has no country list, it is requested through
     * fetchPaymentCards with a forever observer; otherwise loadGoals starts the gender load and
     * then the profile load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
        setContentView(R.layout.activity_my_profile)
        if (TextUtils.isEmpty(Prefs.countryList)) {
            PaymentsRepository.INSTANCE.fetchPaymentCards().observeForever(
                CountriesObserver(
                    this
                )
            )
        } else {
            loadGoals()
        }
    }

    fun setCertificatePopupView(certificationView: View) {
    }

    /**
     * Saved only when assigned, because reading an unassigned lateinit throws. onCreate reads the
     * same key back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::currentPhotoPath.isInitialized) outState.putString("currentPhotoPath", currentPhotoPath)
    }

    /**
     * Logs a screen_view event on every resume, not only on first display. The userId parameter is
     * guest_user when the stored id text is empty or -1, and otherwise the id itself.
     */
    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            var userId = Prefs.authUserId.toString()
            param(FirebaseAnalytics.Param.SCREEN_NAME, "User_Profile")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "User_Profile")
            param("userId", if (userId==null||userId.isEmpty()||userId== "-1" ) "guest_user"  else userId)
            param("program_id", "not_applicable ")
            param("program_name", "not_applicable ")
        }
    }

    /**
     * Sets only the left padding of the closed spinner's view to zero, keeping top, right and
     * bottom. Dropdown rows come from getDropDownView, which is not overridden, so they keep their
     * padding. Views reused through convertView get the same adjustment every time.
     */
    class PaddingFreeArrayAdapter<T>(context: Context, resource: Int, objects: List<T>) : ArrayAdapter<T>(context, resource, objects) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)
            view.setPadding(0, view.paddingTop, view.paddingRight, view.paddingBottom)
            return view
        }
    }

}
