package res

import com.linecorp.renvizo.R

/** The onboarding sheets' texts. */
object OnboardingStrings {
    val mobileNumberInfoTitle: Int = R.string.onboarding_mobile_number_info_title
    val draftSaved: Int = R.string.onboarding_draft_saved
    // The wizard's notice, and the seller verification's screen and OTP screen (onboarding4's holders name these too).
    val noticeTitle = R.string.onboarding_notice_title
    val noticeMessage = R.string.onboarding_notice_message
    val sellerVerificationTitle = R.string.onboarding_seller_verification_title
    val sellerVerificationNotice = R.string.onboarding_seller_verification_notice
    val secondaryButtonLabel = R.string.onboarding_seller_verification_back
    val primaryButtonLabel = R.string.onboarding_seller_verification_continue
    val checkboxLabel = R.string.onboarding_seller_verification_consent
    val secondaryDialogButtonLabel = R.string.onboarding_seller_verification_cancel
    val selraDexTitle = R.string.onboarding_title_otp
    val selraDexLabel = R.string.onboarding_otp_code_label
    val selraDexButtonLabel = R.string.onboarding_otp_verify
    // The product preview's texts (onboarding4's singletons).
    val productPreviewTitle = R.string.onboarding_product_preview_title
    val productPreviewDescription = R.string.onboarding_product_preview_description
    val productPreviewSectionTitle = R.string.onboarding_product_preview_section_title
    val productPreviewFieldLabel = R.string.onboarding_product_preview_field_label
    val productPreviewButtonLabel = R.string.onboarding_product_preview_button_label
}

/** The onboarding screens' icons: the app bar's back and close, the notice's and the info's. */
object OnboardingIcons {
    val navigationIcon = R.drawable.ic_header_back_24dp_ffffff
    val secondaryNavigationIcon = R.drawable.ic_close
    val noticeIcon = R.drawable.ic_notice_icon
    val infoIcon = R.drawable.ic_info
}
