package resources

import com.linecorp.renvizo.R

/** The promotion screens' icons, pointing at the app's drawables. */
object PromotionResources {
    /** The collapse/expand chevron of a promotion's product row. */
    val icon: Int = R.drawable.ic_chevron_down
    val iconResId: Int = R.drawable.ic_chevron_down
    /** The listing's error placeholder and its retry button. */
    val placeholderIcon: Int = R.drawable.img_error_placeholder
    val buttonIcon: Int = R.drawable.ic_refresh
    /** The detail's and the editor's app bar: back and close. */
    val back: Int = R.drawable.inventory_nav_back
    val navIcon: Int = R.drawable.inventory_nav_back
    val navIconAlt: Int = R.drawable.ic_close
    /** The editor's fields: the time slot's chevron and the start date's calendar. */
    val animatedIcon: Int = R.drawable.ic_chevron_down
    val fieldIcon: Int = R.drawable.ic_calendar
    /** The discount form: its sort button and the edit switch's two states. */
    val bottomIcon: Int = R.drawable.ic_sort
    val checkedIcon: Int = R.drawable.ic_check
    val uncheckedIcon: Int = R.drawable.ic_unchecked
    /** The promotion's actions (detail and more options). */
    val ic_resume: Int = R.drawable.ic_action_resume
    val ic_pause: Int = R.drawable.ic_action_pause
    val ic_edit: Int = R.drawable.ic_action_edit
    val ic_delete: Int = R.drawable.ic_action_delete
    val ic_duplicate: Int = R.drawable.ic_action_duplicate
    val ic_add_products: Int = R.drawable.ic_action_add_products
}
