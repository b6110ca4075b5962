/*
 * Fills a call-to-action dialog with the leave-without-saving title and message and two stacked
 * full-width buttons. A text button calls onConfirmLeave, and after a spacer an outlined button
 * calls onCancel. Both button labels come from shared lambdas in LeaveWithoutSaveDialogSingletons.
 */
package app.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
public fun LeaveWithoutSaveDialogContent(
  onConfirmLeave: () -> Unit,
  onCancel: () -> Unit,
  modifier: Modifier = Modifier
) {
  CallToActionDialogWithCta(
    modifier = modifier,
    title = LeaveWithoutSaveDialogSingletons.title,
    subtitle = LeaveWithoutSaveDialogSingletons.message,
    cta = {
      TextButton(
        onClick = onConfirmLeave,
        modifier = Modifier
          .fillMaxWidth(),
        content = LeaveWithoutSaveDialogSingletons.lambda1,
      )
      CtaSpacer()
      OutlinedButton(
        onClick = onCancel,
        modifier = Modifier
          .fillMaxWidth(),
        content = LeaveWithoutSaveDialogSingletons.lambda2,
      )
    },
  )
}
