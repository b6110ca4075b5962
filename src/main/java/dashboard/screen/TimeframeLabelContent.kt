/*
 * Picks the summary's description that matches the selected timeframe and passes it to z3_2.b. The
 * timeframe is collected as state from the view model, so when TimeframeSelectAction stores a new
 * timeframe, this content recomposes with the other description.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.ColumnScope
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.viewmodel.RealTimeVisitorsSummary
import dashboard.viewmodel.RealTimeVisitorsViewModel
import s0.z3_2

internal class TimeframeLabelContent(
    private val viewModel: RealTimeVisitorsViewModel,
    private val summary: RealTimeVisitorsSummary,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        changed: Int,
    ) {
        z3_2.b(
            composer!!.call { when (viewModel.timeframe.collectAsState().value) {
                RealTimeDataTimeframe.StartAtLast60Minutes -> summary
                    .descriptionLast60Minutes

                RealTimeDataTimeframe.StartAtTheBeginningOfTheDay -> summary
                    .descriptionBeginningOfTheDay
            } },
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070,
        )
    }
}
