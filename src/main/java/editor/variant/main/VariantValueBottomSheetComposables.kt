/*
 * Holds the variant-value bottom sheet's composable slots, each a reassignable var that starts as
 * the matching lambda here; unlike the name sheet it adds a hint slot.
 */
package editor.variant.main

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope

internal object VariantValueBottomSheetComposables {
  public var textButtonComposable: @Composable ButtonRowScope.() -> Unit = VariantValueTextButtonLambda

  public var requiredMarkComposable: @Composable () -> Unit = VariantValueRequiredMarkLambda

  public var labelComposable: @Composable () -> Unit = VariantValueLabelLambda

  public var hintComposable: @Composable () -> Unit = VariantValueHintLambda

  public var buttonComposable: @Composable ButtonRowScope.() -> Unit = VariantValueButtonLambda
}
