package app.shipment.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.ButtonRowScope
import app.ui.component.InfoBottomSheetContentScope
import app.ui.component.InfoBottomSheetTopBarScope
import material.Text
import res.R
import resources.stringResource

/** The notice sheet under the callback names that its slots pass. */
@Composable
fun ThaiPostApiNoticeBottomSheetContent(onDismiss: () -> Unit, onConfirm: () -> Unit) =
    ThaiPostApiNoticeBottomSheetContent(onConfirm = onConfirm, onCancel = onDismiss)

/** The sheet's title line and confirm label, as the notice sheet reads them. */
internal val BottomSheetComposables.title: @Composable () -> Unit
    get() = { Text(text = stringResource(R.string.bottom_sheet_title)) }

internal val BottomSheetComposables.confirmButtonContent: @Composable ButtonRowScope.() -> Unit get() = buttonText

/** The sheet's cancel button (the top bar's), its title and the padding of its title and rows. */
@Composable
internal fun InfoBottomSheetTopBarScope.cancelBottomSheetButtonFromResId(onClick: () -> Unit) = CancelButton(onClick = onClick)

@Composable
internal fun InfoBottomSheetContentScope.Title(modifier: Modifier, content: @Composable () -> Unit) =
    androidx.compose.foundation.layout.Box(modifier) { content() }

internal fun InfoBottomSheetContentScope.titleModifier(modifier: Modifier) = modifier.padding(horizontal = 16.dp, vertical = 8.dp)

internal fun InfoBottomSheetContentScope.itemModifier(modifier: Modifier) = modifier.padding(end = 16.dp, bottom = 8.dp)
