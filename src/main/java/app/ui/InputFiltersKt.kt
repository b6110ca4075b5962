package app.ui

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.byValue
import androidx.compose.foundation.text.input.then

/**
 * Each filter runs after the receiver's transformation, replacing the proposed text with the
 * filtered text.
 */
fun InputTransformation.withAlphanumericFilter(): InputTransformation {
    return then(InputTransformation.byValue { _, proposed ->
        proposed.removeNonAlphanumeric()
    })
}

fun InputTransformation.withMaxLength(maxLength: Int): InputTransformation {
    return then(MaxLengthTransformation(maxLength))
}

fun InputTransformation.withNoWhitespace(): InputTransformation {
    return then(InputTransformation.byValue { _, proposed ->
        proposed.removeWhitespace()
    })
}

/** The text's digits as [CharSequence.sanitizeInteger] keeps them (no sign); a value of zero gives an empty text unless [allowZero]. */
fun sanitizeInteger(text: CharSequence, maxDigits: Int, allowZero: Boolean): String =
    text.sanitizeInteger(maxDigits, allowNegation = false).let { if (!allowZero && it.isNotEmpty() && it.all { c -> c == '0' }) "" else it }
