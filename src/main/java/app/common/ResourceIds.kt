package app.common

import com.linecorp.renvizo.R

/** The common resources that the product dialogs' buttons name. */
object ResourceIds {
    val commonButtonLabel: Int get() = R.string.ok
}
