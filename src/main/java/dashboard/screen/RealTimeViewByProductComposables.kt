/*
 * Holds reassignable composable slots that callers can swap to change how the real-time by-product
 * view renders.
 */
package dashboard.screen

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import format.integerFormat
import t.b_2

object RealTimeViewByProductComposables {

    var appBarContent: @Composable RowScope.() -> Unit = {}

    /**
     * By default the value is shown as plain integer-formatted text.
     */
    var animatedNumberContent: @Composable b_2.(Long) -> Unit = { value ->
        Text(integerFormat.format(value))
    }
}
