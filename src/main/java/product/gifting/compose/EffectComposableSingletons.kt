/*
 * Holds a single shared composable that draws a full-size circular progress indicator, used as the
 * dialog content.
 */
package product.gifting.compose

import androidx.compose.runtime.Composable
import app.ui.component.CircularProgressIndicator

@Suppress("unused")
object EffectComposableSingletons {
    val lambda1: @Composable () -> Unit = {
        CircularProgressIndicator(useMaxSize = true)
    }
}
