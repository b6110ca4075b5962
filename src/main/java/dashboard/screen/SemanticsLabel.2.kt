package dashboard.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import u2.v_2

/**
 * The label is captured at construction, so a changed label needs a new instance.
 */
internal class SemanticsLabel(
    private val label: String,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        v_2.b0(semanticsScope, label)
    }
}
