package dashboard.screen

import androidx.navigation.NavController
import app.common2.LocalDateRange
import app.insights.SeriesSummary

// The monthly order and conversion-rate reports' reads of their chart summary and their back navigation, in the forms they call.

/** The months that a chart's summary covers ([SeriesSummary.total]). */
internal val SeriesSummary<*>.summary: LocalDateRange? get() = total

internal val SeriesSummary<*>.dateRange: LocalDateRange? get() = total

/** Whether every month of the summary is empty ([SeriesSummary.allEmpty]). */
@get:JvmName("isEmptySummary")
internal val SeriesSummary<*>.isEmpty: Boolean get() = allEmpty

internal fun SeriesSummary<*>.isEmpty(): Boolean = allEmpty

/** Whether the conversion rates' months all lack orders ([ChatOrStorefrontConversionRateData.allEmpty]). */
internal val app.insights.ChatOrStorefrontConversionRateData.isEmpty: Boolean get() = allEmpty

/** Back to the dashboard's previous screen (navigation's popBackStack, under its short name). */
internal fun NavController.m0(): Boolean = popBackStack()
