package app.resource

import com.linecorp.renvizo.R

/** String ids of the promotion listing's app bars and sort sheet, each a resource of values/strings_promo.xml. */
object Strings {
    val Title_WelmeTia: Int = R.string.welmetia_title
    val Misc_Sorting: Int = R.string.promotion_sort_title
    val Menu_Submenu_Search: Int = R.string.promotion_search
}

/** Drawable ids of the promotion listing's app bar icons. */
object ImageResources {
    val ic_header_filter_24dp_stroke: Int = R.drawable.ic_header_filter_24dp_stroke
    val ic_header_back_24dp_ffffff: Int = R.drawable.ic_header_back_24dp_ffffff
}
