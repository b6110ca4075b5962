package app.welmetia.listing

import androidx.compose.runtime.Composer
import app.compose.internal.c_2

/**
 * The key must equal the number SortingTitleLambda gives traceEventStart.
 */
object SortingAttributeComposables {
    /** The object itself, as the sort sheet reads it. */
    val instance: SortingAttributeComposables get() = this

    val sortingTitleComposable: Function2<Composer, Int, Unit> = c_2.c(1014962510, false, SortingTitleLambda) as Function2<Composer, Int, Unit>
}
