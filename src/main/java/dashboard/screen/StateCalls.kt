package dashboard.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import androidx.compose.runtime.call

/** A state's value, in the getter forms by which the report screens' decompiled lambdas read their delegated states. */
internal fun <T> State<T>.read(): T = value

internal fun <T> getSalesResult(state: State<T>): T = state.value

/** A report's name ([fullName]) in the getter form that the reordering list calls. */
@androidx.compose.runtime.Composable
internal fun app.insights.ReportType.getFullName(): String = fullName

/** The same, as the real-time visitors by entry source title their screen. */
@androidx.compose.runtime.Composable
internal fun app.insights.ReportType.toTitle(): String = fullName

@androidx.compose.runtime.Composable
@JvmName("fullNameOf")
internal fun getFullName(reportType: app.insights.ReportType): String = reportType.fullName

/** The same, in the decompiled form that hands the composer over (the promotion ratio's app bar title). */
@JvmName("fullNameWithComposer")
internal fun getFullName(type: app.insights.ReportType, composer: androidx.compose.runtime.Composer, changed: Int): String =
    composer.call { type.fullName }

internal fun <T> getTotalsResult(state: State<T>): T = state.value

internal fun <T> getMonthlyResult(state: State<T>): T = state.value

internal fun <T> getLoadedResultState(state: State<T>): T = state.value

internal fun <T> getNetworkStatus(state: State<T>): T = state.value

@JvmName("networkStatusOf")
internal fun <T> State<T>.getNetworkStatus(): T = value

/** Sets a chart's picked data set label, as the shop performance's chart selection does. */
internal fun MutableState<String?>.setStringState(label: String?) {
    value = label
}

/** The shown timeframe; the view models start at the last 60 minutes, which stands while it is unknown. */
internal fun State<RealTimeDataTimeframe?>.getTimeframe(): RealTimeDataTimeframe = value ?: RealTimeDataTimeframe.StartAtLast60Minutes

internal fun setStateString(state: MutableState<String?>, label: String?) = state.setStringState(label)

internal fun <T> getSelectedLabel(state: State<T>): T = state.value

internal fun <T> getResultState(state: State<T>): T = state.value

/** A loading flag's value, as the shop performance's error placeholder reads it. */
internal fun State<Boolean>.isLoading(): Boolean = value

/** The shop performance's result, in the getter form that its chart pieces read it by. */
internal fun <T> State<T>.getSecondaryResult(): T = value

/** The kit's offline banner under the file-class form that the reports' app bar content calls it by. */
internal object NoticeBanner {
    @androidx.compose.runtime.Composable
    fun NetworkDisconnectedBanner(isDisplay: Boolean) = app.ui.component.NetworkDisconnectedBanner(isVisible = isDisplay)
}

/** A loading flag's value in the property and getter forms by which the summaries' titles read it. */
internal val State<Boolean>.readBooleanState: Boolean get() = value

internal fun isLoadingState(state: State<Boolean>): Boolean = state.value

@JvmName("isLoadingOf")
internal fun isLoading(state: State<Boolean>): Boolean = state.value

/** A summary's title flag (selected or enabled), as the visitors' title slots read it. */
internal fun isMarkedFlag(state: State<Boolean>): Boolean = state.value

/** A visitors summary's name in the decompiled form that hands the composer over (the visitors' title slots). */
internal fun dashboard.viewmodel.RealTimeVisitorsSummary.getFullName(composer: androidx.compose.runtime.Composer, changed: Int): String =
    composer.call { fullName }

/** A shop performance summary's name in the decompiled form that hands the composer over (the summary surfaces' titles). */
internal fun dashboard.viewmodel.RealTimeShopPerformanceSummary.getFullName(composer: androidx.compose.runtime.Composer, changed: Int): String =
    composer.call { fullName }

internal fun getBooleanState(state: State<Boolean>): Boolean = state.value

/** A sales summary's analytics name (getAnalyticsName) under the name that its metric title's tap tracks. */
internal val dashboard.viewmodel.SalesSummaryType.trackingKey: String get() = getAnalyticsName()
