package app.campaigns

import com.linecorp.renvizo.R

/** The campaigns' strings: the help page's address. */
object StringResId {
    val faq: Int = R.string.campaign_faq_url
}
