/*
 * Cleans text typed into numeric and plain text fields. formatDecimal maps '.' to the locale
 * separator and passes the string to sanitizeDecimal through applyToIntegerPart, which repairs the
 * trailing separator. sanitizeInteger, the character filters and limitLength stand alone.
 */
package app.ui

import android.icu.text.DecimalFormat
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Fails fast on a non-positive digit limit or negative decimal places, then sanitizes with the
 * locale's decimal separator, also accepting '.', while keeping one typed trailing separator.
 */
fun String.formatDecimal(maxDigit: Int = 6, decimalPlaces: Int = 2, allowNegation: Boolean = false): String {
    if (maxDigit <= 0) throw IllegalArgumentException("maxDigit must be greater than zero.")
    if (decimalPlaces < 0) throw IllegalArgumentException("decimalPlaces cannot be a negative number.")

    return applyToIntegerPart(
        string = this.replace('.', DecimalFormat().decimalFormatSymbols.decimalSeparator),
        decimalPlaces = decimalPlaces
    ) { string ->
        string.sanitizeDecimal(maxDigit, decimalPlaces, allowNegation)
    }
}

private fun applyToIntegerPart(
    string: String,
    decimalPlaces: Int,
    block: (String) -> String
): String {

    val separator = DecimalFormat().decimalFormatSymbols.decimalSeparator
    if (decimalPlaces == 0)
        // With no decimals allowed, the separator is stripped: "12.5" sanitizes to "12." because
        // the fraction is cut to nothing but still joined, and it then becomes "12".
        return block(string).removeSuffix(separator.toString())

    // count how many separators are in the string
    val periodCount = string.filter { it == separator }

    // sanitizeDecimal drops an empty fraction, so "12." would come back as "12". Re-appending the
    // single trailing separator lets the user keep typing decimals.
    val trailingComma = (periodCount.length == 1) && (string.lastOrNull() == separator)

    return block(string) + if (trailingComma) separator.toString() else ""

}

fun CharSequence.removeNonAlphanumeric(): String {
    // Only ASCII letters and digits survive, so accented letters and other scripts are dropped.
    val nonAlphanumeric = Regex("[^A-Za-z0-9]")
    return replace(nonAlphanumeric, "")
}

fun CharSequence.sanitizeDecimal(
    maxDigits: Int = 6,
    decimalPlaces: Int = 2,
    allowNegation: Boolean = true,
    decimalSeparator: Char = DecimalFormat().decimalFormatSymbols.decimalSeparator
): String {
    if (isEmpty()) return toString()
    val numberRegex = Regex("\\d")

    val containsDecimalSeparator = contains(decimalSeparator)
    val sanitizedNumber = with(filter { numberRegex.matches(it.toString()) || it == decimalSeparator }) {
        // Keeps only digits and the separator, dropping any '-', then collapses leading zeros to
        // one: "0012.345" becomes "012.345".
        replace(Regex("^0+"), "0")
    }.let {
        // The sign is restored from the original text, so it is kept only when it is the first
        // character.
        if (allowNegation && firstOrNull() == '-') "-$it" else it
    }

    // separate the string in 2 parts: left and right of separator
    val beforeDecimal = sanitizedNumber.substringBefore(decimalSeparator).let { string ->
        var stringToReturn = string
        var charPos = 0
        while (charPos < string.length) {
            if (numberRegex.matches(string[charPos].toString())){
                break
            }
            charPos++
        }
        // An integer part with no digit, as in ".5" or "-.5", gets a "0", giving "0.5" and "-0.5".
        if (charPos == string.length) {
            stringToReturn += "0"
        }
        stringToReturn
    }
    // Any separator after the first is removed, so "1.2.3" has the fraction "23".
    val afterDecimal = if (!containsDecimalSeparator) "" else sanitizedNumber.substringAfter(decimalSeparator).replace(decimalSeparator.toString(), "")

    // Joins the parts: "012.345" with two places gives "012.34", and a blank fraction is dropped.
    return listOf(
        beforeDecimal.take(maxDigits),
        afterDecimal.takeIf { it.isNotBlank() }?.take(decimalPlaces)
    ).filterNotNull().joinToString(decimalSeparator.toString())
}

fun CharSequence.sanitizeInteger(
    maxDigits: Int = 6,
    allowNegation: Boolean = true
): String {
    val numberRegex = Regex("\\d")
    // Only digits pass, leading zeros collapse and the digit count is capped, so "-00123" becomes
    // "-0123" and a lone "-" stays "-".
    val sanitizedNumber = filter { numberRegex.matches(it.toString()) }
        .replace(Regex("^0+"), "0")
        .take(maxDigits)

    return if (allowNegation && firstOrNull() == '-')
        "-$sanitizedNumber"
    else sanitizedNumber
}

fun TextFieldValue.limitLength(
    maxLength: Int
): TextFieldValue {
    val diff = text.length - maxLength
    return if (diff > 0) {
        // Drops the diff characters just before the cursor: "abXYcd" with the cursor at 4 and a
        // limit of 4 keeps "ab" plus "cd", with the cursor at 2.
        val newEndSelection = selection.end - diff
        if (newEndSelection >= 0) {
            val newText = text.substring(0, newEndSelection) + text.substring(selection.end, text.length)
            copy(
                text = newText,
                selection = TextRange(newEndSelection)
            )
        } else {
            // When the cursor sits closer to the start than the overflow, the text is cut to
            // maxLength and the cursor moves to its end.
            copy(
                text = text.take(maxLength),
                selection = TextRange(maxLength)
            )
        }
    } else this
}

fun CharSequence.removeWhitespace(): String = Regex("\\s").replace(this, "")

/** [limitLength] in the call form of the product editor's change handlers. */
@JvmName("limitLengthOf")
fun limitLength(value: TextFieldValue, maxLength: Int): TextFieldValue = value.limitLength(maxLength)
