package promotion.resources

import com.linecorp.renvizo.R

/** The promotion screens' texts, pointing at the app's strings. */
object PromotionStrings {
    val loadingText: Int = R.string.promotion_loading
    val placeholderTitle: Int = R.string.promotion_placeholder_title
    val placeholderText: Int = R.string.promotion_placeholder_text
    val placeholderButtonText: Int = R.string.promotion_placeholder_button
    /** The promotion's actions (detail and more options). */
    val action_resume: Int = R.string.promotion_action_resume
    val action_pause: Int = R.string.promotion_action_pause
    val action_edit_discount_running: Int = R.string.promotion_action_edit_discount_running
    val action_edit_discount: Int = R.string.promotion_action_edit_discount
    val action_edit_info: Int = R.string.promotion_action_edit_info
    val action_delete: Int = R.string.promotion_action_delete
    val action_duplicate: Int = R.string.promotion_action_duplicate
    val action_add_products: Int = R.string.promotion_action_add_products
    val _evnera_editor_products_edit: Int = R.string.promotion_action_edit_products
}

/** The promotion screens' icons: one holder, resources.PromotionResources. */
typealias PromotionResources = resources.PromotionResources
