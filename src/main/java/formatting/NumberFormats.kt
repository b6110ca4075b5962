package formatting

import java.text.DecimalFormat
import org.threeten.bp.format.DateTimeFormatter

/** The app's whole-number format (app.common2), under the package the real-time visitors' summaries import it from. */
val integerFormat: DecimalFormat get() = app.common2.integerFormat

/** The same format under the name the coupon editor's character counter reads. */
val IntegerFormat: DecimalFormat @JvmName("getIntegerFormatObject") get() = integerFormat

/** The app's day/month/year date format (app.common2), as the MyPayment summaries import it from this package. */
val dateFormatter: DateTimeFormatter get() = app.common2.dateFormatter

/** A weight in kilograms with two decimals, as the weight range rows show it. */
fun weightFormat(): DecimalFormat = DecimalFormat("#,##0.00 'kg'")

/** The app's baht format (app.common2), as the weight range rows show a price. */
fun priceFormat(): DecimalFormat = app.common2.bahtFormat

/** The whole-number format, as the daily top-selling products' counts call it. */
fun numberFormatter(): DecimalFormat = integerFormat
