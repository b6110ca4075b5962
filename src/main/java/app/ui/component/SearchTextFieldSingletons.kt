/*
 * Holds one shared decoration lambda that draws the given inner text field unchanged.
 */
package app.ui.component

import androidx.compose.runtime.Composable

object SearchTextFieldSingletons {

    val innerTextFieldLambda: @Composable (innerTextField: @Composable () -> Unit) -> Unit =
        { innerTextField ->
            innerTextField()
        }
}
