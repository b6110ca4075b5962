/*
 * Holds one shared composable lambda that shows the content label string as text.
 */
package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.Strings
import androidx.compose.material.Text

object MonthlyAverageOrderVolumeSingletons {
    /**
     * Exposed to Java as a plain static field, with no getter.
     */
    @JvmField
    val volumeContentLambda: @Composable () -> Unit = {
        Text(stringResource(Strings.contentLabel))
    }
}
