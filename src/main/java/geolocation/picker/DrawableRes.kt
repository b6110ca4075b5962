package geolocation.picker

import com.linecorp.renvizo.R

/** The shipping screens' pictures: the check mark of a picked row and a company logo's stand-in, a location's pin and text marks and the important-notes mark. */
object DrawableRes {
    val check: Int = R.drawable.ic_check
    val placeholder: Int = R.drawable.shipping_company_logo_placeholder
    val locationIcon: Int = R.drawable.ic_shipping_location
    val locationTextIcon: Int = R.drawable.ic_shipping_location_text
    val importantNotesIcon: Int = R.drawable.ic_shipping_important_notes
    val ic_arrow_right: Int = R.drawable.ic_banner_column_arrow
    val noticeIcon: Int = R.drawable.ic_notice_icon
    val noticeCardIcon: Int = R.drawable.ic_banner_notice
    val buttonIcon: Int = R.drawable.ic_search
    val recentSearchCtaIcon: Int = R.drawable.ic_recent_search
}
