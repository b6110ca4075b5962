/*
 * Fills the navigation slot of MyShopAppBar with a back button. Each composition builds a new
 * BackClickAction from the tracker and navController held here. The scope's change state is
 * carried into the flags given to BackButton.
 */
package dashboard.screen

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.ui.component.AppBarNavScope

/**
 * Navigation slot of the shop app bar: a back button whose click runs [BackClickAction].
 */
internal class DailySalesAppBarContent(
    private val tracker: AnalyticsTracker?,
    private val navController: NavController,
) : Lambda<Unit>(3), Function3<@ParameterName(name = "\$this\$MyShopAppBar") AppBarNavScope, Composer?, Int, Unit> {
    override fun invoke(
        `$this$MyShopAppBar`: AppBarNavScope,
        `$composer`: Composer?,
        `$changed`: Int,
    ) {
        var `$dirty` = `$changed`
        if ((`$changed` and 14) == 0) {
            // When the caller has not settled whether the scope changed, the composer is asked,
            // and $dirty records the answer.
            `$dirty` = `$dirty` or if (`$composer`!!.changed(`$this$MyShopAppBar`)) 4 else 2
        }
        if ((`$dirty` and 91) == 18 && `$composer`!!.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1458562927,
                    `$dirty`,
                    -1,
                    "com.linecorp.renvizo.dashboard.presentation.screen.DailyTotalSalesScreen.<anonymous>.<anonymous> (DailyTotalSalesScreen.kt:202)",
                )
            }
            // The flags for BackButton combine the scope type's stability with the scope bits of
            // $dirty, both shifted left by six, and the $dirty part is masked.
            `$this$MyShopAppBar`.`$composer`.call { BackButton(
                null,
                BackClickAction(tracker, navController),
                `$composer`,
                AppBarNavScope.`$stable` shl 6 or (`$dirty` shl 6 and 0x380),
                1,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
