/*
 * Gives each real-time timeframe a localized label through a @Composable getter, so it must be
 * read inside a composition. The when has no else branch, so a new timeframe needs a string entry
 * here.
 */
package data

import androidx.compose.runtime.Composable
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import dashboard.R
import androidx.compose.ui.res.stringResource

val RealTimeDataTimeframe.fullName: String
	@Composable get() = stringResource(
		when (this) {
			RealTimeDataTimeframe.StartAtLast60Minutes -> R.string.real_time_timeframe_last_60_minutes
			RealTimeDataTimeframe.StartAtTheBeginningOfTheDay -> R.string.real_time_timeframe_beginning_of_day
		}
	)
