/*
 * Builds three function objects for the search listing screen, each made once by c_2.c from a key,
 * false and a lambda singleton, then cast to its function type. Each key repeats the key that
 * lambda passes to traceEventStart.
 */
package app.welmetia.listing

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import app.compose.internal.c_2
import t.b_2

object SearchListingComposables {
    val searchAppBarComposable: Function3<ColumnScope, Composer, Int, Unit> = c_2.c(-516824874, false, SearchAppBarLambda) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Takes only a composer and flags, no scope or string, matching SearchTextLambda.invoke.
     */
    val searchTextComposable: Function2<Composer, Int, Unit> = c_2.c(1974245371, false, SearchTextLambda) as Function2<Composer, Int, Unit>

    val searchTitleComposable: Function4<b_2, String, Composer, Int, Unit> = c_2.c(-704844571, false, SearchTitleLambda) as Function4<b_2, String, Composer, Int, Unit>
}
