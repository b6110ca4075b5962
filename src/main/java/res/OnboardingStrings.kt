package res

import com.linecorp.renvizo.R

/** The onboarding sheets' texts. */
object OnboardingStrings {
    val mobileNumberInfoTitle: Int = R.string.onboarding_mobile_number_info_title
    val draftSaved: Int = R.string.onboarding_draft_saved
}
