/*
 * Holds the variant-name bottom sheet's composable slots, each a reassignable var that starts as
 * the matching lambda from this package.
 */
package editor.variant.main

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope

internal object VariantNameBottomSheetComposables {
  public var textButtonComposable: @Composable ButtonRowScope.() -> Unit = VariantNameTextButtonLambda

  public var requiredMarkComposable: @Composable () -> Unit = VariantNameRequiredMarkLambda

  public var labelComposable: @Composable () -> Unit = VariantNameLabelLambda

  public var buttonComposable: @Composable ButtonRowScope.() -> Unit = VariantNameButtonLambda
}
