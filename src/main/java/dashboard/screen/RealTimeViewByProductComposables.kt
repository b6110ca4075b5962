package dashboard.screen

import androidx.compose.runtime.Composable
import c0.l0_2
import format.integerFormat
import t.b_2

object RealTimeViewByProductComposables {

    var appBarContent: @Composable l0_2.() -> Unit = {}

    /**
     * Replaceable; the default shows the value formatted by integerFormat.
     */
    var animatedNumberContent: @Composable b_2.(Long) -> Unit = { value ->
        s0.b(integerFormat.format(value))
    }
}
