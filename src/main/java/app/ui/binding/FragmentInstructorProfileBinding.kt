/*
 * Binds an instructor profile screen to a MemberViewModel. Two LiveData sources are observed: the
 * page result, which carries the instructor's programs, and the member result, which carries
 * profile details; each change sets a bit in mDirtyFlags. executeBindings reads and clears those
 * bits, then recomputes only the affected values, fills RecyclerView adapters, builds social link
 * icons and hides sections whose data is null or empty. Three included section bindings get fixed
 * titles and icons on a full rebind, and they are executed, invalidated and given the lifecycle
 * owner together with this binding. Until a view model is set through setVariable or
 * setHomeViewModel, every data read yields null.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.course.model.Awards
import app.course.model.Certification
import app.course.model.ExternalLink
import app.course.model.InstructorProgram
import app.course.model.OtherExpertise
import app.course.model.SocialLink
import app.instructor.AwardsAdapter
import app.instructor.BottomSpaceDecoration
import app.instructor.CertificatesAdapter
import app.instructor.ExternalLinkAdapter
import app.instructor.InstructorExpertiseAdapter
import app.instructor.ProgramAdapter
import app.viewmodel.LinkClickListener
import app.viewmodel.MemberViewModel
import com.almevik.trainnr.member.R
import com.almevik.trainnr.member.components.MovableFloatingActionButton
import de.hdodenhof.circleimageview.CircleImageView
import app.util.setImagePath
import app.util.setImageUrl
import app.util.setUpAdapter

/**
 * Data binding for the instructor profile screen.
 */
class FragmentInstructorProfileBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : AbstractHomeBinding(
    bindingComponent,
    view,
    6,
    bindings[26] as TextView?,
    bindings[27] as TextView?,
    bindings[19] as TitleImageBinding?,
    bindings[13] as RecyclerView?,
    bindings[25] as Barrier?,
    bindings[15] as RecyclerView?,
    bindings[20] as TitleImageBinding?,
    bindings[18] as TitleImageBinding?,
    bindings[11] as RecyclerView?,
    bindings[23] as Guideline?,
    bindings[22] as Guideline?,
    bindings[24] as Guideline?,
    bindings[32] as TextView?,
    bindings[17] as RecyclerView?,
    bindings[21] as NestedScrollView?,
    bindings[31] as TextView?,
    bindings[9] as RecyclerView?,
    bindings[3] as TextView?,
    bindings[2] as TextView?,
    bindings[1] as CircleImageView?,
    bindings[33] as MovableFloatingActionButton?,
    bindings[30] as ImageView?,
    bindings[29] as CardView?,
    bindings[28] as TextView?,
    bindings[4] as LinearLayout?
) {
    /**
     * Bit set of pending work: bits 1, 2, 4, 8, 16 and 32 stand for localFieldId 0 to 5 (1 shl
     * id), 128 for a new view model and 256 for a full rebind. The start value -1 marks every bit,
     * and invalidateAll in init then replaces it with 256. All access is synchronized on this, so
     * that bits set from onFieldChange or setHomeViewModel do not interleave with the
     * read-and-clear in executeBindings.
     */
    var mDirtyFlags: Long = -1
    val rootLayout: FrameLayout
    /**
     * These section containers exist only to be shown or hidden by executeBindings, using
     * View.VISIBLE (0) or View.GONE (8).
     */
    val expertiseSection: ConstraintLayout
    val awardsSection: ConstraintLayout
    val certificatesSection: ConstraintLayout
    val externalLinksSection: ConstraintLayout
    val aboutSection: ConstraintLayout
    val promoSection: ConstraintLayout
    /**
     * The promo thumbnail is loaded into this view by setImageUrl on every member rebind.
     */
    val promoImage: ImageView
    val programsSection: ConstraintLayout

    /**
     * Clearing the tags removes the layout tags that the view mapping relied on. The root tag then
     * links the root view to this binding, and invalidateAll schedules the first full bind.
     */
    init {
        primaryList.setTag(null)
        secondaryList.setTag(null)
        tertiaryList.setTag(null)
        gridList.setTag(null)
        feedList.setTag(null)
        subtitleView.setTag(null)
        statusView.setTag(null)
        avatarImage.setTag(null)
        rootLayout = bindings[0] as FrameLayout
        rootLayout.setTag(null)
        expertiseSection = bindings[10] as ConstraintLayout
        expertiseSection.setTag(null)
        awardsSection = bindings[12] as ConstraintLayout
        awardsSection.setTag(null)
        certificatesSection = bindings[14] as ConstraintLayout
        certificatesSection.setTag(null)
        externalLinksSection = bindings[16] as ConstraintLayout
        externalLinksSection.setTag(null)
        aboutSection = bindings[5] as ConstraintLayout
        aboutSection.setTag(null)
        promoSection = bindings[6] as ConstraintLayout
        promoSection.setTag(null)
        promoImage = bindings[7] as ImageView
        promoImage.setTag(null)
        programsSection = bindings[8] as ConstraintLayout
        programsSection.setTag(null)
        contentLayout.setTag(null)
        view.setTag(androidx.databinding.library.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Each data block runs only if its mask shares a bit with the snapshot. The masks are sums of
     * source bits: 386 = 256+128+2 (full, view model, page result), 392 = 256+128+8 (member
     * result), 424 adds 32 (profile image) to 392, and 426 covers both sources.
     */
    override fun executeBindings() {
        // Snapshotting and zeroing under the lock means bits set while this bind runs stay in
        // mDirtyFlags for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val viewModel = this.viewModel
        var programsNull = false
        var instructorPrograms: List<InstructorProgram>? = null
        var firstName: String? = null
        var lastName: String? = null
        var biography: String? = null
        var promoUrl: String? = null
        var promoThumbnailUrl: String? = null
        var instructorExperience: List<OtherExpertise>? = null
        var otherExpertise: List<OtherExpertise>? = null
        var awards: List<Awards>? = null
        var certification: List<Certification>? = null
        var externalLinks: List<ExternalLink>? = null
        var socialLinks: List<SocialLink>? = null
        var profileImagePath: String? = null
        var biographyNull = false
        var externalLinksNull = false
        var promoUrlNull = false
        var expertiseVisibility = 0
        var awardsVisibility = 0
        var certificationVisibility = 0
        if ((dirtyFlags and 426L) != 0L) {
            if ((dirtyFlags and 386L) != 0L) {
                val programsResult = viewModel?.pageResult
                // The observer on slot 1 is registered again on every pass, so a replaced LiveData
                // is followed; its changes reach onFieldChange and set bit 2.
                updateLiveDataRegistration(1, programsResult)
                val pageResult = programsResult?.value
                val instructorProgramsDetails = pageResult?.data
                instructorPrograms = instructorProgramsDetails?.instructorPrograms
                programsNull = instructorPrograms == null
                // The high bits written into the local copy record which branch was taken. Here
                // 32768 (programs not null) later gates the isEmpty check on the program list.
                dirtyFlags = if (programsNull) dirtyFlags or 65536L else dirtyFlags or 32768L
            }
            if ((dirtyFlags and 424L) != 0L) {
                val memberResult = viewModel?.memberResult
                // Slot 3 observes the member result, so its changes set bit 8, which is part of
                // masks 392, 424 and 426.
                updateLiveDataRegistration(3, memberResult)
                val memberResource = memberResult?.value
                val resource = memberResource?.data
                if ((dirtyFlags and 392L) != 0L) {
                    // With a null resource every profile field stays null, and the null checks
                    // below then hide the sections that depend on them.
                    if (resource != null) {
                        firstName = resource.firstName
                        instructorExperience = resource.instructorExperience
                        biography = resource.biography
                        promoThumbnailUrl = resource.promoThumbnailUrl
                        externalLinks = resource.externalLinks
                        promoUrl = resource.promoUrl
                        otherExpertise = resource.otherExpertise
                        awards = resource.awards
                        socialLinks = resource.socialLinks
                        certification = resource.certification
                        lastName = resource.lastName
                    }
                    // A null list counts as not empty here: a null experience list gives
                    // experienceEmpty false.
                    val experienceEmpty = if (instructorExperience != null) instructorExperience.isEmpty() else false
                    biographyNull = biography == null
                    externalLinksNull = externalLinks == null
                    promoUrlNull = promoUrl == null
                    dirtyFlags = if (biographyNull) dirtyFlags or 1024L else dirtyFlags or 512L
                    dirtyFlags = if (externalLinksNull) dirtyFlags or 4194304L else dirtyFlags or 2097152L
                    dirtyFlags = if (promoUrlNull) dirtyFlags or 262144L else dirtyFlags or 131072L
                    val otherExpertiseEmpty = if (otherExpertise != null) otherExpertise.isEmpty() else false
                    val awardsEmpty = if (awards != null) awards.isEmpty() else false
                    dirtyFlags = if (awardsEmpty) dirtyFlags or 16777216L else dirtyFlags or 8388608L
                    val certificationEmpty = if (certification != null) certification.isEmpty() else false
                    dirtyFlags = if (certificationEmpty) dirtyFlags or 67108864L else dirtyFlags or 33554432L
                    // The expertise section is hidden only when both lists are non-null and empty.
                    // For example, experience [] with other expertise null gives false, so the
                    // section stays visible.
                    val expertiseEmpty = experienceEmpty and otherExpertiseEmpty
                    awardsVisibility = if (awardsEmpty) 8 else 0
                    certificationVisibility = if (certificationEmpty) 8 else 0
                    dirtyFlags = if (expertiseEmpty) dirtyFlags or 16384L else dirtyFlags or 8192L
                    expertiseVisibility = if (expertiseEmpty) 8 else 0
                }
                val profileImage = resource?.profileImage
                // The profile image is observed as slot 5, so its changes set bit 32. That bit
                // reaches the avatar through mask 424 but leaves the 392 block untouched.
                updateRegistration(5, profileImage)
                profileImagePath = profileImage?.imagePath
            }
        }
        // Each isEmpty check runs only when the matching not-null bit was set; the null case is
        // folded in below, so null and empty both hide a section. For example, biography null or
        // "" leaves the about section GONE, while "x" makes it VISIBLE.
        var promoUrlEmpty = ((dirtyFlags and 131072L) != 0L) && promoUrl != null && promoUrl.isEmpty()
        var programsEmpty = ((dirtyFlags and 32768L) != 0L) && instructorPrograms != null && instructorPrograms.isEmpty()
        var biographyEmpty = ((dirtyFlags and 512L) != 0L) && biography != null && biography.isEmpty()
        var externalLinksEmpty = ((dirtyFlags and 2097152L) != 0L) && externalLinks != null && externalLinks.isEmpty()
        var aboutVisibility = 0
        var promoVisibility = 0
        var externalLinksVisibility = 0
        if ((dirtyFlags and 392L) != 0L) {
            if (biographyNull) {
                biographyEmpty = true
            }
            if (promoUrlNull) {
                promoUrlEmpty = true
            }
            if (externalLinksNull) {
                externalLinksEmpty = true
            }
            dirtyFlags = if (biographyEmpty) dirtyFlags or 268435456L else dirtyFlags or 134217728L
            dirtyFlags = if (promoUrlEmpty) dirtyFlags or 4096L else dirtyFlags or 2048L
            dirtyFlags = if (externalLinksEmpty) dirtyFlags or 1048576L else dirtyFlags or 524288L
            // 8 is View.GONE and 0 is View.VISIBLE; the same pair is used for every section
            // visibility.
            aboutVisibility = if (biographyEmpty) 8 else 0
            promoVisibility = if (promoUrlEmpty) 8 else 0
            externalLinksVisibility = if (externalLinksEmpty) 8 else 0
        }
        var programsVisibility = 0
        if ((dirtyFlags and 386L) != 0L) {
            // A null program list is treated as empty, so the programs section is hidden when the
            // page result or its data is missing.
            if (programsNull) {
                programsEmpty = true
            }
            dirtyFlags = if (programsEmpty) dirtyFlags or 1073741824L else dirtyFlags or 536870912L
            programsVisibility = if (programsEmpty) 8 else 0
        }
        // Bit 256 is set only by invalidateAll, so the fixed titles and icons load once per full
        // rebind and not on each data change.
        if ((dirtyFlags and 256L) != 0L) {
            headerSection.setTitle(getRoot().getResources().getString(R.string.trainers_awards))
            headerSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_trainnr_awards))
            firstSection.setTitle(getRoot().getResources().getString(R.string.trainers_certification))
            firstSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_trainnr_certification))
            secondSection.setTitle(getRoot().getResources().getString(R.string.trainers_expertise))
            secondSection.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_trainer_expertise))
        }
        if ((dirtyFlags and 392L) != 0L) {
            val instructorAwardsAdapter: AwardsAdapter
            // An adapter already attached with the expected type is reused; otherwise one is
            // created with the current list and attached. Either way the list is then replaced and
            // notifyDataSetChanged redraws every row.
            if (primaryList.getAdapter() != null && (primaryList.getAdapter() is AwardsAdapter)) {
                instructorAwardsAdapter = primaryList.getAdapter() as AwardsAdapter
            } else {
                instructorAwardsAdapter = AwardsAdapter(awards, false, 2)
                primaryList.setAdapter(instructorAwardsAdapter)
            }
            instructorAwardsAdapter.items = awards
            instructorAwardsAdapter.notifyDataSetChanged()
            val instructorCertificatesAdapter: CertificatesAdapter
            if (secondaryList.getAdapter() != null && (secondaryList.getAdapter() is CertificatesAdapter)) {
                instructorCertificatesAdapter = secondaryList.getAdapter() as CertificatesAdapter
            } else {
                instructorCertificatesAdapter = CertificatesAdapter(certification, false, 2)
                secondaryList.setAdapter(instructorCertificatesAdapter)
            }
            instructorCertificatesAdapter.items = certification
            instructorCertificatesAdapter.notifyDataSetChanged()
            // The combined list holds the experience entries followed by the other expertise
            // entries. If either list is null, the combined list is null and is passed on as null.
            val list = if (instructorExperience != null) {
                val combined = if (otherExpertise != null) instructorExperience.plus(otherExpertise) else null
                if (combined != null) combined.toMutableList() else null
            } else {
                null
            }
            // setUpAdapter returns the adapter for tertiaryList, and its items are then replaced
            // with the combined list.
            val expertiseAdapter = setUpAdapter(tertiaryList, list, false)
            expertiseAdapter.items = list
            expertiseAdapter.notifyDataSetChanged()
            val extLinkAdapter: ExternalLinkAdapter
            if (gridList.getAdapter() != null && (gridList.getAdapter() is ExternalLinkAdapter)) {
                extLinkAdapter = gridList.getAdapter() as ExternalLinkAdapter
            } else {
                extLinkAdapter = ExternalLinkAdapter(externalLinks)
                gridList.setAdapter(extLinkAdapter)
                // The decoration is added only together with a new adapter, so repeated rebinds do
                // not stack extra bottom spacing.
                gridList.addItemDecoration(BottomSpaceDecoration(26))
            }
            extLinkAdapter.links = externalLinks
            extLinkAdapter.notifyDataSetChanged()
            // The subtitle joins each programType with ", ": types "Yoga" and "Pilates" give
            // "Yoga, Pilates". A null or empty list leaves the current subtitle text unchanged.
            if (!instructorExperience.isNullOrEmpty()) {
                val experienceSubtitle = StringBuilder()
                instructorExperience.forEachIndexed { expIndex, expertise ->
                    if (expIndex == 0) {
                        experienceSubtitle.append(expertise.programType)
                    } else {
                        experienceSubtitle.append(", " + expertise.programType)
                    }
                }
                subtitleView.setText(experienceSubtitle)
            }
            // The full name is shown only when both parts are non-empty, joined by one space
            // (first "A", last "B" gives "A B"); otherwise the previous text remains.
            if (firstName != null && !firstName.isEmpty() && lastName != null && !lastName.isEmpty()) {
                statusView.setText(String.format("%s %s", firstName, lastName))
            }
            expertiseSection.setVisibility(expertiseVisibility)
            awardsSection.setVisibility(awardsVisibility)
            certificatesSection.setVisibility(certificationVisibility)
            externalLinksSection.setVisibility(externalLinksVisibility)
            aboutSection.setVisibility(aboutVisibility)
            promoSection.setVisibility(promoVisibility)
            setImageUrl(promoImage, promoThumbnailUrl)
            // The icon row is rebuilt by first removing all views, so rebinds do not append
            // duplicates; a null or empty list leaves the previous icons in place. Each icon is
            // 24dp square with a 14dp right margin, converted to pixels with the display density;
            // at density 2.0 that is 48 px and 28 px.
            if (!socialLinks.isNullOrEmpty()) {
                contentLayout.removeAllViews()
                for (socialLink in socialLinks) {
                    val imageView = ImageView(contentLayout.getContext())
                    val iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, contentLayout.getResources().getDisplayMetrics()).toInt()
                    imageView.setLayoutParams(ViewGroup.LayoutParams(iconSize, iconSize))
                    // Wrapping the plain params in MarginLayoutParams keeps the 24dp width and
                    // height while allowing a margin.
                    val layoutParams = ViewGroup.MarginLayoutParams(imageView.getLayoutParams())
                    layoutParams.setMargins(0, 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, contentLayout.getResources().getDisplayMetrics()).toInt(), 0)
                    imageView.setLayoutParams(layoutParams)
                    setImageUrl(imageView, socialLink.imageUrl)
                    // Each icon opens its own link through LinkClickListener, which also receives
                    // contentLayout.
                    imageView.setOnClickListener(LinkClickListener(socialLink.link, contentLayout))
                    contentLayout.addView(imageView)
                }
            }
        }
        // The program list follows the page result, view model or full rebind, never a member
        // change alone.
        if ((dirtyFlags and 386L) != 0L) {
            val instructorProgramsAdapterNew: ProgramAdapter
            if (feedList.getAdapter() != null && (feedList.getAdapter() is ProgramAdapter)) {
                instructorProgramsAdapterNew = feedList.getAdapter() as ProgramAdapter
            } else {
                instructorProgramsAdapterNew = ProgramAdapter(instructorPrograms)
                feedList.setAdapter(instructorProgramsAdapterNew)
                feedList.addItemDecoration(BottomSpaceDecoration(26))
            }
            instructorProgramsAdapterNew.programs = instructorPrograms
            instructorProgramsAdapterNew.notifyDataSetChanged()
            programsSection.setVisibility(programsVisibility)
        }
        // The avatar is refreshed on member result, profile image, view model or full rebind
        // changes.
        if ((dirtyFlags and 424L) != 0L) {
            setImagePath(avatarImage, profileImagePath)
        }
        // The included section bindings run after this binding has set their titles, so they draw
        // the new values in the same pass.
        executeBindingsOn(secondSection)
        executeBindingsOn(headerSection)
        executeBindingsOn(firstSection)
    }

    /**
     * Returns true while this binding has dirty bits or any of the three included bindings has
     * pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (secondSection.hasPendingBindings()) {
            return true
        }
        if (headerSection.hasPendingBindings()) {
            return true
        }
        if (firstSection.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * The flags are replaced rather than ORed with 256. Every mask in executeBindings contains
     * 256, so the next bind refreshes all views, and the included bindings are invalidated as
     * well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 256
        }
        secondSection.invalidateAll()
        headerSection.invalidateAll()
        firstSection.invalidateAll()
        requestRebind()
    }

    /**
     * Maps localFieldId n to bit 1 shl n, so id 3 sets 8. A fieldId other than 0 returns false
     * without marking anything, and ids outside 0 to 5 also return false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var handled = true
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1 }
                return true
            }
            1 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2 }
                return true
            }
            2 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { mDirtyFlags = mDirtyFlags or 4 }
                return true
            }
            3 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { mDirtyFlags = mDirtyFlags or 8 }
                return true
            }
            4 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { mDirtyFlags = mDirtyFlags or 16 }
                return true
            }
            5 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) { mDirtyFlags = mDirtyFlags or 32 }
                return true
            }
            else -> {
                handled = false
            }
        }
        return handled
    }

    /**
     * The lifecycle owner is passed on so that the included bindings observe with the same owner
     * as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        secondSection.setLifecycleOwner(lifecycleOwner)
        headerSection.setLifecycleOwner(lifecycleOwner)
        firstSection.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Variable id 17 carries the view model; any other id except 9 returns false. A value of the
     * wrong type fails its cast with a ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (9 == variableId) {
            // the adapter variable is accepted but not bound to any view
            variable as InstructorExpertiseAdapter?
        } else if (17 != variableId) {
            return false
        } else {
            setHomeViewModel(variable as MemberViewModel?)
        }
        return true
    }

    /**
     * Bit 128 is part of every data mask, so a new view model refreshes all bound views. Observers
     * of property 17 are then notified and a rebind is requested.
     */
    override fun setHomeViewModel(homeViewModel: MemberViewModel?) {
        this.viewModel = homeViewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 128 }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    companion object {
        /**
         * The includes table has 34 slots, the same size as the bindings array passed to the
         * primary constructor.
         */
        private val INCLUDES: IncludedLayouts = IncludedLayouts(34)

        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray()

        init {
            // Each call places an ins_profile_sections layout inside a section: slot 14
            // (certificates) hosts slot 20, 12 (awards) hosts 19 and 10 (expertise) hosts 18.
            INCLUDES.setIncludes(14, arrayOf<String?>("ins_profile_sections"), intArrayOf(20), intArrayOf(R.layout.ins_profile_sections))
            INCLUDES.setIncludes(12, arrayOf<String?>("ins_profile_sections"), intArrayOf(19), intArrayOf(R.layout.ins_profile_sections))
            INCLUDES.setIncludes(10, arrayOf<String?>("ins_profile_sections"), intArrayOf(18), intArrayOf(R.layout.ins_profile_sections))
            // Views that have an id but no binding expression are mapped to slots 21 to 33, so
            // mapBindings can place them in the array the constructor reads.
            VIEW_IDS.put(R.id.ins_profile_scroll, 21)
            VIEW_IDS.put(R.id.guideline_start, 22)
            VIEW_IDS.put(R.id.guideline_end, 23)
            VIEW_IDS.put(R.id.guideline_top, 24)
            VIEW_IDS.put(R.id.barrier_top, 25)
            VIEW_IDS.put(R.id.about_me, 26)
            VIEW_IDS.put(R.id.about_me_text, 27)
            VIEW_IDS.put(R.id.promo_header, 28)
            VIEW_IDS.put(R.id.promo_card, 29)
            VIEW_IDS.put(R.id.play_ins_promo, 30)
            VIEW_IDS.put(R.id.ins_program_header, 31)
            VIEW_IDS.put(R.id.ins_ext_link_header, 32)
            VIEW_IDS.put(R.id.instructor_messaging_fab, 33)
        }
    }

    /**
     * mapBindings walks the view tree into a 34-entry array, and the primary constructor then
     * casts each slot to the view type it expects.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view, mapBindings(bindingComponent, view, 34, INCLUDES, VIEW_IDS))
}
