/*
 * A navigation destination body that shows the recent-search list and turns a picked entry into a
 * search. It collects the view model's recent searches as state, launches a one-off effect that
 * requests focus, and keeps a remembered clear callback that is rebuilt only when the view model
 * changes. Picking an entry calls updateQuery, which clears focus, stores and records the query
 * and bumps the page count. A coroutine then waits 50 ms and navigates to the result list route
 * with NavigatePopInclusive options.
 */
package app.product.listing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.res.ext.RecentSearchList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import product.listing.ProductListingViewModel

/**
 * 検索履歴を表示するルート。
 *
 * @param viewModel     一覧データのViewModel
 * @param modifier      画面全体に適用するModifier
 * @param focusRequester     表示時にフォーカスを要求するために使用
 * @param coroutineScope     遷移を遅らせて実行するためのスコープ
 * @param focusManager     履歴選択時にフォーカスを外す
 * @param navController     遷移制御用NavController
 */
internal class SearchResultRoute(
    private val viewModel: ProductListingViewModel,
    private val modifier: Modifier,
    private val focusRequester: FocusRequester,
    private val coroutineScope: CoroutineScope,
    private val focusManager: FocusManager,
    private val navController: NavController
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                1533179719,
                changed,
                -1,
                "com.linecorp.renvizo.feature.product.presentation.screen.listing.SearchListing.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductListingSearchScreen.kt:251)"
            )
        }
        // Until the flow emits, the list renders from emptyList, so the first frame shows no
        // history entries.
        val recentSearches = viewModel.recentSearches.collectAsState(emptyList(), null, composer, 56, 2)

        // 表示時に一度だけフォーカスを要求する
        composer.startReplaceGroup(-528137754)
        // The effect lambda is built and stored only on the first composition; later compositions
        // get the same instance back from the slot table.
        var requestFocus = composer.rememberedValue()
        if (requestFocus == Composer.Empty) {
            val effect: suspend CoroutineScope.() -> Unit = {
                focusRequester.requestFocus()
            }
            requestFocus = effect
            composer.updateRememberedValue(effect)
        }
        composer.endReplaceGroup()
        // Keyed on Unit, the effect starts when this destination enters composition and is not
        // restarted by recomposition.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, requestFocus as suspend CoroutineScope.() -> Unit, composer, 70)

        val searchResults = recentSearches.value
        val fillMaxSize = modifier.fillMaxSize()

        // ViewModelが変わらない限り履歴クリア処理を使い回す
        composer.startReplaceGroup(-528137480)
        // changed(viewModel) is true when a different view model instance arrives, which forces a
        // new clear lambda bound to that instance.
        val viewModelChanged = composer.changed(viewModel)
        var onClear = composer.rememberedValue()
        if (viewModelChanged || onClear == Composer.Empty) {
            val clear: () -> Unit = {
                viewModel.clearRecentSearch()
            }
            onClear = clear
            composer.updateRememberedValue(clear)
        }
        composer.endReplaceGroup()

        // Each picked entry becomes a TextFieldValue with the cursor at its end before updateQuery
        // runs; for example, "shoes" gets TextRange(5).
        @Suppress("UNCHECKED_CAST")
        RecentSearchList(
            searchResults = searchResults,
            onClear = onClear as () -> Unit,
            onSearchClick = { query: String ->
                updateQuery(focusManager, viewModel, TextFieldValue(query, TextRange(query.length)))
                coroutineScope.launch {
                    // The delay starts only after updateQuery has finished, so focus and query
                    // state are already updated when navigation happens.
                    delay(50L)
                    // The route here is the plain string "ResultList", not a route object's
                    // createRoute result.
                    navController.navigate("ResultList", NavigatePopInclusive)
                }
            },
            modifier = fillMaxSize,
            composer = composer,
            8,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

/** A picked or typed query: focus leaves the field, the query is kept and recorded, and the search runs on it. */
internal fun updateQuery(focusManager: FocusManager, viewModel: ProductListingViewModel, query: TextFieldValue) {
    // Focus is cleared before the field's value is replaced.
    focusManager.clearFocus()
    viewModel.searchListingState.queryState.value = query
    viewModel.pushToRecentSearch(query.text)
    // The page count is bumped last, after queryState holds the new value and the text has gone to
    // the recent-search list.
    viewModel.searchListingState.incrementPageCount()
}
