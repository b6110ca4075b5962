/*
 * Builds the composable that shows the "last updated" description for the chart, feeding it the
 * data of the current visitor result.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.data
import dashboard.metrics.RealTimeVisitorsInfo

/**
 * result.value is read inside the returned lambda, so each recomposition passes the newest
 * result's data to updateDateContent.
 */
@Composable
private fun ChartSection(result: State<Result<RealTimeVisitorsInfo?>>): @Composable () -> Unit =
    {
        PeriodComponent.lastUpdateDescriptionText(
            updateDate = { // Shows when the visitor data was last updated
                updateDateContent(
                    timeFetchable = result.value.data,
                    showUpdateTime = true,
                )
            },
        )
    }
