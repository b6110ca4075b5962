package app.common2

import android.content.Context
import app.resources.R
import extensions.openUrl

/** Opens the sellers' customer center (the help page) in the browser. */
fun Context.openCustomerCenter() = openUrl(getString(R.string.settings_help_url))
