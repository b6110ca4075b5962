package productselection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import m80.u_2
import androidx.constraintlayout.compose.DesignInfoProvider
import n3.z_2

/**
 * Holds the measurer remembered in SortSectionItem, the same one its measure policy uses.
 */
class SemanticsBlock(private val stateHolder: DesignInfoProvider) : u_2<Unit>(1), (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(it: SemanticsPropertyReceiver) {
        z_2.a(it, stateHolder)
    }
}
