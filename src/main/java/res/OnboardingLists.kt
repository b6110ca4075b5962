package res

import com.linecorp.renvizo.R

/** The onboarding sheets' bullet lists (string arrays). */
object OnboardingLists {
    val mobileNumberInfoItems: Int = R.array.onboarding_mobile_number_info_items
    val productPreviewImageGuides: Int = R.array.onboarding_product_preview_image_guides
}
