/*
 * Draws a list header whose title is the apply-to-all label and whose action slot holds a compact
 * text button.
 */
package app.product.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.component.ButtonStyle
import app.ui.component.TextButton
import ui.form.FormActionableListHeader

/**
 * The enabled flag is passed only to the button; the title is drawn either way.
 */
@Composable
public fun ApplyToAllActionableListHeader(
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  onClick: () -> Unit,
) {
  // Title and button content are fixed lambdas from ApplyToAllComposables, so only onClick and
  // enabled change between calls.
  FormActionableListHeader(
    modifier = modifier,
    title = ApplyToAllComposables.iconLambda,
    cta = {
      TextButton(
        onClick = onClick,
        enabled = enabled,
        style = ButtonStyle.Compact,
        content = ApplyToAllComposables.textButtonLambda,
      )
    }
  )
}
