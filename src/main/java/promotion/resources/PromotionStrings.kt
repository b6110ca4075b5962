package promotion.resources

import com.linecorp.renvizo.R

/** The promotion screens' texts, pointing at the app's strings. */
object PromotionStrings {
    val loadingText: Int = R.string.promotion_loading
    val placeholderTitle: Int = R.string.promotion_placeholder_title
    val placeholderText: Int = R.string.promotion_placeholder_text
    val placeholderButtonText: Int = R.string.promotion_placeholder_button
}

/** The promotion screens' icons: one holder, resources.PromotionResources. */
typealias PromotionResources = resources.PromotionResources
