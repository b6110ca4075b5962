/*
 * Builds a constraint block that centers a composable horizontally in its parent and puts its top
 * at the anchor's bottom.
 */
package productselection

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal fun ConstrainBelowAction(anchor: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(anchor.bottom)
}
