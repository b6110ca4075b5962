package resources

import com.linecorp.renvizo.R

/** The promotion screens' icons, pointing at the app's drawables. */
object PromotionResources {
    /** The collapse/expand chevron of a promotion's product row. */
    val icon: Int = R.drawable.ic_chevron_down
}
