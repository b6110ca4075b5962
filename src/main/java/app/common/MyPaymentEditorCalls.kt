package app.common

import android.content.Context

/** The date as the MyPayment editors show it (common's). */
val displayDateFormatter get() = common.displayDateFormatter

/** The customer center, as the contact person editor's contact button opens it. */
fun Context.openCallCenter() = support.openContactCenter(this)
