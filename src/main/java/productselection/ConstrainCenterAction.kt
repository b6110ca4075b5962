/*
 * Constraint block that centers a composable horizontally and pins its bottom to the parent's
 * bottom.
 */
package productselection

import androidx.constraintlayout.compose.ConstrainScope

internal val ConstrainCenterAction: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
}
