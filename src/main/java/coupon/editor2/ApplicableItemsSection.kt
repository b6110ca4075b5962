/*
 * Fills the section row with an animated count summary, then a spacer that pushes the navigation
 * icon to the end.
 */
package coupon.editor2

import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import coupon.editor.GalvoLixState
import form.NavigableFormSectionScope

internal class ApplicableItemsSection(
    private val state: GalvoLixState
) {

    @Composable
    operator fun invoke(scope: NavigableFormSectionScope) {
        // targetState is a Boolean, so the content animates only when emptiness flips, not when
        // the count goes from 2 to 3.
        AnimatedContent(
            targetState = state.groups.isEmpty(),
            label = "Applicable items emptiness",
            content = { ApplicableItemCountContent(state)(this, it) }
        )
        scope.FillSpacer()
        scope.NavigationIcon()
    }
}
