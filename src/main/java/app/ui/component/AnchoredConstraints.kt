/*
 * Pins a ConstraintLayout child to all four edges of a given anchor reference and stretches it to
 * fill them, as a constraint block that can be passed wherever a ConstrainScope lambda is
 * expected.
 */
package app.ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AnchoredConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Stretches the constrained content over the bounds of [anchor]
     */
    private fun ConstrainScope.constrain() {
        start.linkTo(anchor.start)

        top.linkTo(anchor.top)

        bottom.linkTo(anchor.bottom)

        end.linkTo(anchor.end)

        // Both sizes must fill the constraints; with wrap content the child would sit centred
        // inside the anchor instead of covering it.
        width = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }

    override operator fun invoke(scope: ConstrainScope) = scope.constrain()
}
