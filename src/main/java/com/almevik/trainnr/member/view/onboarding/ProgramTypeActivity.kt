/*
 * Runs a three-step onboarding flow in a view pager, where a single arrow image moves to the next
 * page only when the current page's selection, held in the shared view model, is valid. Each step
 * forward moves the pager, starts an ApiLoader request built from the selections collected so far,
 * and sets the arrow to disabled until that page's observer enables it again. Arrow state comes
 * from LiveData: feedbackItems for page 0, submitEnabled for page 1 and loadingState for page 2.
 * On the last page the content is hidden behind an animated GIF, the save request is sent, and
 * feedbackResult is observed one second later. Back steps the pager backward, or closes the
 * activity once the animation is showing.
 */
package com.almevik.trainnr.member.view.onboarding

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.course.model.ProgramGoalsResponse
import app.model.GenericResponseModel
import app.course.model.ProgramTypeExpertiseLevelResponse
import app.webservice.ApiLoader
import app.member.repo.OnboardingRequestProvider
import app.member.repo.ProgramTypeRepository
import app.base.ui.BaseActivity
import app.onboarding.program.OnboardingPagerAdapter
import app.onboarding.program.ProgramTypeObserver as OnboardingResultObserver
import app.viewmodel.ProfileValueObserver as ExpertiseSaveObserver
import app.viewmodel.PostValueObserver as GoalsSaveObserver
import app.viewmodel.ResetValueObserver as ProgramTypeSaveObserver
import app.viewmodel.SurveyViewModel as ProgramTypeVM
import com.bumptech.glide.Glide
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.view.onboarding.utils.CustomViewPager
import com.google.android.material.tabs.TabLayout
import app.util.invisible
import app.util.show

class ProgramTypeActivity : BaseActivity() {

    private lateinit var programTypeVM: ProgramTypeVM
    lateinit var viewPager: CustomViewPager
    private lateinit var pagerAdapter: OnboardingPagerAdapter
    private lateinit var tabLayout: TabLayout
    lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same instance survives a configuration change and keeps
        // the selections across pages.
        programTypeVM = ViewModelProvider(this).get(ProgramTypeVM::class.java)
        // Must come before setContentView, which is why the window is set up after the view model
        // but before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_program_type)
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tab_layout)
        pagerAdapter = OnboardingPagerAdapter(supportFragmentManager)
        viewPager.adapter = pagerAdapter
        // Keeps up to two pages on each side of the current one alive, so a page's fragment is not
        // destroyed while the user moves between steps.
        viewPager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewPager, true)
        // setupWithViewPager adds a listener that moves the pager when a tab is selected; removing
        // it means only the pager drives the tabs.
        tabLayout.clearOnTabSelectedListeners()
        // Tabs only show the current step; taps on them are swallowed.
        val tabStrip = tabLayout.getChildAt(0) as LinearLayout
        // Relies on the tab strip being the TabLayout's first child, with one child view per tab.
        for (i in 0 until tabStrip.childCount) {
            tabStrip.getChildAt(i).setOnTouchListener(ConsumeTouchListener)
        }
        imageView = findViewById(R.id.interest_next)
        // Enables the arrow on page 0 only when at least one item is selected; the arrow is left
        // alone on other pages.
        programTypeVM.feedbackItems.observe(this, Observer {
            if (viewPager.currentItem == 0) {
                if (it is List<*> && it.isNotEmpty()) {
                    imageView.setImageResource(R.drawable.ic_enabled_green_arrow)
                } else {
                    imageView.setImageResource(R.drawable.ic_disabled_arrow)
                }
            }
        })
        // Kind 0 uses submitEnabled for page 1 and kind 1 uses loadingState for page 2; each
        // ignores changes while its page is not showing.
        programTypeVM.submitEnabled.observe(this, ProgramTypeObserver(0, this))
        programTypeVM.loadingState.observe(this, ProgramTypeObserver(1, this))
        imageView.setOnClickListener {
            if (viewPager.currentItem == 0) {
                val selectedInterest = programTypeVM.feedbackItems.value
                if (selectedInterest is List<*> && selectedInterest.isNotEmpty()) {
                    // Compares against the number of child views the pager currently holds, not
                    // the adapter's page count.
                    if (viewPager.currentItem < viewPager.childCount) {
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                        val viewModel = programTypeVM
                        val listOfSelectedProgramTypes = viewModel.reasonList
                        // observeForever is not bound to this activity's lifecycle, so the
                        // observer receives the result whatever state the activity is in.
                        ApiLoader.load(
                            ProgramTypeRepository.INSTANCE.programTypeRequests.getExpertiseLevels(listOfSelectedProgramTypes),
                            ProgramTypeExpertiseLevelResponse::class.java
                        ).observeForever(ProgramTypeSaveObserver(viewModel))
                        // The new page starts with a disabled arrow; it turns green only when
                        // submitEnabled next emits true while page 1 is showing.
                        imageView.setImageResource(R.drawable.ic_disabled_arrow)
                    }
                }
            } else if (viewPager.currentItem == 1) {
                // Page 1 can only be left once the view model reports an answer for every item.
                if (programTypeVM.hasAllAnswers()) {
                    if (viewPager.currentItem < viewPager.childCount) {
                        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
                        val viewModel = programTypeVM
                        val listOfSelectedExpertise = viewModel.typeList
                        ApiLoader.load(
                            OnboardingRequestProvider.INSTANCE.goalsList.getGoalsOnTypeAndLevel(listOfSelectedExpertise),
                            ProgramGoalsResponse::class.java
                        ).observeForever(ExpertiseSaveObserver(viewModel))
                        imageView.setImageResource(R.drawable.ic_disabled_arrow)
                    }
                }
            } else if (viewPager.currentItem == 2) {
                // A loadingState that has never been set counts as false, so the arrow does
                // nothing.
                if (programTypeVM.loadingState.value ?: false) {
                    if (viewPager.currentItem < viewPager.childCount) {
                        // Hides the pages and shows the animation container; onBackPressed checks
                        // that container's visibility to decide how back behaves.
                        findViewById<RelativeLayout>(R.id.program_type_root).invisible()
                        findViewById<RelativeLayout>(R.id.program_type_gif).show()

                        val gifImage = findViewById<ImageView>(R.id.gif_player)
                        Glide.with(this)
                            .asGif()
                            .load(R.drawable.onboarding_animation)
                            .into(gifImage)

                        val viewModel = programTypeVM
                        val listOfSelectedGoals = viewModel.surveyState
                        // Sends the collected goals, with GoalsSaveObserver receiving the
                        // response.
                        ApiLoader.load(
                            OnboardingRequestProvider.INSTANCE.goalsList.saveUserAndGoals(listOfSelectedGoals),
                            GenericResponseModel::class.java
                        ).observeForever(GoalsSaveObserver(viewModel))

                        // Handler() posts on the main thread's looper here, so feedbackResult
                        // starts being observed 1000 ms after the save request is sent.
                        Handler().postDelayed({
                            programTypeVM.feedbackResult.observe(
                                this@ProgramTypeActivity,
                                OnboardingResultObserver(this@ProgramTypeActivity)
                            )
                        }, 1000)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // Once the animation is showing, back closes the activity instead of returning to an
        // earlier page.
        val progressVisible = findViewById<RelativeLayout>(R.id.program_type_gif).visibility == View.VISIBLE
        if (progressVisible) {
            finish()
            return
        }
        if (viewPager.currentItem == 0) {
            // On the first page, back falls through to the default behaviour.
            super.onBackPressed()
        } else {
            // Step back one page, then re-attach an observer for the page now showing.
            viewPager.currentItem = viewPager.currentItem - 1
            when (viewPager.currentItem) {
                0 -> {
                    // A newly added observer receives the current value straight away, so the
                    // arrow reflects the selections kept from before.
                    programTypeVM.feedbackItems.observe(this, Observer {
                        if (it != null && it.isNotEmpty()) {
                            imageView.setImageResource(R.drawable.ic_enabled_green_arrow)
                        } else {
                            imageView.setImageResource(R.drawable.ic_disabled_arrow)
                        }
                    })
                }
                1 -> {
                    // Restores the arrow from submitEnabled when returning to page 1; it ignores
                    // changes that arrive after the pager has moved elsewhere.
                    programTypeVM.submitEnabled.observe(this, Observer {
                        if (viewPager.currentItem == 1) {
                            if (it) {
                                imageView.setImageResource(R.drawable.ic_enabled_green_arrow)
                            } else {
                                imageView.setImageResource(R.drawable.ic_disabled_arrow)
                            }
                        }
                    })
                }
            }
        }
    }
}
