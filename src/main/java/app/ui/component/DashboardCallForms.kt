package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
