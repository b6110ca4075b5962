package dashboard.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import resources.Strings
import androidx.compose.material.Text

object MonthlyAverageOrderPerCustomerSingletons {
    @JvmField
    val bodyContentLambda: @Composable () -> Unit = {
        Text(stringResource(Strings.contentLabel))
    }

    // Receiver scope of the app bar slot; this screen puts nothing into it.
    @JvmField
    val appBarContentLambda: @Composable RowScope.() -> Unit = {}
}
