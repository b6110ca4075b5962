/*
 * Reports true while the paging refresh load in stateSource is LoadState.Loading.
 */
package shipping.method.ui

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

class ShippingStateCheck(
    private val stateSource: CombinedLoadStates
) : () -> Boolean {
    override fun invoke(): Boolean {
        return stateSource.refresh is LoadState.Loading
    }
}
