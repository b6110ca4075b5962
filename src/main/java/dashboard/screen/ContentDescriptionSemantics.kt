package dashboard.screen

import u2.SemanticsScope
import u2.contentDescription

/**
 * Sets label as the accessibility description of the node this is applied to.
 */
private class ContentDescriptionSemantics(
    private val label: String,
) : (SemanticsScope) -> Unit {

    override fun invoke(scope: SemanticsScope) {
        scope.contentDescription = label
    }
}
