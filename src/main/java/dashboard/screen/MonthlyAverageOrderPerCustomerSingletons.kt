package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import c0.l0_2
import resources.Strings
import s0.b

object MonthlyAverageOrderPerCustomerSingletons {
    @JvmField
    val bodyContentLambda: @Composable () -> Unit = {
        b(stringResource(Strings.contentLabel))
    }

    // Receiver scope of the app bar slot; this screen puts nothing into it.
    @JvmField
    val appBarContentLambda: @Composable l0_2.() -> Unit = {}
}
