package app.common2

import android.content.Context
import android.widget.Toast

/** A toast of the message (ToastHelper.makeText), under the name this package's code calls. */
fun toast.ToastHelper.makeToast(context: Context, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)

/** The app's toast helper under the package that the coupon detail's options sheet imports it from. */
typealias ToastHelper = toast.ToastHelper
