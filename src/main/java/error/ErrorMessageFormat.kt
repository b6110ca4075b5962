package error

import android.content.Context
import androidx.compose.runtime.call

/** The messages joined with ", ", each from the formatter when it gives one, else the error's localized message. */
fun Collection<Error>.joinMessages(context: Context, stringFormatter: ((Error) -> CharSequence?)?): String =
    joinToString(", ") { stringFormatter?.invoke(it)?.toString() ?: it.getLocalizedMessage(context) }

/** The messages of every variant's field errors (a product form's variant errors), joined as above. */
fun Map<String, Map<com.linecorp.renvizo.core.model.data.product.form.ProductForm.ProductField, List<Error>>>.joinMessages(context: Context): String =
    values.flatMap { it.values.flatten() }.joinMessages(context, null)

/** joinMessages in the call form that takes the errors first (the promotion form's field errors). */
fun joinMessages(errors: Collection<Error>?, context: Context): String = errors.orEmpty().joinMessages(context, null)

/** The messages of a field's errors, none when it has none, under the name the coupon editor's fields call. */
fun errorMessages(errors: List<Error>?, context: Context): String = joinMessages(errors, context)

/** The errorMessages property in the call form (the product editor's instant-discount field). */
@androidx.compose.runtime.Composable
fun Collection<Error>.errorMessages(): String = errorMessages

/** A field's error messages as its semantics' error description (the coupon editor's amount field). */
fun errorDescription(errors: List<Error>?, context: Context): String = joinMessages(errors, context)

/** errorMessages in the decompiled call form that passes the composer (the coupon editor's field texts). */
fun errorMessages(errors: List<Error>?, composer: androidx.compose.runtime.Composer, changed: Int): String =
    composer.call { errorMessageText(errors) }

/** The same, for an error list read out of an untyped map (the corporate info's Thai labels). */
@JvmName("errorMessagesOfCollection")
fun errorMessages(errors: Collection<*>?, composer: androidx.compose.runtime.Composer, changed: Int): String =
    errorMessages(errors?.filterIsInstance<Error>(), composer, changed)

/** The messages of a field's errors in the composition's context (the shop info editor's address fields). */
@androidx.compose.runtime.Composable
@JvmName("errorMessagesOf")
fun errorMessages(errors: List<Error>?): String = errorMessageText(errors)

/** The messages of a field's errors in the composition's context (the coupon editor's terms field). */
@androidx.compose.runtime.Composable
fun errorMessageText(errors: List<Error>?): String = errorMessages(errors, androidx.compose.ui.platform.LocalContext.current)

/** The error's message in the app's language, as the editor's no-variant sheet reads it outside composition. */
fun Error.errorMessage(context: Context): String = getLocalizedMessage(context)
