package app.dashboard2

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

/** dateTimeFormat, in the getter form the chart markers call it by. */
fun getDateTimeFormat(): DateTimeFormatter = dateTimeFormat

/** monthsSinceEpoch in the static form the chart builders call it by, as a chart x value. */
fun monthsSinceEpoch(date: LocalDate): Float = date.monthsSinceEpoch().toFloat()

/** ResourcesCompat.getFont under the short name the chart builders call. */
object ResourcesCompat {
    fun h(context: android.content.Context, id: Int): android.graphics.Typeface? =
        androidx.core.content.res.ResourcesCompat.getFont(context, id)
}

/** A data set's id and name (joinIdAndName's halves), as the chart markers read them. */
fun z9.d_2<*>.extractId(): String = id

fun z9.d_2<*>.extractName(): String = name

/** extractName in the static form that the chart legend calls it by. */
@JvmName("extractNameOf")
fun extractName(dataSet: z9.d_2<*>): String = dataSet.extractName()

/** formatSignedNumber in the static form that the conversion-rate marker calls it by. */
fun formatSignedNumber(value: Float?): String? = value.formatSignedNumber()
