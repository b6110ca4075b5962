/*
 * Holds one wrapped instance of each table lambda object, built by l1.c_2.c when this object is
 * first initialized. Each key passed to l1.c_2.c equals the key the wrapped object passes to
 * traceEventStart, so renumbering one means changing the other too. The header lambdas reach each
 * other through these fields: lambda5 shows lambda4, and lambda8 shows lambda7.
 */
package dashboard.compose.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxScope

/**
 * Shared composable lambda instances used by the table components.
 */
internal object TableSingletons {
    val lambda1: Function5<BoxScope, Int, Any?, Composer, Int, Unit> =
        l1.c_2.c(1235771405, false, TableLambda1) as Function5<BoxScope, Int, Any?, Composer, Int, Unit>

    val lambda2: Function5<BoxScope, Int, Any?, Composer, Int, Unit> =
        l1.c_2.c(-192045656, false, TableLambda2) as Function5<BoxScope, Int, Any?, Composer, Int, Unit>

    /**
     * Wraps TableLoadingIndicatorLambda, whose first parameter is a LazyItemScope, so this field
     * fits a lazy list item slot.
     */
    val lambda3: Function3<LazyItemScope, Composer, Int, Unit> =
        l1.c_2.c(-458287237, false, TableLoadingIndicatorLambda) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Serves as the content of lambda5's header. If its key changes, the trace key in
     * TableIndexHeaderLabelLambda must change as well.
     */
    val lambda4: Function2<Composer, Int, Unit> =
        l1.c_2.c(-1624805164, false, TableIndexHeaderLabelLambda) as Function2<Composer, Int, Unit>

    val lambda5: Function2<Composer, Int, Unit> =
        l1.c_2.c(-761303918, false, TableIndexColumnHeaderLambda) as Function2<Composer, Int, Unit>

    /**
     * The row index comes first. TableIndexCellLambda builds a new inner lambda for each index it is
     * given.
     */
    val lambda6: Function4<Int, Any?, Composer, Int, Unit> =
        l1.c_2.c(-2106359662, false, TableIndexCellLambda) as Function4<Int, Any?, Composer, Int, Unit>

    /**
     * TableEmptyColumnHeaderLambda reads this field each time it runs, not when this object is
     * built. Because of that, the order of these fields does not matter for it.
     */
    val lambda7: Function2<Composer, Int, Unit> =
        l1.c_2.c(395943550, false, TableEmptyHeaderContentLambda) as Function2<Composer, Int, Unit>

    val lambda8: Function2<Composer, Int, Unit> =
        l1.c_2.c(1540207744, false, TableEmptyColumnHeaderLambda) as Function2<Composer, Int, Unit>
}
