package errors

import android.content.Context
import app.common2.errorMessage
import androidx.compose.runtime.call
import app.ui.state.errorStringOf

/** The message that tells the user what went wrong (a connection problem when nothing more is known). */
fun errorMessage(context: Context, throwable: Throwable?): String = context.errorMessage(throwable)

/** The same message, called on the context. */
@JvmName("errorMessageOf")
fun Context.errorMessage(throwable: Throwable?): String = errorMessage(this, throwable)

/** A field's error text (app.ui.state's errorStringOf) in the decompiled call form that the payout labels use. */
fun errorStringOf(
    errors: app.ui.state.ErrorMap?, key: Any?, stringFormatter: ((error.Error) -> CharSequence)?,
    composer: androidx.compose.runtime.Composer, changed: Int, default: Int,
): androidx.compose.runtime.State<String> = composer.call { errors.errorStringOf(key, stringFormatter) }
