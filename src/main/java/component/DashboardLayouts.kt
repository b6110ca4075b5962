package component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.set2.R
import app.ui.component.GenericErrorPlaceholder
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.interfaces.datasets.IDataSet

/**
 * A report screen's scrolling body: the report's content, or, when its data failed to load with
 * nothing cached, the error placeholder whose refresh button (off while a reload runs) calls
 * [onRetry]. [avoidWindowInsets] keeps the end of the content above the navigation bar.
 */
@Composable
fun ScrollableDashboardLayout(
    isError: Boolean, isLoading: Boolean, onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    avoidWindowInsets: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .then(if (avoidWindowInsets) Modifier.navigationBarsPadding() else Modifier),
    ) {
        if (isError) {
            GenericErrorPlaceholder(Modifier.fillMaxWidth()) { RefreshButton(enabled = !isLoading, onClick = onRetry) }
        } else {
            content()
        }
    }
}

/**
 * A chart's legend item for a data set (dashboard.compose.component's), drawn faded unless it is picked; the reports name
 * that flag [selected], [enabled] or [isSelected].
 */
@Composable
fun ChartLegendItem(dataSet: IDataSet<*>, selected: Boolean = true, enabled: Boolean = true, isSelected: Boolean = true) =
    dashboard.compose.component.ChartLegendItem(dataSet as DataSet<*>, visible = selected && enabled && isSelected)

/** The chart header's leading label for the months that a monthly chart covers. */
@Composable
fun ChartPeriodLabel() = Text(stringResource(R.string.chart_period_label))

@Composable
fun ChartEmptyPlaceholder(modifier: Modifier = Modifier) = dashboard.compose.component.ChartEmptyPlaceholder(modifier)

/** [ChartLegendItem] in the decompiled form that hands the composer over (the daily sales chart's legend); a null modifier is the default. */
fun dataSetLegendItem(
    dataSet: IDataSet<*>,
    modifier: Modifier?,
    visible: Boolean,
    `$composer`: androidx.compose.runtime.Composer?,
    `$changed`: Int,
    `$default`: Int,
) = `$composer`!!.call { dashboard.compose.component.ChartLegendItem(dataSet as DataSet<*>, modifier ?: Modifier, visible) }

/** A report summary's sheet: its title and close button on top, then its value and description. */
@Composable
fun SummaryDetailBottomSheetContent(
    title: @Composable () -> Unit, value: @Composable () -> Unit, closeButton: @Composable () -> Unit,
    modifier: Modifier, description: @Composable () -> Unit,
) = app.ui.component.ClassicInfoBottomSheetContent(modifier = modifier, topBar = { title(); closeButton() }) {
    value()
    description()
}

/**
 * A report screen's body that does not scroll as a whole (its table scrolls): the content, or, when its data failed to
 * load with nothing cached, the error placeholder whose refresh button (off while a reload runs) calls [onRetry].
 */
@Composable
fun NonScrollableDashboardLayout(
    isError: Boolean, isLoading: Boolean, onRetry: () -> Unit, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit,
) = Column(modifier.fillMaxSize()) {
    if (isError) GenericErrorPlaceholder(Modifier.fillMaxWidth()) { RefreshButton(enabled = !isLoading, onClick = onRetry) } else content()
}

/** The same with the failure named [isEmpty] and the retry [retry] (the daily top-selling products). */
@Composable
fun NonScrollableDashboardLayout(
    modifier: Modifier = Modifier, isLoading: Boolean, isEmpty: Boolean, retry: () -> Unit, content: @Composable ColumnScope.() -> Unit,
) = NonScrollableDashboardLayout(isEmpty, isLoading, retry, modifier, content)
