package toast

import android.content.Context
import android.widget.Toast

/** Makes the app's toasts. */
object ToastHelper {
    fun makeText(context: Context, message: CharSequence, duration: Int): Toast = Toast.makeText(context, message, duration)
}
