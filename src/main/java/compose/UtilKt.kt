/*
 * Formats numbers and dates as Compose text. A signed percentage change is drawn in a colour taken
 * from its value and followed by a localized period label. Dates, fetch times, date ranges and
 * year-months are formatted with the zone and locale read from composition locals. Each formatted
 * string is cached with remember and keyed on its inputs. While the input is null, the date
 * composables show thirty spaces under the skeleton modifier, which keeps a placeholder width.
 */
package compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.call
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import app.common2.LocalDateRange
import common.formatWithThaiYear
import common.isThai
import dashboard.formatDate
import dashboard.formatSignedNumber
import dashboard.getDateTimeFormat
import displayable.TimeFetchable
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor
import ui.getZoneIdLocal
import ui.rememberJavaLocale
import ui.skeleton

/**
 * Shows a signed value followed by the label of the comparison period, and forwards the usual Text
 * parameters unchanged.
 */
@Composable
fun SummaryPercentageDiffText(
    value: Float,
    mode: PreviousPeriod,
    modifier: Modifier = Modifier,
    label: String = "Percentage difference text",
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // The colour is read through state delegation, so the text recomposes when
    // rememberDiffColorState yields a new colour.
    val contentColor by rememberDiffColorState(value)

    // The animation is keyed on the formatted string rather than the raw float, so two values that
    // format to the same text do not animate. When formatSignedNumber returns null, the content is
    // empty.
    AnimatedContent(
        targetState = formatSignedNumber(value),
        modifier = modifier,
        label = label
    ) { valueText ->
        if (valueText != null) {
            // A mode without a label resource gives only the coloured number with no suffix.
            val periodLabel = if (mode.labelResId != null) stringResource(mode.labelResId) else null

            // The value and the label are built as separate pieces so that only the number carries
            // the span colour.
            val annotatedString = buildAnnotatedString {
                withStyle(SpanStyle(color = contentColor)) {
                    append(valueText)
                }
                if (periodLabel != null) {
                    // The label resource is assumed to begin with a "%s" placeholder for the
                    // value. Because the value was already appended, only a leading placeholder is
                    // stripped. For example, "%s vs last month" becomes "+5%" plus " vs last
                    // month". A placeholder placed elsewhere in the label stays in the text.
                    append(periodLabel.removePrefix("%s"))
                }
            }

            // The same colour is also passed as the Text colour, so the label takes it as well.
            Text(
                text = annotatedString,
                color = contentColor,
                fontSize = fontSize,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines,
                onTextLayout = onTextLayout,
                style = style
            )
        }
    }
}

/**
 * Returns null when dateTime is null. Otherwise it returns the shared date-time format applied in
 * the current locale and zone.
 */
@Composable
fun rememberFormattedDateTimeText(
    dateTime: TemporalAccessor?,
    isThaiYear: Boolean = false
): String? {
    val zoneId = getZoneIdLocal().current
    val locale = ComposeLocale.rememberJavaLocale()
    // The result is recomputed only when the value, the zone or the locale changes.
    return remember(dateTime, zoneId, locale) {
        getDateTimeFormat()
            .withLocale(locale)
            .withZone(zoneId)
            .let { formatter ->
                dateTime?.run {
                    // The Thai-year path hands the formatter, the value and the locale to
                    // formatWithThaiYear instead of formatting directly.
                    if (isThaiYear) formatWithThaiYear(
                        formatter,
                        this,
                        locale
                    ) else formatter.format(this)
                }
            }
    }
}

/**
 * Shows when the fetchable was last fetched, or a blank skeleton while the fetchable or its time
 * is missing.
 */
@Composable
fun TimeFetchedText(
    fetchable: TimeFetchable?,
    modifier: Modifier = Modifier,
    isThaiYear: Boolean = false,
    hasShortDateFormat: Boolean = false
) {
    val zoneId = getZoneIdLocal().current
    val locale = ComposeLocale.rememberJavaLocale()
    val fetchedAt = fetchable?.timeFetched
    // Both formats depend on the zone, so the zone is one of the remember keys along with the time
    // and the locale.
    val text = remember(fetchedAt, zoneId, locale) {
        fetchedAt?.let {
            // The short form delegates to formatDate. The long form uses "d MMM yyyy", and the "
            // HH:mm" time part is appended only when isThaiYear is true.
            if (hasShortDateFormat) it.formatDate(
                zoneId,
                isThai = isThaiYear
            ) else DateTimeFormatter.ofPattern(
                "d MMM yyyy${if (isThaiYear) " HH:mm" else ""}",
                locale
            )
                .let { formatter ->
                    val zoned = it.atZone(zoneId)
                    // The instant is turned into a zoned value first, because the pattern needs
                    // calendar fields that an instant lacks.
                    if (isThaiYear) formatWithThaiYear(formatter, zoned, locale) else formatter.format(zoned)
                }
        } ?: " ".repeat(30)
    }

    Text(
        text = text,
        modifier = modifier.skeleton(fetchedAt == null)
    )
}

/**
 * Shows a formatted date range, thirty blank spaces while the range is null, or "-" when a present
 * range formats to null.
 */
@Composable
fun TimeRangeText(
    range: LocalDateRange?,
    modifier: Modifier = Modifier,
    hasDateRangeFormat: Boolean = false
) {
    val locale = ComposeLocale.rememberJavaLocale()
    // Loading means only that the range is null, so a range that cannot be formatted shows "-"
    // instead of the skeleton.
    val isLoading = range == null
    val text = remember(range, locale) {
        range?.formatRange(locale, hasDateRangeFormat = hasDateRangeFormat)
            ?: if (isLoading) " ".repeat(30) else "-"
    }

    Text(
        text = text,
        modifier = modifier.skeleton(isLoading)
    )
}

/**
 * Shows a year-month as a short month name followed by the year.
 */
@Composable
fun Text(
    yearMonth: YearMonth?,
    modifier: Modifier = Modifier,
    isThaiYear: Boolean = false
) {
    val locale = ComposeLocale.rememberJavaLocale()
    val isLoading = yearMonth == null
    val date = remember(yearMonth, locale) {
        // The Thai offset is added only when both the flag is set and the locale is Thai, so 2024
        // becomes 2567. Substituting the year as a plain number lets the offset apply without a
        // different calendar.
        yearMonth?.let { item ->
            val year = if (isThaiYear && locale.isThai) item.year + 543 else item.year
            // The '?' in the pattern is a placeholder that is replaced by the year.
            item.format(DateTimeFormatter.ofPattern("MMM '?'", locale))
                .replace("?", year.toString())
        } ?: " ".repeat(30)
    }

    // The skeleton modifier is given true only while yearMonth is null.
    Text(
        text = date,
        modifier = modifier.skeleton(isLoading)
    )
}

/** SummaryPercentageDiffText as an extension on the change, the form that the monthly sales summary calls. */
@Composable
fun Float.summaryPercentageDiffText(previousPeriod: PreviousPeriod) = SummaryPercentageDiffText(this, previousPeriod)

/** The same with the change first, as today's sales summary calls it. */
@Composable
@JvmName("summaryPercentageDiffTextOf")
fun summaryPercentageDiffText(diff: Float, previousPeriod: PreviousPeriod) = SummaryPercentageDiffText(diff, previousPeriod)

/** The same in the decompiled form of a Text call (the accumulative sales' growth rows): the text's defaults, then the composer. */
@JvmName("summaryPercentageDiffTextCallForm")
fun summaryPercentageDiffText(
    diff: Float, previousPeriod: PreviousPeriod, modifier: Modifier?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
    composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int, default: Int,
) = composer.call { SummaryPercentageDiffText(diff, previousPeriod, modifier ?: Modifier) }
