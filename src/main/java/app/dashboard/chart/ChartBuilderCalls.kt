package app.dashboard.chart

import android.content.Context
import of0.b as format
import of0.p as withLocale
import app.insights.TotalSalesPerMonthChartData
import app.dashboard2.createGmvCombinedBarChart as gmvCombinedBarChart

/** The monthly sales chart's builder (app.dashboard2), under the package its view model imports it from. */
fun TotalSalesPerMonthChartData.createGmvCombinedBarChart(context: Context) = gmvCombinedBarChart(context)

/** DateTimeFormatter's withLocale and format under the short names the chart markers call. */
internal fun of0.b_2.p(locale: java.util.Locale): of0.b_2 = withLocale(locale)

internal fun of0.b_2.b(temporal: org.threeten.bp.temporal.TemporalAccessor): String = format(temporal)

/** The promotion ratio chart's label providers in the getter form its marker calls. */
@JvmName("labelProvidersOf")
internal fun getLabelProviders() = labelProviders

/** The promotion ratio chart's marker under the name that the chart gives it. */
internal typealias PromotionChartMarkerView = PromotionRatioMarkerView
