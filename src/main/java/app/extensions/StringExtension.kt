package app.extensions

import android.text.TextUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Pattern

fun String.isValidEmailForLineApi(): Boolean {
    // E-mail address format accepted by the LINE API
    val regexStr = "[a-zA-Z0-9]+[_a-zA-Z0-9!\$%&'*+-/=?^`{|}~]*[a-zA-Z]*(?![-.])@((?!\\-)[a-z0-9]*[\\-]?[a-z0-9]+)\\.[a-z0-9]{2,}"

    val pattern = Pattern.compile(regexStr)
    val specialCharacters = listOf(
        ".", "-", "#", "&", "*", "'", "+", "/", "=", "?", "^", "_", "$", "%"
    )
    // Two adjacent special characters, or a special character right before '@'
    val hasInvalidCombination = sequence {
        for (first in specialCharacters) {
            for (second in specialCharacters) {
                yield(first + second)
                yield(second + first)
                yield("$first@")
            }
        }
    }.any { this.contains(it) }

    return !TextUtils.isEmpty(this) && pattern.matcher(this).matches() && !hasInvalidCombination
}

fun String.formatBaht(): String {
    // "1234.5" becomes "฿1,234.50". Two decimals are always shown.
    val formatter = DecimalFormat("฿#,###.##")
    formatter.minimumIntegerDigits = 1
    formatter.minimumFractionDigits = 2
    formatter.maximumFractionDigits = 2
    // BigDecimal rejects "", spaces and "1,000", and each gives "฿0.00".
    return try {
        formatter.format(BigDecimal(this))
    } catch (e: Exception) {
        "฿0.00"
    }
}

/** The account-creation form's e-mail check: the address as the LINE API takes it. */
fun String.isValidEmail(): Boolean = isValidEmailForLineApi()
