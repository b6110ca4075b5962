package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A summary's sheet: its title and close button ([trailingContent]) on top, its figure ([tooltip]), then its meaning. */
@Composable
fun BottomSheetMenuContent(
    title: @Composable () -> Unit, tooltip: @Composable () -> Unit, trailingContent: @Composable () -> Unit, modifier: Modifier, content: @Composable () -> Unit,
) = component.SummaryDetailBottomSheetContent(title = title, value = tooltip, closeButton = trailingContent, modifier = modifier, description = content)
