package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A report summary's sheet under the slot names the accumulative sales give it: title and close button, figure, meaning. */
@Composable
fun BottomSheetMenu(
    TitleText: @Composable () -> Unit,
    AmountCard: @Composable () -> Unit,
    InfoSheet: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = component.SummaryDetailBottomSheetContent(title = TitleText, value = AmountCard, closeButton = InfoSheet, modifier = Modifier, description = content)
