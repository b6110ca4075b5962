package fm

import android.content.Context

/** Tells the user [message] briefly. */
fun showToast(context: Context, message: String) = app.common2.showToast(context, message)
