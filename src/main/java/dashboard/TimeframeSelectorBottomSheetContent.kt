package dashboard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dashboard.data.getFullName
import app.ui.component.BottomSheetMenuContent
import app.ui.component.BottomSheetMenuItem
import app.ui.component.CheckBoxComposable
import com.linecorp.renvizo.core.model.data.dashboard.trafficacquisition.RealTimeDataTimeframe
import androidx.compose.material.Text

/**
 * Lists every timeframe as one menu row. A tap only reports the timeframe through onClick, so the
 * caller decides whether the selection changes.
 */
@Composable
fun TimeframeSelectorBottomSheetContent(
    selected: RealTimeDataTimeframe?,
    modifier: Modifier = Modifier,
    timeframes: List<RealTimeDataTimeframe> = remember { RealTimeDataTimeframe.values().toList() },
    onClick: (RealTimeDataTimeframe) -> Unit,
) {
    BottomSheetMenuContent(
        modifier = modifier,
    ) {
        itemsIndexed(items = timeframes) { index, timeframe ->
            val isSelected = timeframe == selected
            // The divider is left off after the final row so the sheet does not end with a
            // separator line.
            val isNotLast = index != timeframes.lastIndex

            BottomSheetMenuItem(
                label = {
                    Text(text = timeframe.getFullName)
                },
                onClick = {
                    onClick(timeframe)
                },
                selected = isSelected,
                leadingIcon = {
                    // The check mark is only shown, animated, for the selected timeframe
                    AnimatedVisibility(visible = isSelected) {
                        // Visibility alone shows which row is selected, so the box is always
                        // checked.
                        CheckBoxComposable(checked = true)
                    }
                },
                showDivider = isNotLast,
            )
        }
    }
}

/** The sheet with its selection and pick named as the real-time views by product's route passes them. */
@Composable
fun TimeframeSelectorBottomSheetContent(
    selectedTimeframe: RealTimeDataTimeframe,
    onTimeframeClick: (RealTimeDataTimeframe) -> Unit,
) = TimeframeSelectorBottomSheetContent(selected = selectedTimeframe, onClick = onTimeframeClick)

/** The same, as the real-time visitors by entry source pass them: no row is marked before a timeframe's data has loaded. */
@Composable
@JvmName("TimeframeSelectorBottomSheetContentOnSelected")
fun TimeframeSelectorBottomSheetContent(
    selectedTimeframe: RealTimeDataTimeframe?,
    onTimeframeSelected: (RealTimeDataTimeframe) -> Unit,
) = TimeframeSelectorBottomSheetContent(selected = selectedTimeframe, onClick = onTimeframeSelected)

/** The same, as the real-time visitors pass them. */
@Composable
@JvmName("TimeframeSelectorBottomSheetContentUpdate")
fun TimeframeSelectorBottomSheetContent(
    selectedTimeframe: RealTimeDataTimeframe,
    updateSelectedTimeframe: (RealTimeDataTimeframe) -> Unit,
    modifier: Modifier = Modifier,
) = TimeframeSelectorBottomSheetContent(selected = selectedTimeframe, onClick = updateSelectedTimeframe, modifier = modifier)
