/*
 * Retry callback that asks the total sales view model to refresh when it is invoked.
 */
package dashboard.screen

import dashboard.viewmodel.TotalSalesViewModel
import kotlin.jvm.functions.Function0

internal class TotalSalesRetryAction(
    private val viewModel: TotalSalesViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.refresh()
    }
}
