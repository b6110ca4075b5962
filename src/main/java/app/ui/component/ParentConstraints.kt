package app.ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ParentConstraints : (ConstrainScope) -> Unit {
    /**
     * Links the constrained content to the start, top and bottom of the parent
     */
    private fun ConstrainScope.constrain() {
        start.linkTo(parent.start)
        top.linkTo(parent.top)

        bottom.linkTo(parent.bottom)
        top.linkTo(parent.top)

        // Both dimensions wrap, so the content keeps its own size and the layout wraps around it.
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }

    override operator fun invoke(scope: ConstrainScope) = scope.constrain()
}
