/*
 * Builds four function objects for the main listing screen, each created once by c_2.c from a key,
 * false and one of the lambda singletons, then cast to its function type. Each key equals the one
 * the matching lambda passes to traceEventStart, so the two must change together.
 */
package app.welmetia.listing

import androidx.compose.runtime.Composer
import app.ui.component.PaddingModifiers
import androidx.compose.foundation.layout.ColumnScope
import app.compose.internal.c_2
import t.b_2

object MainListingComposables {
    /**
     * The cast checks only the Function3 interface, because type arguments are erased, so the
     * argument order must match MainAppBarLambda.invoke.
     */
    val mainAppBarComposable: Function3<ColumnScope, Composer, Int, Unit> = c_2.c(281232590, false, MainAppBarLambda) as Function3<ColumnScope, Composer, Int, Unit>

    val mainNavIconButtonComposable: Function4<PaddingModifiers, String, Composer, Int, Unit> = c_2.c(-86671293, false, MainNavIconButtonLambda) as Function4<PaddingModifiers, String, Composer, Int, Unit>

    val mainActionIconButtonComposable: Function4<PaddingModifiers, String, Composer, Int, Unit> = c_2.c(1726637036, false, MainActionIconButtonLambda) as Function4<PaddingModifiers, String, Composer, Int, Unit>

    val mainTitleComposable: Function4<b_2, String, Composer, Int, Unit> = c_2.c(93212893, false, MainTitleLambda) as Function4<b_2, String, Composer, Int, Unit>
}
