/*
 * A single composable lambda is built once through l1.c_2.c and held in a mutable singleton field.
 * It passes StringIds.sortingAttributeTitle through i_2.c to z3_2.b inside an optional trace pair.
 */
package app.inventory.nav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.dashboard.di.StringIds
import s0.z3_2
import s2.i_2

object SortingAttributeComposables {
    var sortingTitle: (Composer, Int) -> Unit = l1.c_2.c(
        2082836697,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                // The mask 11 keeps bits 0, 1 and 3. Changed 2 on a skipping composer leaves the
                // group untouched, while 3 or 10 composes it again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2082836697,
                        changed,
                        -1,
                        "com.example.storefront.feature.inventory.presentation.screen.listing.ComposableSingletons\$SortingAttributeBottomSheetKt.lambda-1.<anonymous> (SortingAttributeBottomSheet.kt:31)"
                    )
                }
                z3_2.b(i_2.c(StringIds.sortingAttributeTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as (Composer, Int) -> Unit
}
