/*
 * Builds the bodies of two confirm-or-cancel notice dialogs on top of CallToActionDialogContent:
 * one for stock running out and one for a local data timeout. Each passes in a title, a content
 * slot and a buttons slot. The buttons are laid out as a full-width filled confirm button, a
 * ButtonSpacer, then a full-width outlined cancel button. The caller owns the outcome, since
 * confirm and cancel only invoke the lambdas it supplies, and neither composable keeps state
 * beyond a remembered quantity string.
 */
package inventory.editor

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.OutlinedButton
import format.getIntegerFormat
import inventory.R

/**
 * Shows the out-of-stock message above a bordered row that displays the given quantity; modifier
 * is applied only to the outer dialog content, not to the inner column or the buttons.
 */
@Composable
public fun InventoryBecomeOutOfStockNoticeDialogContent(
  quantity: Long,
  onConfirm: () -> Unit,
  onCancel: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CallToActionDialogContent(
    modifier = modifier,
    title = DialogComposables.outOfStockTitle,
    content = {
      Column(
        verticalArrangement = Arrangement.spacedBy(40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(bottom = 24.dp),
      ) {
        Text(stringResource(R.string.inventory_out_of_stock_notice_message))
        // Only text inside this provider takes the notice colour and body1 style, so the quantity
        // row is restyled while the message above keeps the surrounding defaults.
        CompositionLocalProvider(LocalContentColor provides Color(AppColors.noticeTextColor)) {
          ProvideTextStyle(MaterialTheme.typography.body1) {
            // A fixed 46dp height with a 1dp rounded border frames the row, and the row's
            // fillMaxHeight lets CenterVertically centre its text within that height.
            Box(
              contentAlignment = Alignment.Center,
              modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .border(1.dp, AppColors.noticeBorderColor, RoundedCornerShape(8.dp)),
            ) {
              // The label and the number sit side by side from the left edge, with no spacing
              // added between them.
              Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                  .padding(horizontal = 12.dp)
                  .fillMaxHeight(),
              ) {
                Text(stringResource(R.string.inventory_out_of_stock_notice_quantity_label))
                // Formatting is redone only when the quantity changes.
                val formattedQuantity = remember(quantity) { getIntegerFormat().format(quantity) }
                Text(formattedQuantity)
              }
            }
          }
        }
      }
    },
    buttons = {
      Button(
        onClick = onConfirm,
        modifier = Modifier.fillMaxWidth(),
        content = DialogComposables.outOfStockConfirmLabel,
      )
      ButtonSpacer()
      OutlinedButton(
        onClick = onCancel,
        modifier = Modifier.fillMaxWidth(),
        content = DialogComposables.outOfStockCancelLabel,
      )
    },
  )
}

/**
 * Reuses a prebuilt title and content from DialogComposables, so its only per-call inputs are the
 * two callbacks and the modifier.
 */
@Composable
public fun InventoryLocalDataTimeoutNoticeDialogContent(
  onConfirm: () -> Unit,
  onCancel: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CallToActionDialogContent(
    modifier = modifier,
    title = DialogComposables.localDataTimeoutTitle,
    content = DialogComposables.localDataTimeoutContent,
    buttons = {
      Button(
        onClick = onConfirm,
        modifier = Modifier.fillMaxWidth(),
        content = DialogComposables.localDataTimeoutConfirmLabel,
      )
      ButtonSpacer()
      OutlinedButton(
        onClick = onCancel,
        modifier = Modifier.fillMaxWidth(),
        content = DialogComposables.localDataTimeoutCancelLabel,
      )
    },
  )
}
