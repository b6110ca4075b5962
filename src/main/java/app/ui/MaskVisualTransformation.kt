/*
 * Renders raw input through a digit mask for display in a Compose text field, leaving the stored
 * text unchanged. filter walks the mask and the input together, putting the mask's literal
 * characters ahead of each input character. When the length is flexible, input that outruns the
 * mask is appended unformatted. The returned OffsetMapping converts cursor positions between raw
 * and masked text from the mask alone, and equality covers the three constructor values.
 */
package app.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskVisualTransformation private constructor(
        val mask: String,
        val maskNumber: Char,
        private val flexibleLength: Boolean
) : VisualTransformation {

    /**
     * Counts the placeholder slots in the mask; input longer than this is cut off unless
     * flexibleLength is set.
     */
    private val digitCount = mask.count { it == maskNumber }

    override fun filter(text: AnnotatedString): TransformedText {
        var out = ""

        var maskTrav = 0
        var alphabetTrav = 0

        val alphabet = if (flexibleLength || text.length <= digitCount) {
            text
        } else {
            text.take(digitCount)
        }

        val builder = AnnotatedString.Builder()
        while (alphabetTrav < alphabet.length) {
            // Literals are only emitted before a following input character, so "123" shows as
            // "123", not "123-", and with the default mask "12345" becomes "123-45".
            if (maskTrav < mask.length && mask[maskTrav] != maskNumber) {
                val nextDigitIndex = mask.indexOf(maskNumber, maskTrav)
                if (nextDigitIndex == -1) {
                    val maskLeft = mask.substring(maskTrav)
                    builder.append(maskLeft)
                    break
                }
                out = mask.substring(maskTrav, nextDigitIndex)
                builder.append(out)
                maskTrav = nextDigitIndex
            }
            when {
                maskTrav < mask.length -> builder.append(alphabet[alphabetTrav++])
                // This branch runs past the mask's end: with the default mask, "123456789012"
                // shows as "123-456-789012".
                flexibleLength -> {
                    builder.append(alphabet.subSequence(alphabetTrav, alphabet.length).toString())
                    break
                }
                else -> break
            }
            maskTrav++
        }

        val creditCardOffsetTranslator = object : OffsetMapping {
            override fun transformedToOriginal(offset: Int): Int {
                // Subtracts the literals among the first offset mask positions: offset 5 in
                // "123-45" covers "000-0", which holds one literal, giving 4.
                val offsetMaskCount = mask.take(offset).count { it != maskNumber }
                return offset - offsetMaskCount
            }

            override fun originalToTransformed(offset: Int): Int {
                var noneDigitCount = 0
                var i = 0
                // The bound grows with each literal found, so original offset 4 walks positions 0
                // to 4, counts the dash at 3, and maps to 5.
                while (i < offset + noneDigitCount) {
                    if (i >= mask.length) break
                    if (mask[i] != maskNumber) noneDigitCount++
                    i++
                }
                return offset + noneDigitCount
            }
        }

        return TransformedText(builder.toAnnotatedString(), creditCardOffsetTranslator)
    }

    companion object {
        val default by lazy {
            MaskVisualTransformation(
                "000-000-0000",
                maskNumber = '0',
                flexibleLength = true
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskVisualTransformation) return false

        if (mask != other.mask) return false
        if (maskNumber != other.maskNumber) return false
        return flexibleLength == other.flexibleLength
    }

    override fun hashCode(): Int {
        var result = mask.hashCode()
        result = 31 * result + maskNumber.hashCode()
        result = 31 * result + flexibleLength.hashCode()
        return result
    }
}
