/*
 * Formats text for display by inserting a delimiter before the characters at indices 1, 5, 10 and
 * 12, so at most four delimiters are added. A paired offset mapping translates cursor positions
 * between the raw and displayed text. The constructor is private, so callers use the single shared
 * instance.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DelimiterVisualTransformation private constructor(
    private val delimiter: Char = '-',
) : VisualTransformation {
    companion object {
        val instance = DelimiterVisualTransformation()
    }

    private inner class DelimiterOffsetMapping(private val text: AnnotatedString) : OffsetMapping {
        override fun transformedToOriginal(offset: Int): Int {
            // Subtracts the delimiters in front of the offset. For displayed "1-234" at offset 3,
            // take(3) is "1-2", which holds one delimiter, so the result is 2.
            return offset - text.take(offset).count { it == delimiter }
        }
        override fun originalToTransformed(offset: Int): Int {
            return offset + when {
                // Counts the delimiters inserted before the raw offset, using strict thresholds.
                // Offset 11 adds 3 and gives 14. Offset 5 adds 1 and gives 6, which places the
                // cursor before the delimiter that precedes index 5.
                offset > 12 -> 4
                offset > 10 -> 3
                offset > 5 -> 2
                offset > 1 -> 1
                else -> 0
            }
        }
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val builder = AnnotatedString.Builder()
        var digitCount = 0
        for (c in text.text) {
            // A delimiter goes before the characters at indices 1, 5, 10 and 12.
            if (digitCount++.let { it == 1 || it == 5 || it == 10 || it == 12 })
                builder.append(delimiter)
            builder.append(c)
        }
        val newText = builder.toAnnotatedString()
        return TransformedText(newText, DelimiterOffsetMapping(newText))
    }
}
