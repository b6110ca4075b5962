package toast

import android.content.Context
import android.widget.Toast

/** Makes the app's toasts. */
object ToastHelper {
    fun makeText(context: Context, message: CharSequence, duration: Int): Toast = Toast.makeText(context, message, duration)

    /** makeText, under the name the sharing row shows its toast by. */
    fun show(context: Context, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)

    /** A toast that tells something worked. */
    fun success(context: Context, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)

    /** A toast that tells something failed. */
    fun error(context: Context, message: CharSequence, duration: Int): Toast = makeText(context, message, duration)
}
