/*
 * A semantics callback that passes each SemanticsPropertyReceiver, together with the held
 * DesignInfoProvider, to z_2.a.
 */
package productselection

import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.DesignInfoProvider
import n3.z_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsApplier(
    private val semanticsState: DesignInfoProvider
) : Lambda<Unit>(1),
    Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        z_2.a(it, this.semanticsState)
    }
}
