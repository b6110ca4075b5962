/*
 * Shared formatting helpers for baht amounts, plain numbers, percentages, byte sizes and dates.
 * Each DecimalFormat and DateTimeFormatter is built lazily on first read and then reused. The
 * money and range functions format through bahtFormat or bahtWholeFormat, and formatByteSize
 * formats through plainDecimalFormat. Float values are rounded to two decimals through a
 * root-locale string before they become Money.
 */
package app.common2

import ec0.a_2
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.chrono.ThaiBuddhistChronology
import org.joda.money.CurrencyUnit
import org.joda.money.Money

val bahtCurrency: CurrencyUnit = CurrencyUnit.of("THB")

/**
 * Always shows two decimals, rounded half up: 1234.567 gives "฿1,234.57" and 5 gives "฿5.00".
 */
val bahtFormat: DecimalFormat by lazy {
  DecimalFormat("'฿'#,###.##").apply {
    minimumIntegerDigits = 1
    minimumFractionDigits = 2
    roundingMode = RoundingMode.HALF_UP
  }
}

/**
 * Drops the fraction instead of rounding it, so 1234.99 gives "฿1,234".
 */
val bahtWholeFormat: DecimalFormat by lazy {
  DecimalFormat("'฿'#,###").apply {
    minimumIntegerDigits = 1
    roundingMode = RoundingMode.DOWN
  }
}

val decimalFormat: DecimalFormat by lazy {
  DecimalFormat("#,###.##").apply {
    minimumIntegerDigits = 1
    minimumFractionDigits = 2
    roundingMode = RoundingMode.HALF_UP
  }
}

/**
 * The quoted '%' is literal text, so the value is not multiplied by 100: 12.5 gives "12.50%".
 */
val percentFormat: DecimalFormat by lazy {
  DecimalFormat("#,###.##'%'").apply {
    minimumIntegerDigits = 1
    minimumFractionDigits = 2
    roundingMode = RoundingMode.HALF_UP
  }
}

val truncatedPercentFormat: DecimalFormat by lazy {
  DecimalFormat("#,###'%'").apply {
    minimumIntegerDigits = 1
    roundingMode = RoundingMode.DOWN
  }
}

val integerFormat: DecimalFormat by lazy {
  DecimalFormat("#,###").apply {
    minimumIntegerDigits = 1
  }
}

val plainDecimalFormat: DecimalFormat by lazy {
  DecimalFormat("#,##0.#")
}

val shortDateTimeFormatter: DateTimeFormatter by lazy {
  DateTimeFormatter.ofPattern("d MMM yyyy',' HH:mm")
}

/**
 * Spells the month for the locale from Language.Thai and counts years in the Thai Buddhist era.
 */
val thaiDateTimeFormatter: DateTimeFormatter by lazy {
  DateTimeFormatter.ofPattern("d MMMM yyyy 'เวลา' HH:mm น.")
    .withLocale(Language.Thai.toLocale())
    .withChronology(ThaiBuddhistChronology.INSTANCE)
}

val timeFormatter: DateTimeFormatter by lazy {
  DateTimeFormatter.ofPattern("HH:mm")
}

val mediumDateFormatter: DateTimeFormatter by lazy {
  DateTimeFormatter.ofPattern("d MMM yyyy")
}

val dateFormatter: DateTimeFormatter by lazy {
  DateTimeFormatter.ofPattern("dd/MM/yyyy")
}

val dateTimeFormatter: DateTimeFormatter by lazy {
  DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm")
}

fun a_2.formatByteSize(binaryBase: Boolean = false): String {
  val bytes = b()
  if (bytes <= 0L) {
    return "0 B"
  }

  val base = if (binaryBase) 1024F else 1000F
  val bytesCount = arrayOf("B", "KB", "MB", "GB", "TB", "PB", "EB")
  // Index of the largest unit that keeps the value at or above one
  val postFix = (log10(bytes.toDouble()) / log10(base)).toInt()

  // With base 1000, 1,500,000 gives index 2 and "1.5 MB". With base 1024, 1536 gives index 1 and
  // "1.5 KB". Even Long.MAX_VALUE gives index 6, so the unit array is never overrun.
  return plainDecimalFormat.format(bytes / base.pow(postFix)) + ' ' + bytesCount[postFix]
}

/** A price's text (the promotion editor's name for [formatMoney]). */
fun Money.toPriceText(): String = formatMoney()

/** Counts (quotas, limits) as the promotion editor shows them. */
val numberFormatter: DecimalFormat get() = integerFormat

/**
 * For baht, forceWholeNumber switches from two half-up decimals to the truncated whole amount, so
 * 99.99 gives "฿99".
 */
fun Money.formatMoney(forceWholeNumber: Boolean = false): String {
  return when (currencyUnit) {
    bahtCurrency -> (if (forceWholeNumber) bahtWholeFormat else bahtFormat).format(amount)
    else -> TODO("Implement other kind of currency.")
  }
}

fun formatDecimalRange(
  min: BigDecimal?,
  max: BigDecimal?,
): String? {
  // A missing bound or equal bounds collapse to one value: min is shown if present, otherwise max,
  // and null is returned when both are null.
  return if (min == max || min == null || max == null) {
    bahtFormat.format(min ?: max ?: return null)
  } else {
    "${bahtFormat.format(min)} - ${bahtFormat.format(max)}"
  }
}

/**
 * Amounts go through bahtFormat whatever the currency unit of min and max.
 */
fun formatMoneyRange(min: Money, max: Money): String {
  return if (min == max) {
    bahtFormat.format(max.amount)
  } else {
    "${bahtFormat.format(min.amount)} - ${bahtFormat.format(max.amount)}"
  }
}


fun Float.toMoney(): Money {
  return Money.of(bahtCurrency, String.format(Locale.ROOT, "%.2f", this).toDouble())
}

fun Float.roundToTwoDecimals(): Float {
  val formatted = String.format(Locale.ROOT, "%.2f", this)
  return formatted.toFloat()
}
