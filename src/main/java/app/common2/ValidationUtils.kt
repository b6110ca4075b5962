/*
 * String checks for email, passport and Thai citizen ID formats, a character-range text check, and
 * baht currency formatting.
 */
package app.common2

import android.text.TextUtils
import android.util.Patterns
import java.math.BigDecimal
import java.text.DecimalFormat

fun String.isValidEmail(): Boolean = !TextUtils.isEmpty(this) &&
    Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Matches exactly two ASCII letters followed by ten digits.
 */
fun String.isValidPassport(): Boolean = matches(Regex("^[A-Za-z]{2}\\d{10}$"))

// Checks the weighted mod-11 check digit of a 13-digit Thai citizen ID.
fun String.isValidThaiCitizenId(): Boolean {
    if (!TextUtils.isDigitsOnly(this) || length != 13) {
        return false
    }
    val numbers = take(12)
    val status = takeLast(1).toIntOrNull() ?: return false

    var count = 0
    numbers.mapIndexed { index, ch ->
        count += ch.toString().toInt() * (13 - index)
    }

    // A remainder of 0 gives check digit 1, and a remainder of 1 gives 10 % 10 = 0.
    return (11 - count % 11) % 10 == status
}

fun String.isThaiText(): Boolean = matches(Regex("^[\u0e01-\u0e4f\\s._(),-]+$"))

fun String.formatBaht(): String {
    val formatter = DecimalFormat("฿#,###.##")
    formatter.minimumIntegerDigits = 1
    formatter.minimumFractionDigits = 2
    formatter.maximumFractionDigits = 2
    return try {
        // "1234.5" gives ฿1,234.50, and any unparsable input gives ฿0.00.
        formatter.format(BigDecimal(this))
    } catch (e: Exception) {
        "฿0.00"
    }
}
