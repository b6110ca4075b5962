package app.toast

import android.content.Context
import android.widget.Toast

/** Tells the user [text] for a while. */
fun Context.longToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

/** The app's toast helper under the package that the product editor's effects import it from. */
typealias ToastHelper = toast.ToastHelper
