/*
 * A no-argument callback whose only effect is calling clearAllRecentSearch on the held
 * ProductViewModel.
 */
package productselection

import kotlin.jvm.internal.Lambda
import quanotix.ProductViewModel

internal class DismissAction(
    private val viewModel: ProductViewModel
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        this.viewModel.clearAllRecentSearch()
    }
}
