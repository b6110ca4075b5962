/*
 * Constraint block that centers a composable horizontally and pins its top to the parent's top.
 */
package productselection

import androidx.constraintlayout.compose.ConstrainScope

internal val ConstrainEdgesAction: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
}
