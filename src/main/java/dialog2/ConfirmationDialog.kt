/*
 * Shows a Material alert dialog while visible is true. Confirm clicks go through ConfirmCallback,
 * dismiss-button clicks through DismissCallback, and a back press or outside tap calls the
 * optional onCancelled. No callback hides the dialog itself, so the caller must set visible to
 * false. The second overload only renames parameters.
 */
package dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ConfirmationDialog(
  visible: Boolean,
  onConfirmed: () -> Unit,
  onDismissed: () -> Unit,
  onCancelled: (() -> Unit)? = null,
  title: @Composable () -> Unit,
  description: @Composable () -> Unit,
  confirmButtonContent: @Composable () -> Unit,
  dismissButtonContent: @Composable () -> Unit,
) {
  // When hidden, nothing is composed, so the remembered callbacks are dropped and rebuilt on the
  // next show.
  if (!visible) return

  // Keyed on onCancelled so the same lambda is reused across recompositions until a different one
  // is passed; with null, back or outside taps do nothing.
  val onDismissRequest: () -> Unit = remember(onCancelled) {
    {
      onCancelled?.invoke()
    }
  }
  AlertDialog(
    onDismissRequest = onDismissRequest,
    confirmButton = {
      val onClick = remember(onConfirmed) {
        ConfirmCallback(onConfirmed)
      }

      Button(onClick = onClick) {
        confirmButtonContent()
      }
    },
    dismissButton = {
      val onClick = remember(onDismissed) {
        DismissCallback(onDismissed)
      }

      TextButton(onClick = onClick) {
        dismissButtonContent()
      }
    },
    title = title,
    text = description,
  )
}

/** The same dialog in the form that the quick filter's reorder screen calls it: its cancel button calls [onCancel], a tap outside or back [onDismiss]. */
@Composable
fun ConfirmationDialog(
  show: Boolean,
  onConfirm: () -> Unit,
  onCancel: () -> Unit,
  onDismiss: () -> Unit,
  title: @Composable () -> Unit,
  text: @Composable () -> Unit,
  confirmText: @Composable () -> Unit,
  dismissText: @Composable () -> Unit,
): Unit = ConfirmationDialog(
  visible = show, onConfirmed = onConfirm, onDismissed = onCancel, onCancelled = onDismiss, title = title, description = text,
  confirmButtonContent = confirmText, dismissButtonContent = dismissText,
)
