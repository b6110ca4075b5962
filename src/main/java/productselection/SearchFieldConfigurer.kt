/*
 * The keyboard-action callback for the search field. SearchScreenContent places it in the fifth
 * KeyboardActions slot, which is onSearch and matches the ImeAction.Search option. It ignores its
 * receiver and hands everything it holds to submitSearch.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.q3_2
import domain.GetPayoutBankListUseCase
import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.jvm.internal.Lambda
import quanotix.ProductViewModel

internal class SearchFieldConfigurer(
    private val query: MutableState<String>,
    private val useCase: GetPayoutBankListUseCase,
    private val keyboardController: q3_2?,
    private val viewModel: ProductViewModel,
    private val analyticsTracker: AnalyticsTracker?,
    private val expanded: MutableState<Boolean>
) : Lambda<Unit>(1),
    Function1<KeyboardActionScope, Unit> {
    override fun invoke(receiver: KeyboardActionScope) {
        val useCase = this.useCase
        val keyboardController = this.keyboardController
        val viewModel = this.viewModel
        val analyticsTracker = this.analyticsTracker
        val expanded = this.expanded
        val query = this.query
        // getQuery is read here at invoke time rather than at construction, so the text submitted
        // is whatever the state holds when the key is pressed.
        submitSearch(useCase, keyboardController, viewModel, analyticsTracker, expanded, query, getQuery(query))
    }
}
