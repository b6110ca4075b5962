package resources

import com.linecorp.renvizo.R

/** The promotion screens' icons, pointing at the app's drawables. */
object PromotionResources {
    /** The collapse/expand chevron of a promotion's product row. */
    val icon: Int = R.drawable.ic_chevron_down
    /** The listing's error placeholder and its retry button. */
    val placeholderIcon: Int = R.drawable.img_error_placeholder
    val buttonIcon: Int = R.drawable.ic_refresh
}
