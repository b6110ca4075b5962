/*
 * Holds one stored composable lambda that draws a light-styled circular progress indicator.
 */
package app.mypayment.verification2

import androidx.compose.runtime.Composable
import app.ui.component.CircularProgressIndicator

object ComposableSingletons {
        val `lambda-1`: @Composable () -> Unit = {
                CircularProgressIndicator(isLight = true)
        }
}
