/*
 * Fills the status slot of MyShopAppBar with the network banner. Each composition reads the
 * network status State through getNetworkStatus and passes a visibility flag, so the banner
 * follows the State. Only NetworkStatus.Disconnected makes the flag true; every other status hides
 * the banner.
 */
package dashboard.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.linecorp.renvizo.core.model.NetworkStatus
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.ui.component.ColumnScopeWrapper
import ui.NetworkDisconnectedBanner

/**
 * state is the network status State, read again on every composition; the class holds no other
 * data.
 */
internal class DailySalesStatusContent(
    private val state: State<NetworkStatus>,
) : Lambda<Unit>(3), Function3<@ParameterName(name = "\$this\$MyShopAppBar") ColumnScopeWrapper, Composer?, Int, Unit> {

    /**
     * Status slot of the shop app bar: the disconnected banner, visible while the
     * network status is [NetworkStatus.Disconnected].
     */
    override fun invoke(
        `$this$MyShopAppBar`: ColumnScopeWrapper,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        // With no scope-dependent dirty value, skipping depends only on the caller's flags and on
        // the composer being in a skipping pass.
        if ((`$changed` and 81) == 16 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1821179556,
                    `$changed`,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.DailyTotalSalesScreen.<anonymous>.<anonymous> (DailyTotalSalesScreen.kt:215)",
                )
            }
            NetworkDisconnectedBanner(
                null,
                getNetworkStatus(state) == NetworkStatus.Disconnected,
                `$composer`,
                0,
                1,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
