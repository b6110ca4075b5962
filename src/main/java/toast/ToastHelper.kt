package toast

import android.content.Context
import android.widget.Toast

/** The helper under the name that the product editor's submission result shows its toasts by. */
typealias AppToast = ToastHelper

/** Makes the app's toasts. */
object ToastHelper {
    /** The helper under its decompiled callers' INSTANCE name. */
    val instance: ToastHelper get() = this

    fun makeText(context: Context, message: CharSequence, duration: Int): Toast = Toast.makeText(context, message, duration)

    /** makeText, under the name the sharing row shows its toast by. */
    fun show(context: Context, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)

    /** A toast that tells something worked. */
    fun success(context: Context, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)

    /** A toast that tells something failed. */
    fun error(context: Context, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)

    /** The same toasts under the names that the promotion detail gives them. */
    fun makeToast(context: Context, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)
    fun makeSuccessToast(context: Context, message: CharSequence, duration: Int): Toast = success(context, message, duration)
    fun toast(context: Context, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)
    fun errorToast(context: Context, message: CharSequence, duration: Int): Toast = error(context, message, duration)
    fun makeErrorToast(context: Context, message: CharSequence, duration: Int): Toast = error(context, message, duration)
    fun makeWarningToast(context: Context, message: CharSequence, duration: Int): Toast = error(context, message, duration)

    /** The same toasts under the names that the product editor's submission result gives them. */
    fun makeSuccessText(context: Context, message: CharSequence, duration: Int): Toast = success(context, message, duration)
    fun makeErrorText(context: Context, message: CharSequence, duration: Int): Toast = error(context, message, duration)

    /** An information toast, as the coupon detail's status effect names it. */
    fun makeInfoToast(context: Context, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)
}
