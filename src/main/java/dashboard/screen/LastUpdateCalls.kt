package dashboard.screen

import androidx.compose.runtime.Composable
import compose.TimeFetchedText
import dashboard.compose.component.LastUpdateDescriptionText
import displayable.TimeFetchable

/** The period component's "last update" row ([LastUpdateDescriptionText]), as the real-time visitors' chart section calls it. */
internal object PeriodComponent {
    @Composable
    fun lastUpdateDescriptionText(updateDate: @Composable () -> Unit) = LastUpdateDescriptionText(time = updateDate)
}

/** When the data was fetched ([TimeFetchedText]); with [showUpdateTime] the hour and minute follow the date. */
@Composable
internal fun updateDateContent(timeFetchable: TimeFetchable?, showUpdateTime: Boolean) =
    TimeFetchedText(timeFetchable, isThaiYear = showUpdateTime)
