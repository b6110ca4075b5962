/*
 * Displays card-number input with a delimiter before the fourth and twelfth characters, leaving
 * the stored text unchanged. filter builds the shown string, and its offset mapping translates
 * cursor and selection positions between raw and shown text. Both directions must agree on where
 * the two delimiters sit.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The constructor is private, so callers use the shared companion instance, whose delimiter is
 * '-'.
 */
class CardDelimiterTransformation private constructor(private val delimiter: Char = '-') : VisualTransformation {
    companion object {
        val defaultInstance = CardDelimiterTransformation()
        /** The same, under the name that the payment summaries read. */
        val instance get() = defaultInstance
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Inserts the delimiter before the characters at indices 3 and 11.
        val result = AnnotatedString.Builder().apply {
            text.text
                .forEachIndexed { index, char ->
                    when (index) {
                        3 -> append(delimiter)
                        11 -> append(delimiter)
                    }
                    append(char)
                }
        }.toAnnotatedString()

        return TransformedText(
            text = result,
            offsetMapping = object : OffsetMapping {
                // Subtracts the delimiters that precede the offset in the transformed text.
                override fun transformedToOriginal(offset: Int): Int {
                    // Example: at transformed offset 5 of "123-4567", the prefix "123-4" holds one
                    // delimiter, so the raw offset is 4.
                    val prefix = result.take(offset)
                    var delimiterCount = 0
                    for (char in prefix) {
                        if (char == delimiter) delimiterCount++
                    }
                    return offset - delimiterCount
                }

                override fun originalToTransformed(offset: Int): Int {
                    var shift = 0
                    when {
                        // Offsets 0 to 3 are unchanged, so offset 3 stays before the first
                        // delimiter. Offset 4 becomes 5, and offset 12 becomes 14, past both
                        // delimiters.
                        offset > 11 -> shift = 2
                        offset > 3 -> shift = 1
                    }
                    return offset + shift
                }
            }
        )
    }
}
