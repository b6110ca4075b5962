/*
 * Holds the showcase bottom sheet's single link lambda in a reassignable field, with a getter that
 * returns its current value.
 */
package preorder.presentation

import androidx.compose.runtime.Composable
import app.ui.component.ButtonRowScope

object ShowcaseBottomSheetComposableSingletons {
    @JvmField
    var lambda1: @Composable ButtonRowScope.() -> Unit = ShowcaseBottomSheetLinkLambda

    fun getLambda1(): @Composable ButtonRowScope.() -> Unit = lambda1
}
