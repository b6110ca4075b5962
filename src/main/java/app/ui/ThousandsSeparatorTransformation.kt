/*
 * Reformats numeric text for display. It parses the text, renders the integer part with the
 * default locale's grouping, and appends everything from the first decimal separator unchanged.
 * Both separators come from the default locale's DecimalFormat symbols. The offset mapping counts
 * grouping separators to move cursor positions between the raw and formatted text.
 */
package app.ui

import android.icu.text.DecimalFormat
import android.icu.text.NumberFormat
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ThousandsSeparatorTransformation(
    private val decimalSeparator: Char = DecimalFormat().decimalFormatSymbols.decimalSeparator,
) : VisualTransformation {
    private val groupingSeparator: Char = DecimalFormat().decimalFormatSymbols.groupingSeparator
    private fun countCommas(text: String): Int { return text.count { it == groupingSeparator } }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""

        if (text.text.isNotEmpty()) {
            val number = text.text.replace(decimalSeparator, '.').toDoubleOrNull()
                ?: if (text.text.firstOrNull() == '-')
                    return TransformedText(text, OffsetMapping.Identity)
                else 0f
            // toLong truncates toward zero. With comma grouping, "1234.5" becomes "1,234" plus
            // ".5", giving "1,234.5".
            out += NumberFormat.getIntegerInstance().format(number.toLong())
            if (text.text.contains(decimalSeparator)) {
                out += text.text.substring(text.text.indexOf(decimalSeparator))
            }
        }

        val numberOffsetTranslator = object : OffsetMapping {
            override fun transformedToOriginal(offset: Int): Int {
                // In "1,234", offset 3 covers "1,2", which holds one separator, so the result is
                // 2.
                return offset - countCommas(out.take(offset))
            }

            override fun originalToTransformed(offset: Int): Int {
                var truncated = 0
                var seen = 0
                // Walks out until offset non-separator characters are seen. For "1,234", offset 2
                // stops after '2' and returns 3. Offsets beyond the text stop at out.length.
                while (truncated < out.length && seen < offset) {
                    if (out[truncated] != groupingSeparator) seen++
                    truncated++
                }
                val coerced = if (out.isNotEmpty()) truncated.coerceIn(0, out.length) else truncated
                return coerced
            }
        }

        return TransformedText(AnnotatedString(out), numberOffsetTranslator)
    }
}
