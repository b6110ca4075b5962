package geolocation.picker

import com.linecorp.renvizo.R

/** The shipping screens' pictures: the check mark of a picked row and a company logo's stand-in. */
object DrawableRes {
    val check: Int = R.drawable.ic_check
    val placeholder: Int = R.drawable.shipping_company_logo_placeholder
}
