/*
 * Resolves inflated views to their generated ViewDataBinding classes for the androidx data-binding
 * framework. getDataBinder looks the layout id up in LAYOUT_IDS to get a case number, checks that
 * the root view carries the expected tag string, and constructs the binding class for that case.
 * getLayoutId goes the other way through LAYOUT_TAGS, from a tag back to a layout id. Layouts not
 * in the tables give null or 0 rather than an error, while a mapped layout whose root has no tag
 * or a different tag throws. collectDependencies names the one other mapper supplied alongside
 * this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.almevik.trainnr.member.R;

import app.util.StringHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The 26 layouts appear three times, in LAYOUT_IDS, in the switch and in LAYOUT_TAGS. The tag
 * strings in the switch must equal the LAYOUT_TAGS keys character for character.
 */
public class LayoutBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Maps each R.layout id to the case number used by the switch in getDataBinder. SparseIntArray.get
     * returns 0 for a missing key, so 0 must never be used as a value. Case numbers run 1 to 26
     * and must match the switch one for one. The initial capacity equals the entry count, so
     * adding a layout means raising it, updating the table and adding a case together.
     */
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(26);
    static {
        // Example: inflating R.layout.activity_create_acc gives case 1 here, and case 1 builds
        // SocialLoginBinding. Binding class names do not follow the layout names, so the switch is
        // the only place that pairs them.
        LAYOUT_IDS.put(R.layout.activity_create_acc, 1);
        LAYOUT_IDS.put(R.layout.activity_exercise_discard, 2);
        LAYOUT_IDS.put(R.layout.activity_feedback_and_rating, 3);
        LAYOUT_IDS.put(R.layout.activity_filter, 4);
        LAYOUT_IDS.put(R.layout.activity_login, 5);
        LAYOUT_IDS.put(R.layout.activity_over_all_search, 6);
        LAYOUT_IDS.put(R.layout.activity_payment_layout, 7);
        LAYOUT_IDS.put(R.layout.activity_register_email, 8);
        LAYOUT_IDS.put(R.layout.activity_registration, 9);
        LAYOUT_IDS.put(R.layout.activity_search, 10);
        LAYOUT_IDS.put(R.layout.award_item, 11);
        LAYOUT_IDS.put(R.layout.billing_info, 12);
        LAYOUT_IDS.put(R.layout.certificate_item, 13);
        LAYOUT_IDS.put(R.layout.expertise_item, 14);
        LAYOUT_IDS.put(R.layout.external_link_card, 15);
        LAYOUT_IDS.put(R.layout.forgot_password, 16);
        LAYOUT_IDS.put(R.layout.ins_awards_card, 17);
        LAYOUT_IDS.put(R.layout.ins_certificate_card, 18);
        LAYOUT_IDS.put(R.layout.ins_expertise_card, 19);
        LAYOUT_IDS.put(R.layout.ins_profile_sections, 20);
        LAYOUT_IDS.put(R.layout.ins_program_view, 21);
        LAYOUT_IDS.put(R.layout.instructor_profile_new_v2, 22);
        LAYOUT_IDS.put(R.layout.more_item, 23);
        LAYOUT_IDS.put(R.layout.payment_info, 24);
        LAYOUT_IDS.put(R.layout.reset_password, 25);
        LAYOUT_IDS.put(R.layout.stripe_payment_info, 26);
    }
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // Only the base adapters mapper from the data-binding library is returned as a dependency,
        // although the list is sized for two entries.
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // The CardSlider library's mapper (com.github.islamkhsh.DataBinderMapperImpl) is not added:
        // that library is not served, its stand-in is a plain view, and the app binds none of its
        // layouts.
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id missing from the table reads as 0, which skips the whole block and returns
        // null, so layouts this mapper does not know produce no binding and no exception.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The root view's tag must name the exact layout, as in layout/activity_login_0 for
            // activity_login. A root from another layout file that arrives with the wrong layout
            // id is therefore rejected rather than bound into the wrong class.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no default; since the table holds only 1 to 26, each positive value
            // hits a case, and every case either returns a binding or throws.
            switch(localizedLayoutId) {
                case  1: {
                    // equals is called on the literal and a null tag was already rejected, so any
                    // other tag, including a non-String object, falls to the throw below.
                    if ("layout/activity_create_acc_0".equals(tag)) {
                        return new app.ui.binding.SocialLoginBinding(bindingComponent, view);
                    }
                    // The received tag is passed to StringHelpers.concat with the message prefix
                    // to build the exception text.
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for activity_create_acc is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/activity_exercise_discard_0".equals(tag)) {
                        return new app.ui.binding.ExerciseDiscardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for activity_exercise_discard is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/activity_feedback_and_rating_0".equals(tag)) {
                        return new app.ui.binding.FeedbackBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for activity_feedback_and_rating is invalid. Received: ", tag));
                }
                case  4: {
                    if ("layout/activity_filter_0".equals(tag)) {
                        return new app.ui.binding.FilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for activity_filter is invalid. Received: ", tag));
                }
                case  5: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new app.ui.binding.LoginBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for activity_login is invalid. Received: ", tag));
                }
                case  6: {
                    if ("layout/activity_over_all_search_0".equals(tag)) {
                        return new app.ui.binding.OverallSearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for activity_over_all_search is invalid. Received: ", tag));
                }
                case  7: {
                    if ("layout/activity_payment_layout_0".equals(tag)) {
                        return new app.ui.binding.PaymentActivityBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for activity_payment_layout is invalid. Received: ", tag));
                }
                case  8: {
                    if ("layout/activity_register_email_0".equals(tag)) {
                        // activity_register_email binds SignUpBinding while activity_registration
                        // in case 9 binds RegistrationBinding; they are separate layouts with
                        // separate classes.
                        return new app.ui.binding.SignUpBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for activity_register_email is invalid. Received: ", tag));
                }
                case  9: {
                    if ("layout/activity_registration_0".equals(tag)) {
                        return new app.ui.binding.RegistrationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for activity_registration is invalid. Received: ", tag));
                }
                case  10: {
                    if ("layout/activity_search_0".equals(tag)) {
                        // activity_search builds SearchBinding and activity_over_all_search in
                        // case 6 builds OverallSearchBinding, so the two never share a binding
                        // class.
                        return new app.ui.binding.SearchBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for activity_search is invalid. Received: ", tag));
                }
                case  11: {
                    if ("layout/award_item_0".equals(tag)) {
                        // award_item builds CircleItemBinding and certificate_item in case 13
                        // builds CircuitItemBinding; the similar class names belong to different
                        // layouts.
                        return new app.ui.binding.CircleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for award_item is invalid. Received: ", tag));
                }
                case  12: {
                    if ("layout/billing_info_0".equals(tag)) {
                        return new app.ui.binding.SpinnerFormBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for billing_info is invalid. Received: ", tag));
                }
                case  13: {
                    if ("layout/certificate_item_0".equals(tag)) {
                        return new app.ui.binding.CircuitItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for certificate_item is invalid. Received: ", tag));
                }
                case  14: {
                    if ("layout/expertise_item_0".equals(tag)) {
                        return new app.ui.binding.ExperienceTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for expertise_item is invalid. Received: ", tag));
                }
                case  15: {
                    if ("layout/external_link_card_0".equals(tag)) {
                        // external_link_card builds ActionItemBinding, and more_item in case 23
                        // builds ViewAllCardBinding.
                        return new app.ui.binding.ActionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for external_link_card is invalid. Received: ", tag));
                }
                case  16: {
                    if ("layout/forgot_password_0".equals(tag)) {
                        // forgot_password builds ForgotPasswordBinding and reset_password in case
                        // 25 builds ResetPasswordBinding.
                        return new app.ui.binding.ForgotPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for forgot_password is invalid. Received: ", tag));
                }
                case  17: {
                    if ("layout/ins_awards_card_0".equals(tag)) {
                        // ins_awards_card builds CertificateBinding, while ins_certificate_card in
                        // case 18 builds CertificateDetailBinding. A change to either card must be
                        // traced through this switch, not by class name.
                        return new app.ui.binding.CertificateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for ins_awards_card is invalid. Received: ", tag));
                }
                case  18: {
                    if ("layout/ins_certificate_card_0".equals(tag)) {
                        return new app.ui.binding.CertificateDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for ins_certificate_card is invalid. Received: ", tag));
                }
                case  19: {
                    if ("layout/ins_expertise_card_0".equals(tag)) {
                        return new app.ui.binding.ExpertiseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for ins_expertise_card is invalid. Received: ", tag));
                }
                case  20: {
                    if ("layout/ins_profile_sections_0".equals(tag)) {
                        return new app.ui.binding.ConstraintImageBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for ins_profile_sections is invalid. Received: ", tag));
                }
                case  21: {
                    if ("layout/ins_program_view_0".equals(tag)) {
                        return new app.ui.binding.ProgramCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for ins_program_view is invalid. Received: ", tag));
                }
                case  22: {
                    if ("layout/instructor_profile_new_v2_0".equals(tag)) {
                        // The tag keeps the full layout name, v2 suffix included, followed by _0.
                        return new app.ui.binding.FragmentInstructorProfileBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for instructor_profile_new_v2 is invalid. Received: ", tag));
                }
                case  23: {
                    if ("layout/more_item_0".equals(tag)) {
                        return new app.ui.binding.ViewAllCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for more_item is invalid. Received: ", tag));
                }
                case  24: {
                    if ("layout/payment_info_0".equals(tag)) {
                        // payment_info builds CardDetailsBinding and stripe_payment_info in case
                        // 26 builds CardInputBinding; billing_info in case 12 builds
                        // SpinnerFormBinding.
                        return new app.ui.binding.CardDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for payment_info is invalid. Received: ", tag));
                }
                case  25: {
                    if ("layout/reset_password_0".equals(tag)) {
                        return new app.ui.binding.ResetPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for reset_password is invalid. Received: ", tag));
                }
                case  26: {
                    if ("layout/stripe_payment_info_0".equals(tag)) {
                        return new app.ui.binding.CardInputBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringHelpers.concat("The tag for stripe_payment_info is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the layout id is not in LAYOUT_IDS; mapped layouts have already
        // returned or thrown above.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return  null;
        }
        // The lookup is the same as in the single-view overload, so an unmapped layout also
        // returns null here.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        // For a mapped layout only the first view's tag is checked, and a missing tag throws. With
        // a tag present, control still reaches the final return, so this overload yields null for
        // every input that does not throw.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * The tag of each mapped layout's root ("layout/<name>_0") to its R.layout id, for
     * getLayoutId.
     */
    private static final java.util.HashMap<String, Integer> LAYOUT_TAGS = new java.util.HashMap<String, Integer>(26);
    static {
        // Example: getLayoutId("layout/activity_create_acc_0") returns
        // R.layout.activity_create_acc, the id that LAYOUT_IDS maps to case 1. This table covers
        // the same 26 layouts as LAYOUT_IDS.
        LAYOUT_TAGS.put("layout/activity_create_acc_0", R.layout.activity_create_acc);
        LAYOUT_TAGS.put("layout/activity_exercise_discard_0", R.layout.activity_exercise_discard);
        LAYOUT_TAGS.put("layout/activity_feedback_and_rating_0", R.layout.activity_feedback_and_rating);
        LAYOUT_TAGS.put("layout/activity_filter_0", R.layout.activity_filter);
        LAYOUT_TAGS.put("layout/activity_login_0", R.layout.activity_login);
        LAYOUT_TAGS.put("layout/activity_over_all_search_0", R.layout.activity_over_all_search);
        LAYOUT_TAGS.put("layout/activity_payment_layout_0", R.layout.activity_payment_layout);
        LAYOUT_TAGS.put("layout/activity_register_email_0", R.layout.activity_register_email);
        LAYOUT_TAGS.put("layout/activity_registration_0", R.layout.activity_registration);
        LAYOUT_TAGS.put("layout/activity_search_0", R.layout.activity_search);
        LAYOUT_TAGS.put("layout/award_item_0", R.layout.award_item);
        LAYOUT_TAGS.put("layout/billing_info_0", R.layout.billing_info);
        LAYOUT_TAGS.put("layout/certificate_item_0", R.layout.certificate_item);
        LAYOUT_TAGS.put("layout/expertise_item_0", R.layout.expertise_item);
        LAYOUT_TAGS.put("layout/external_link_card_0", R.layout.external_link_card);
        LAYOUT_TAGS.put("layout/forgot_password_0", R.layout.forgot_password);
        LAYOUT_TAGS.put("layout/ins_awards_card_0", R.layout.ins_awards_card);
        LAYOUT_TAGS.put("layout/ins_certificate_card_0", R.layout.ins_certificate_card);
        LAYOUT_TAGS.put("layout/ins_expertise_card_0", R.layout.ins_expertise_card);
        LAYOUT_TAGS.put("layout/ins_profile_sections_0", R.layout.ins_profile_sections);
        LAYOUT_TAGS.put("layout/ins_program_view_0", R.layout.ins_program_view);
        LAYOUT_TAGS.put("layout/instructor_profile_new_v2_0", R.layout.instructor_profile_new_v2);
        LAYOUT_TAGS.put("layout/more_item_0", R.layout.more_item);
        LAYOUT_TAGS.put("layout/payment_info_0", R.layout.payment_info);
        LAYOUT_TAGS.put("layout/reset_password_0", R.layout.reset_password);
        LAYOUT_TAGS.put("layout/stripe_payment_info_0", R.layout.stripe_payment_info);
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is the result for any unknown tag, so a caller reads it as not mapped; a null tag
        // takes this early return.
        if (tag == null) {
            return 0;
        }
        // HashMap.get gives null for a tag not in the map, such as the tag of a layout this mapper
        // does not bind.
        Integer layoutId = LAYOUT_TAGS.get(tag);
        // The Integer is unboxed only after the null check, so an unknown tag returns 0 instead of
        // throwing NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    /**
     * The BR names of the variable ids are not part of the first commit (the bindings use bare
     * numbers), so no id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
