/*
 * Composable content that looks up the product_row_label string resource and passes it to z3_2.b
 * inside its own replace group. The Int argument p2 is not read.
 */
package topsellingproducts

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.resources.R
import s0.z3_2

private object EmptyIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        p1.startReplaceGroup(1436238209)
        z3_2.b(
            text =
                stringResource(R.string.product_row_label, p1, 0),
            composer = p1,
        )
        p1.endReplaceGroup()
    }
}
