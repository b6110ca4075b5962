package productselection

import kotlin.jvm.internal.Lambda
import n3.x_2
import n3.z_2
import u2.x_2 as SemanticsReceiver

class SemanticsApplier(
    private val semanticsState: x_2
) : Lambda<Unit>(1),
    Function1<SemanticsReceiver, Unit> {
    /**
     * Hands the receiver and the stored semanticsState to z_2.a each time it is applied.
     */
    override fun invoke(it: SemanticsReceiver) {
        z_2.a(it, this.semanticsState)
    }
}
