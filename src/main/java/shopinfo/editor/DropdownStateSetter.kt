/*
 * Callback that passes a dropdown's reported expanded value into the shared shop-type open flag
 * through setShopTypeFlag.
 */
package shopinfo.editor

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

internal class DropdownStateSetter(
    private val shopTypeOpen: MutableState<Boolean>,
) : Function1<Boolean, Unit> {

    override fun invoke(expanded: Boolean) {
        setDropdownOpen(expanded)
    }

    private fun setDropdownOpen(expanded: Boolean) {
        setShopTypeFlag(shopTypeOpen, expanded)
    }

}
