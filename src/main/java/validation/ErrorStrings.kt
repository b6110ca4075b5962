package validation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.call
import app.ui.state.ErrorMap
import error.getLocalizedMessage
import app.ui.state.errorStringOf as errorStringIn

/** A field's error text, as the form's labels ask this package for it (app.ui.state's). */
@Composable
fun ErrorMap?.errorStringOf(key: Any?): State<String> = errorStringIn(key)

/** The same in the decompiled form that passes the composer (formatter, composer, changed, defaults). */
fun ErrorMap?.errorStringOf(
    key: Any?, stringFormatter: ((error.Error) -> CharSequence)?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
): State<String> = composer.call { errorStringIn(key, stringFormatter) }

/** The coupon editor's field error text: the key's errors, each with the format arguments that the mapper gives it. */
@Composable
fun <K> Map<K, List<error.Error>>.errorsFor(key: K, formatArgs: ((error.Error) -> Array<Any>?)? = null): State<String> {
    val context = androidx.compose.ui.platform.LocalContext.current
    val errors = this[key].orEmpty()
    return androidx.compose.runtime.remember(errors) {
        androidx.compose.runtime.derivedStateOf {
            errors.joinToString(", ") { it.getLocalizedMessage(context, formatArgs = formatArgs?.invoke(it) ?: emptyArray()) }
        }
    }
}

/** errorsFor in the decompiled call form (map, key, format arguments, composer, changed, defaults). */
fun <K> rememberFieldError(
    errors: Map<K, List<error.Error>>, key: K, formatArgs: ((error.Error) -> Array<Any>?)?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
): State<String> = composer.call { errors.errorsFor(key, formatArgs) }

/** The errors' messages joined, as the variant name sheet shows them. */
@Composable
fun errorMessages(errors: List<error.Error>): String = error.errorMessages(errors)

/** A field's validation error: the app's error with its code. */
typealias ValidationError = error.Error

/** A field's error text (errorStringOf), in the plain-call form of the general info editor. */
@Composable
fun rememberErrorText(errors: ErrorMap?, key: Any?): State<String> = errors.errorStringOf(key)
