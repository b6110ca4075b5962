/*
 * A no-argument click callback. SearchTextFieldDecorator attaches it to the trailing icon while
 * the query is empty. It calls submitSearch with the same arguments SearchFieldConfigurer uses, so
 * tapping the icon and pressing the search key end in the same call.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.q3_2
import domain.GetPayoutBankListUseCase
import kotlin.jvm.internal.Lambda
import quanotix.ProductViewModel

internal class SearchFieldRefreshAction(
    private val query: MutableState<String>,
    private val useCase: GetPayoutBankListUseCase,
    private val keyboardController: q3_2?,
    private val viewModel: ProductViewModel,
    private val analyticsTracker: AnalyticsTracker?,
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        val useCase = this.useCase
        val keyboardController = this.keyboardController
        val viewModel = this.viewModel
        val analyticsTracker = this.analyticsTracker
        val expanded = this.expanded
        val query = this.query
        // The query text is fetched on each click, not captured when the object is built.
        submitSearch(useCase, keyboardController, viewModel, analyticsTracker, expanded, query, getQuery(query))
    }
}
