package error

import android.content.Context

/** The messages joined with ", ", each from the formatter when it gives one, else the error's localized message. */
fun Collection<Error>.joinMessages(context: Context, stringFormatter: ((Error) -> CharSequence?)?): String =
    joinToString(", ") { stringFormatter?.invoke(it)?.toString() ?: it.getLocalizedMessage(context) }
