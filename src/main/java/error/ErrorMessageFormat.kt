package error

import android.content.Context

/** The messages joined with ", ", each from the formatter when it gives one, else the error's localized message. */
fun Collection<Error>.joinMessages(context: Context, stringFormatter: ((Error) -> CharSequence?)?): String =
    joinToString(", ") { stringFormatter?.invoke(it)?.toString() ?: it.getLocalizedMessage(context) }

/** joinMessages in the call form that takes the errors first (the promotion form's field errors). */
fun joinMessages(errors: Collection<Error>?, context: Context): String = errors.orEmpty().joinMessages(context, null)

/** The messages of a field's errors, none when it has none, under the name the coupon editor's fields call. */
fun errorMessages(errors: List<Error>?, context: Context): String = joinMessages(errors, context)

/** The errorMessages property in the call form (the product editor's instant-discount field). */
@androidx.compose.runtime.Composable
fun Collection<Error>.errorMessages(): String = errorMessages
