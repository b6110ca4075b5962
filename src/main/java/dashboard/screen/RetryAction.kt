package dashboard.screen

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import dashboard.viewmodel.DailyTotalSalesViewModel

/**
 * Retry action: asks the view model to load the data again.
 */
internal class DailyTotalSalesRetryAction(private val viewModel: DailyTotalSalesViewModel) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Every call starts another load; repeated taps are not merged here.
     */
    override fun invoke() {
        viewModel.reload()
    }
}
