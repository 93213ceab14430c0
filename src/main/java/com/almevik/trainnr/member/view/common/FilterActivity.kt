/*
 * Lets the user pick filters from server-supplied groups of checkboxes. onCreate reads the filter
 * type and any previously selected filters from the Intent, registers click listeners and
 * view-model observers, then requests filter data. The endpoint is chosen from the filter type.
 * The response goes through SettingsObserver into the view model and reaches this screen via the
 * registered observers. renderFilters rebuilds the checkbox list from a list of FilterData, and
 * updateClearButton keeps the clear control in step with filtersByType.
 */
package com.almevik.trainnr.member.view.common

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseActivity
import app.base.ui.FilterCheckedListener
import app.base.ui.FilterDataObserver
import app.base.ui.FilterStateObserver
import app.binding.ViewIds
import app.course.model.FilterData
import app.course.model.FilterDataResponse
import app.course.model.Filters
import app.member.repo.FilterDataRequestProvider
import app.session.SessionManager2
import app.ui.binding.FilterBaseBinding
import app.ui.binding.FilterBinding
import app.viewmodel.SettingsObserver
import app.viewmodel.SettingsViewModel
import app.webservice.ApiLoader
import com.almevik.trainnr.member.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import app.util.disable
import app.util.enable
import unnamed.FilterClickListener

class FilterActivity : BaseActivity() {

    private lateinit var filterBinding: FilterBaseBinding
    private lateinit var filterViewModel: SettingsViewModel
    /**
     * Selected filters keyed by type string, taken from the "filterData" extra. An empty map is
     * what updateClearButton treats as nothing to clear.
     */
    var filtersByType = HashMap<String, MutableList<Filters>>()
    /**
     * Stays empty when no "FilterType" extra is given, which sends onCreate down the
     * instructor-filter branch.
     */
    var filterType: String = ""
    var filterList = ArrayList<FilterData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        filterBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_filter) as FilterBaseBinding
        filterBinding.setLifecycleOwner(this)
        filterViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        val binding = filterBinding as FilterBinding
        if (intent.getExtras()?.containsKey("FilterType") == true) {
            // The extra must be a non-null String; a key holding null makes the !! throw.
            filterType = intent.getStringExtra("FilterType")!!;
        }
        if (intent.getExtras()?.containsKey("filterData") == true) {
            // The extra has to be a HashMap of String to Filters lists for later reads to succeed.
            // The cast cannot check the element types, so a wrong payload fails only where an
            // element is used.
            filtersByType = intent.getSerializableExtra("filterData") as HashMap<String, MutableList<Filters>>
            updateClearButton()
        }

        showProgress("Loading...")
        // The three controls share FilterClickListener and are told apart only by the code passed
        // with them: 0 for the back button, 1 for clear, 2 for apply.
        findViewById<ImageView>(ViewIds.filter_back_btn).setOnClickListener(FilterClickListener(0,this))
        findViewById<TextView>(ViewIds.clear_filter).setOnClickListener(FilterClickListener(1,this))

        findViewById<Button>(ViewIds.filter_apply_btn).setOnClickListener(FilterClickListener(2,this))
        filterViewModel.settingsResult.observe(this, FilterDataObserver(this))
        filterViewModel.settingsAction.observe(this, FilterStateObserver(this))
        val filterProvider = FilterDataRequestProvider.INSTANCE
        // Matching ignores case, so "Trending" and "TRENDING" both pick the trending request. Any
        // value matching none of the four names, including the empty default, gets the instructor
        // filter.
        if(filterType.equals("recommended", true)){
            ApiLoader.request(filterProvider.filterDataRequests.getRecommendedProgramsFilter(), FilterDataResponse::class.java, null, null).observeForever(SettingsObserver(filterViewModel))
        } else if(filterType.equals("trending", true)){
            ApiLoader.request(filterProvider.filterDataRequests.getTrendingProgramsFilter(), FilterDataResponse::class.java, null, null).observeForever(SettingsObserver(filterViewModel))
        } else if(filterType.equals("programType", true)){
            ApiLoader.request(filterProvider.filterDataRequests.getProgramsByTypeFilter(), FilterDataResponse::class.java, null, null).observeForever(SettingsObserver(filterViewModel))
        } else if(filterType.equals("AllPrograms", true)){
            ApiLoader.request(filterProvider.filterDataRequests.getAllProgramsFilter(), FilterDataResponse::class.java, null, null).observeForever(SettingsObserver(filterViewModel))
        } else {
            ApiLoader.request(filterProvider.filterDataRequests.getInstructorFilter(), FilterDataResponse::class.java, null, null).observeForever(SettingsObserver(filterViewModel))
        }
    }


    fun renderFilters(filterList: java.util.ArrayList<FilterData>) {
        // Clearing first means each call replaces the whole list instead of appending a second
        // copy.
        findViewById<LinearLayout>(ViewIds.filter_content_container).removeAllViews();
        // Each group adds a bold title, one checkbox per filter, and a divider unless it is the
        // last group.
        filterList.forEachIndexed { index, filterData ->
            run {
                /* create dynamic Filter title text View. */
                var filterTitle: TextView = TextView(this)
                filterTitle.setTextSize(16.0f)
                filterTitle.setTypeface(Typeface.DEFAULT_BOLD)
                filterTitle.setTextColor(ContextCompat.getColor(this, R.color.black))
                val params =
                    LinearLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
                // setMargins takes pixels, so these gaps do not scale with screen density.
                params.setMargins(0, 40, 0, 0)
                filterTitle.layoutParams = params
                filterTitle.setText(filterData.filterName)
                findViewById<LinearLayout>(ViewIds.filter_content_container).addView(filterTitle)
                // A group with a null filters list throws here.
                filterData.filters!!.forEach {
                    /* create dynamic Filter check box. */
                    var filters: CheckBox = AppCompatCheckBox(this)
                    filters.setTextSize(14.0f)
                    filters.setTypeface(Typeface.DEFAULT)
                    filters.setTextColor(ContextCompat.getColor(this, R.color.grey))
                    filters.setButtonTintList(getColorStateList(R.color.colorPrimary))
                    val params =
                        LinearLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    params.setMargins(0, 30, 0, 0)
                    filters.layoutParams = params
                    filters.setText(it.filterName)
                    // Each box carries its group type and its Filters object under two
                    // resource-keyed tags, so FilterCheckedListener can work out what was toggled.
                    filters.setTag(R.string.selected_filter_type,filterData.type)
                    filters.setTag(R.string.selected_filter,it)
                    // The selection is copied into the box and then cleared on the model.
                    // Rendering the same list again shows every box unchecked unless something
                    // sets isSelected anew.
                    filters.isChecked=it.isSelected
                    it.isSelected=false
                    // The listener is attached after isChecked is set, so the initial check does
                    // not fire it.
                    filters.setOnCheckedChangeListener(FilterCheckedListener(this))
                    findViewById<LinearLayout>(ViewIds.filter_content_container).addView(filters);
                }
                // With three groups, dividers follow index 0 and index 1, but not index 2.
                if (filterList.size > 1 && index < filterList.size - 1) {
                    var view = View(this)
                    view.setBackgroundColor(ContextCompat.getColor(this, R.color.light_grey_v2))
                    val params =
                        LinearLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT, 1
                        )
                    params.setMargins(0, 32, 0, 0)
                    view.layoutParams = params
                    findViewById<LinearLayout>(ViewIds.filter_content_container).addView(view);
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ParametersBuilder().also { sendEvent ->
            sendEvent.param("screen_name", "Filter")
            val userId = SessionManager2.getUserId()
            // A user id of -1 is reported as "guest_user".
            sendEvent.param("userId", if (userId != -1) userId.toString() else "guest_user")
            sendEvent.param("program_id", "not_applicable ")
            sendEvent.param("program_name", "not_applicable ")
            sendEvent.param("screen_name", "Filter")
            sendEvent.param("screen_class", "Filter")
            firebaseAnalytics.logEvent("screen_view", sendEvent.bundle)

        }
    }

    /**
     * The clear control is grey when no filters are held and in the primary colour otherwise. t.O
     * and enable are paired with those two states.
     */
    fun updateClearButton() {
        // onCreate calls this only when the "filterData" extra is present; otherwise the clear
        // control keeps the state it has in the layout.
        if(filtersByType.isEmpty()){
            findViewById<TextView>(ViewIds.clear_filter).setTextColor(ContextCompat.getColor(this, R.color.grey))
            findViewById<TextView>(ViewIds.clear_filter).disable()
        }else {
            findViewById<TextView>(ViewIds.clear_filter).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            findViewById<TextView>(ViewIds.clear_filter).enable()
        }
    }
}
