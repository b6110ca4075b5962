package errors

import android.content.Context
import app.common2.errorMessage

/** The message that tells the user what went wrong (a connection problem when nothing more is known). */
fun errorMessage(context: Context, throwable: Throwable?): String = context.errorMessage(throwable)

/** The same message, called on the context. */
@JvmName("errorMessageOf")
fun Context.errorMessage(throwable: Throwable?): String = errorMessage(this, throwable)
