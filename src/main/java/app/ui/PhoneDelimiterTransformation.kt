/*
 * Displays phone-number input with a delimiter before the characters at indices 3, 4 and 9,
 * leaving the raw text unchanged. filter builds the shown string and an offset mapping. The
 * mapping turns raw cursor positions into shown ones by fixed thresholds, and shown positions back
 * into raw ones by counting delimiters.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The constructor is private, so the companion instance with delimiter '-' is the only one.
 */
class PhoneDelimiterTransformation private constructor(private val delimiter: Char = '-') : VisualTransformation {
    companion object {
        val defaultInstance = PhoneDelimiterTransformation()
        /** The same, under the name that the payment summaries read. */
        val instance get() = defaultInstance
    }

    override fun filter(text: AnnotatedString): TransformedText {
        // Inserts the delimiter before the characters at indices 3, 4 and 9.
        val result = AnnotatedString.Builder().apply {
            text.text
                .forEachIndexed { index, char ->
                    when (index) {
                        // Example: "0123456789" is shown as "012-3-45678-9", which is three
                        // characters longer.
                        3, 4, 9 -> append(delimiter)
                    }
                    append(char)
                }
        }.toAnnotatedString()

        return TransformedText(
            text = result,
            offsetMapping = object : OffsetMapping {
                // Subtracts the delimiters that precede the offset in the transformed text.
                override fun transformedToOriginal(offset: Int): Int {
                    // Example: at transformed offset 7 of "012-3-45678-9", the prefix "012-3-4"
                    // holds two delimiters, so the raw offset is 5.
                    val prefix = result.take(offset)
                    var delimiterCount = 0
                    for (char in prefix) {
                        if (char == delimiter) delimiterCount++
                    }
                    return offset - delimiterCount
                }

                override fun originalToTransformed(offset: Int): Int {
                    if (offset > 9) {
                        // All three delimiters precede this offset. Raw offset 10 maps to 13, the
                        // end of the 13-character shown text.
                        return offset + 3
                    }

                    var shift = 0
                    when {
                        // Example: offset 5 maps to 7, which is after "012-3-4". Offset 4 maps to
                        // 5, which is before the second delimiter. Offset 9 maps to 11, which is
                        // before the third delimiter.
                        offset > 4 -> shift = 2
                        offset > 3 -> shift = 1
                    }
                    return offset + shift
                }
            }
        )
    }
}
