/*
 * Shows a product search screen whose body switches between a list of recent searches and paged
 * product results, driven by a shared autocomplete flag. The query text and that flag are owned by
 * the screen and passed to the top bar's field, to the suggestion builder and to
 * submitSearchQuery. submitSearchQuery trims the text, hands it to the view model, records it as a
 * recent search and sets the flag false to show results. Emptying the query sets the flag true
 * again. Back navigation goes through clearSearch, which drops focus and the keyboard, resets the
 * view model's query and pops the back stack.
 */
package productselection

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsTracker
import app.tracking.compose.LocalAppTracker
import app.ui.AppColors
import app.ui.component.Placeholder
import app.ui.simpleVerticalScrollbar
import app.ui.topBarStyle
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import org.koin.androidx.compose.koinViewModel
import quanotix.ProductViewModel

/**
 * Pull refresh is an experimental Material API, hence the opt-in. productList and
 * onSelectionChange are only passed on to ProductLazyListContent, and viewModel defaults to one
 * resolved by Koin.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductSearchScreen(
    navController: NavController,
    viewModel: ProductViewModel = koinViewModel(),
    productList: List<Product> = emptyList(),
    onSelectionChange: (List<Product>) -> Unit,
) {
    val tracker = LocalAppTracker.current
    val context = LocalContext.current
    // Starts as an empty list until the view model's recent searches flow emits, and feeds the
    // suggestion list.
    val suggestions by viewModel.recentSearches.collectAsState(emptyList())
    // One state object is shared by reference with the field, the suggestion builder and
    // submitSearchQuery, so a write from any of them recomposes this screen.
    val query = remember { mutableStateOf("") }
    // The same scroll state object serves both the suggestion list and the results list, so its
    // position is not reset when the body switches between them.
    val listState = rememberLazyListState()
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // True shows the suggestion list and false shows the paged results. submitSearchQuery sets it
    // false and the effect below sets it true.
    val autocomplete = remember { mutableStateOf(true) }

    // Switch back to the suggestion list once the query is cleared
    LaunchedEffect(query.value) {
        // This only ever sets the flag to true, so a non-blank edit leaves the results showing.
        // For example, a query of two spaces trims to blank and brings the suggestions back.
        if (query.value.trim().isBlank()) {
            autocomplete.value = true
        }
    }

    // System back runs the same teardown as the app bar's back action and leaves the screen.
    BackHandler {
        clearSearch(focusManager, keyboardController, viewModel, navController)
    }

    Scaffold(
        topBar = {
            // Keyed on a constant, so this runs only on first composition and focuses the search field
            // with the keyboard up; the keyboard controller may be null, in which case only focus is
            // requested. Asked from the top bar, which holds the field: the Scaffold composes its bar
            // only when it measures, and a request before that finds no field and throws.
            LaunchedEffect(true) {
                focusRequester.requestFocus()
                keyboardController?.show()
            }
            Surface(modifier = Modifier.topBarStyle()) {
                SearchScreenContent(
                    focusManager = focusManager,
                    keyboardController = keyboardController,
                    viewModel = viewModel,
                    navController = navController,
                    focusRequester = focusRequester,
                    query = query,
                    tracker = tracker,
                    autocomplete = autocomplete
                )
            }
        },
        content = { paddingValues ->
            if (autocomplete.value) {
                // Suggestions are built by searchResultsColumnBuilder, which is given the query,
                // the flag and the focus and keyboard handles so it can act on a chosen entry.
                LazyColumn(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .simpleVerticalScrollbar(listState, 5.dp),
                    state = listState,
                    contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp)
                ) {
                    searchResultsColumnBuilder(
                        viewModel = viewModel,
                        suggestions = suggestions,
                        query = query,
                        focusManager = focusManager,
                        keyboardController = keyboardController,
                        tracker = tracker,
                        autocomplete = autocomplete
                    )
                }
            } else {
                // The paging flow is collected only while results are shown, inside this branch.
                val lazyPagingItems = viewModel.products.collectAsLazyPagingItems()
                val productCount by viewModel.productCount.collectAsState(0)
                // Both flags are remembered inside this branch. Returning to suggestions forgets
                // them, so the next search starts again with isRefreshing false and isInitialLoad
                // true.
                val isRefreshing = remember { mutableStateOf(false) }
                val isInitialLoad = remember { mutableStateOf(true) }
                // Pulling calls retryAction on the paging items. The spinner follows isRefreshing,
                // which only updateLoadingStates changes here.
                val pullRefreshState = rememberPullRefreshState(
                    refreshing = isRefreshing.value,
                    onRefresh = { retryAction(lazyPagingItems) }
                )

                Box(
                    Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .pullRefresh(pullRefreshState)
                ) {
                    // The list is shown while isInitialLoad is true and the placeholder once it
                    // turns false. updateLoadingStates decides when that happens.
                    if (isInitialLoad.value) {
                        Column(modifier = Modifier.fillMaxSize()) {
                            LazyColumn(
                                modifier = Modifier.simpleVerticalScrollbar(listState, 5.dp),
                                state = listState,
                                contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp)
                            ) {
                                ProductLazyListContent(
                                    lazyPagingItems,
                                    context,
                                    productCount,
                                    productList,
                                    onSelectionChange,
                                    tracker
                                )
                            }
                        }
                    } else {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            verticalArrangement = Arrangement.Center
                        ) {
                            Placeholder(
                                placeholderLambda = ProductSearchComposables.placeholderLambda,
                                textFieldLambda = ProductSearchComposables.textFieldLambda
                            )
                        }
                    }

                    // It is drawn after the content in the Box, so it sits above the list or
                    // placeholder at the top centre.
                    PullRefreshIndicator(
                        refreshing = isRefreshing.value,
                        state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter),
                        contentColor = AppColors.paletteColor26
                    )
                }

                // Re-runs each time the paging load state changes, so the refresh and initial-load
                // flags track the latest load state.
                LaunchedEffect(lazyPagingItems.loadState) {
                    updateLoadingStates(
                        pagingItems = lazyPagingItems,
                        context = context,
                        isRefreshing = isRefreshing,
                        isInitialLoad = isInitialLoad
                    )
                }
            }
        }
    )
}

/** The search screen as the product limit's selection flow calls it (its view model first, so the two forms differ). */
@Composable
fun ProductSearchScreen(
    productViewModel: ProductViewModel,
    childNavController: NavController,
    productList: List<Product>,
    productSelectionChange: (List<Product>) -> Unit,
) = ProductSearchScreen(childNavController, productViewModel, productList, productSelectionChange)

/**
 * Focus is cleared and the keyboard hidden before the back stack is popped. The view model's query
 * is reset to empty so results are not kept for the next visit.
 */
private fun clearSearch(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    viewModel: ProductViewModel,
    navController: NavController
) {
    focusManager.clearFocus()
    keyboardController?.hide()
    viewModel.setQuery("")
    navController.popBackStack()
}

/** The app bar's back action: [clearSearch] with these collaborators. */
internal fun ClearSearchAction(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    viewModel: ProductViewModel,
    navController: NavController
): () -> Unit = { clearSearch(focusManager, keyboardController, viewModel, navController) }

private fun submitSearchQuery(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    viewModel: ProductViewModel,
    tracker: AnalyticsTracker?,
    autocomplete: MutableState<Boolean>,
    query: MutableState<String>,
    str: String
) {
    // Blank or whitespace-only input does nothing: focus, keyboard, flag, query and tracking are
    // all left untouched.
    if (str.trim().isBlank()) return
    focusManager.clearFocus()
    keyboardController?.hide()
    // Setting the flag false swaps the body from suggestions to the paged results.
    autocomplete.value = false
    // The field shows the trimmed text, for example "  shoes " becomes "shoes", and that same
    // value goes to the view model and to the recent searches.
    query.value = str.trim()
    viewModel.setQuery(str.trim())
    viewModel.addRecentSearch(str.trim())
    // The analytics event is sent only when a tracker is present. Each accepted submission sends
    // one event, including a repeat of the same query.
    tracker?.track(
        AnalyticsEvent.create(
            "screen" to "coupon_limitation_product",
            "clickTarget" to "limitation_product_select_search"
        )
    )
}

/** [submitSearchQuery] under the name that the field's keyboard action, its icon and a recent search call. */
internal fun submitSearch(
    focusManager: FocusManager, keyboardController: SoftwareKeyboardController?, viewModel: ProductViewModel,
    tracker: AnalyticsTracker?, autocomplete: MutableState<Boolean>, query: MutableState<String>, str: String
) = submitSearchQuery(focusManager, keyboardController, viewModel, tracker, autocomplete, query, str)
