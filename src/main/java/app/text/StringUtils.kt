package app.text

/** Text helpers under the name the coupon product picker's price filter calls them by. */
object StringUtils {
    /** The number [text] reads as (thousands separators dropped), or null when it is blank or no number. */
    fun parseNumber(text: String): java.math.BigDecimal? = text.replace(",", "").trim().toBigDecimalOrNull()
}
