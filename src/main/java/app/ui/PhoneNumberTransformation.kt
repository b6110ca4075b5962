/*
 * Shows a digit string with dashes before its 4th and 7th characters, and maps cursor offsets
 * between the raw and the shown text.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** A Thai mobile number as it is read out: "0812345678" shows as "081-234-5678" (a dash after the 3rd and 6th digits). */
class PhoneNumberTransformation private constructor() : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        val shown = buildString {
            raw.forEachIndexed { index, c ->
                if (index == 3 || index == 6) append('-')
                append(c)
            }
        }
        val mapping = object : OffsetMapping {
            // Offset 4 becomes 5 and offset 7 becomes 9, one step for each dash before the offset.
            override fun originalToTransformed(offset: Int) = offset + (if (offset > 3) 1 else 0) + (if (offset > 6) 1 else 0)
            // Shown offset 8, which lies just after the second dash, maps back to 8-1-1=6; the
            // result is clamped to the raw length.
            override fun transformedToOriginal(offset: Int) =
                (offset - (if (offset > 3) 1 else 0) - (if (offset > 7) 1 else 0)).coerceIn(0, raw.length)
        }
        return TransformedText(AnnotatedString(shown), mapping)
    }

    companion object {
        fun create(): PhoneNumberTransformation = PhoneNumberTransformation()
    }
}
