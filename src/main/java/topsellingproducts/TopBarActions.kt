/*
 * App bar actions content with one icon button, labelled by the column_info_button string, whose
 * icon is TopSellingProductsLambdas.instance lambda-1. Tapping the button navigates to the column
 * info route through NavigateToRouteAction.
 */
package topsellingproducts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.resources.R
import app.ui.component.NavIconButton
import app.ui.layout.AppBarActionsScope

private class TopBarActions(
    private val navController: NavController,
) : Function3<AppBarActionsScope, Composer, Int, Unit> {
    override fun invoke(
        p1: AppBarActionsScope,
        p2: Composer,
        p3: Int,
    ) {
        // Same early return as the title: the flags masked with 81 equal 16 and p2.skipping is true.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        // Tracing starts only after the skip check, so a skipped pass emits no trace event.
        if (isTraceInProgress()) traceEventStart(-191454715, p3, -1, "com.linecorp.renvizo.dashboard.presentation.screen.topsellingproducts.TopSellingProductsScreen.<anonymous>.<anonymous> (TopSellingProductsScreen.kt:166)")
        // Nothing from p3 is forwarded: changed and changed1 are fixed constants. A new
        // NavigateToRouteAction is created each time this body runs.
        NavIconButton(
            contentDescription =
                stringResource(
                    R.string.column_info_button,
                    p2,
                    0,
                ),
            onClick = NavigateToRouteAction(navController),
            content = TopSellingProductsLambdas.instance.`lambda-1`,
            composer = p2,
            changed = 196608,
            changed1 = 26,
        )
        if (isTraceInProgress()) traceEventEnd()
    }
}
