/*
 * Resolves an Error to user text through an Android string resource named after its code, filling
 * in format arguments and falling back to a chained error or a default. Compose properties wrap
 * this lookup for use in composables.
 */
package error

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.linecorp.renvizo.core.model.data.error.ChainedError

fun Error.getLocalizedMessage(context: Context, default: String = code.value, vararg formatArgs: Any): String {
    val messageKey = code.toMessageKey()
    // getIdentifier returns 0 when no such resource exists; e.g. code "E100" looks up the string
    // named errorcode_E100.
    val messageResId = context.resources.getIdentifier(messageKey, "string", context.packageName)
    if (messageResId != 0) {
        // A ParameterizedError's own arguments take precedence over formatArgs.
        val args = if (this is ParameterizedError) arguments.toTypedArray() else formatArgs
        return if (args.isEmpty()) {
            context.getString(messageResId)
        } else {
            context.getString(messageResId, *args)
        }
    }
    val entity = this
    if (entity is ChainedError) {
        val fallback = entity.fallbackError
        if (fallback != null) {
            // Recurses with the same default, so the chain is walked until some error has a
            // resource or none has a fallback.
            return fallback.getLocalizedMessage(context, default)
        }
    }
    return default
}

fun <T> Collection<T>.joinMessages(context: Context, transform: (T.() -> Array<Any>)? = null): String
        where T : Error {
    return joinToString(", ") {
        val args = transform?.invoke(it)
        if (args != null) it.getLocalizedMessage(context, formatArgs = *args)
        else it.getLocalizedMessage(context)
    }
}

@get:Composable
val Error.errorMessage: String
    get() {
        val context = LocalContext.current
        // Cached per error instance; the lookup reruns only when the error changes.
        return remember(this) { getLocalizedMessage(context) }
    }

@get:Composable
val <T> Collection<T>.errorMessages: String
    where T : Error
    get() {
        val context = LocalContext.current
        // Recomputed on every recomposition; rememberUpdatedState only exposes the latest joined
        // string.
        return rememberUpdatedState(joinMessages(context)).value
    }

/** The error's message in the call form of the promotion's apply-to-all sheet. */
@Composable
fun Error.errorMessage(): String = errorMessage
