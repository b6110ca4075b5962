package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.call
import androidx.compose.runtime.currentComposer
import app.compose.bottomDivider

// The kit's call forms as the dashboard's sheets call them.

/** A menu row given as its label, with a leading mark and a divider under it when asked. */
@Composable
fun BottomSheetMenuItem(
    label: @Composable () -> Unit,
    onClick: () -> Unit,
    selected: Boolean,
    leadingIcon: @Composable () -> Unit,
    showDivider: Boolean,
) = BottomSheetMenuItem(
    text = label,
    onClick = onClick,
    modifier = if (showDivider) Modifier.bottomDivider() else Modifier,
    highlighted = selected,
    leadingIcon = leadingIcon,
)

/** A check mark that shows a state and takes no click (the kit's checkbox, display-only). */
@Composable
fun CheckBoxComposable(checked: Boolean) = Checkbox(checked = checked, onCheckedChange = null)

/** The loading indicator shown at once, as a table frame shows it while its result loads. */
@Composable
fun LoadingIndicatorVisibility(modifier: Modifier = Modifier) = LoadingIndicator(modifier = modifier, visible = true)

/** The chart legend row (dashboard.compose.component.ChartLegendsRow) in the decompiled form that hands the composer over. */
fun chartLegendsRow(
    modifier: Modifier?,
    legends: kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Int, Unit>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int,
) = composer.call { dashboard.compose.component.ChartLegendsRow(modifier ?: Modifier) { legends(currentComposer, 0) } }

/** A legend item of a marker type and colour (dashboard.compose.component.ChartLegendItem) in the decompiled form; bit 16 of [default] leaves it visible. */
fun legendItemWithType(
    type: dashboard.compose.component.LegendType,
    color: androidx.compose.ui.graphics.Color,
    title: androidx.compose.runtime.internal.ComposableLambda,
    modifier: Modifier?,
    visible: Boolean,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int,
) = composer.call {
    dashboard.compose.component.ChartLegendItem(type, color, { title(this, currentComposer, 0) }, modifier ?: Modifier, visible || default and 16 != 0)
}

/** A sheet's menu of rows (the monthly traffic report's months). */
@Composable
fun BottomSheetMenu(content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit) = BottomSheetMenuContent(content = content)
