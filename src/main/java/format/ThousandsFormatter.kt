/*
 * Shows numeric input with the default locale's grouping separators: the integer part is parsed,
 * truncated to a Long and reformatted, and everything from the decimal separator on is appended as
 * typed. Both offset mappings count grouping separators in the string built by the same filter
 * call.
 */
package format

import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import androidx.compose.ui.text.AnnotatedString

import java.text.DecimalFormat
import java.text.NumberFormat

object ThousandsFormatter : VisualTransformation {

    private fun countCommas(text: String) = text.count { it == groupingSeparator }

    /**
     * Both separators are read once from the default locale when the object is initialised, so a
     * later locale change is not picked up.
     */
    private val decimalSeparator = DecimalFormat().decimalFormatSymbols.decimalSeparator
    private val groupingSeparator = DecimalFormat().decimalFormatSymbols.groupingSeparator

    override fun filter(text: AnnotatedString): TransformedText {
        val formattedText = buildString {
            if (text.j().isNotEmpty()) {
                // Unparsable input becomes 0, and toLong drops any fraction, so "1234.5" first
                // gives "1,234" in a US-style locale.
                append(
                    NumberFormat.getIntegerInstance().format(
                        (text.j().replace(decimalSeparator, '.').toDoubleOrNull() ?: 0.0).toLong()
                    )
                )
                if (text.j().contains(decimalSeparator)) {
                    // The substring starts at the separator itself, so ".5" is appended and the
                    // result is "1,234.5".
                    val spare = text.j().substring(text.j().indexOf(decimalSeparator))
                    if (spare.isNotEmpty()) {
                        append(spare)
                    }
                }
            }
        }

        val modifier = object : OffsetMapping {
            override fun transformedToOriginal(offset: Int): Int { // removes the commas up to the offset
                // Taking offset + 1 characters also counts a separator sitting at the offset: for
                // "1,234", offset 2 sees one separator and maps to 1.
                val commas = countCommas(formattedText.take(offset + 1))
                return offset - commas
            }

            // Each grouping separator before the offset's digit is skipped; stopping at the end keeps the cursor
            // within the formatted text.
            override fun originalToTransformed(offset: Int): Int { // adds the commas up to the offset, kept within the formatted text
                var shown = 0
                var seen = 0
                while (shown < formattedText.length && seen < offset) {
                    if (formattedText[shown] != groupingSeparator) seen++
                    shown++
                }
                return shown
            }
        }

        return TransformedText(AnnotatedString(formattedText), modifier)
    }
}
