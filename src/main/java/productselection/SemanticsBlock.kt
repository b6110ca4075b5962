/*
 * Semantics block that passes the receiver and the DesignInfoProvider it was constructed with to
 * z_2.a, adding nothing of its own.
 */
package productselection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda
import androidx.constraintlayout.compose.DesignInfoProvider
import n3.z_2

class SemanticsBlock(private val stateHolder: DesignInfoProvider) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        z_2.a(it, stateHolder)
    }
}
