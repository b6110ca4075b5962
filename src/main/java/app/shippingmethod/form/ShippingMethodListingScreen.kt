/*
 * Renders the shipping-method settings screen: a scaffold with a back button, an add action and an
 * offline indicator over a pull-to-refresh area that switches between empty, error,
 * loading-placeholder and list views. The caller passes a pair of results, which
 * ShippingMethodListViewState.listStateOf reduces to one view state. The loading flag comes from
 * the first result alone and drives both the pull-refresh state and its indicator. Taps on add,
 * edit and back are tracked before navigating to a ShippingRoute destination or calling
 * onBackClick. When the screen enters composition, an effect schedules an app notice for two
 * features.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analyticscompose.LocalGlobalTracker
import analyticscompose.TrackScreen
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.NetworkStatus
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.oaplus.feature.settings.R
import com.linecorp.renvizo.welnelin.domain.model.DiscoverableFeature
import app.ui.component.GenericErrorPlaceholder
import components.ListItemPlaceholder
import app.ui.component.MyShopAppBar
import components.OfflineIndicator
import events.ShippingSettingsTracking
import shipping.method.ui.EmptyShippingMethodPlaceholder
import shipping.method.ui.ShippingMethodListItem
import network.NetworkStatusViewModel
import network.collectAsNetworkState
import org.koin.androidx.compose.koinViewModel
import shippingmethod.ShippingMethodListViewState
import geolocation.picker.ShippingRoute
import theme.AccentColor
import theme.itemPadding
import theme.scrollbar

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShippingMethodListingScreen(
    navController: NavController,
    list: Pair<Result<List<ShippingMethod>>, Result<List<ShippingMethod>>>,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NetworkStatusViewModel = koinViewModel(),
    model: AppNoticeSchedulerViewModel = koinViewModel(),
    onBackClick: () -> Unit
) {
    val tracker = LocalGlobalTracker.current
    // Uses the same screen name that the toolbar back event is tracked under.
    TrackScreen("myshop-settings-shipping_settings")
    // Only NetworkStatus.Disconnected shows the offline indicator; every other status counts as
    // online.
    val networkStatus by viewModel.state.collectAsNetworkState()
    // The cache is keyed on the pair, and Pair compares by value, so an equal pair keeps the
    // cached view state and an unequal one rebuilds it; the pair itself is not snapshot state.
    val listState by remember(list) {
        derivedStateOf {
            ShippingMethodListViewState.listStateOf(list.first, list.second)
        }
    }
    // True only while the first result is Result.Loading; a loading second result does not show
    // the spinner.
    val isLoading by remember(list) {
        derivedStateOf {
            list.first is Result.Loading
        }
    }
    // A pull past the threshold calls onRefresh, and the spinner stays visible as long as
    // isLoading is true.
    val pullRefreshState = rememberPullRefreshState(isLoading, onRefresh)
    // Hoisted outside AnimatedContent so the Loading and Listing branches share one scroll
    // position.
    val lazyListState = rememberLazyListState()
    // The Unit key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.schedule(
            AppNoticeSchedulerViewModel.Event.WelneLin(
                features = listOf(
                    "thai_post_api_shipping",
                    "lineman_messenger_shipping"
                ),
                context = DiscoverableFeature.DisplayContext.FEATURE_SPECIFIC
            )
        )
    }
    // System back goes straight to onBackClick without the "back" analytics event that the toolbar
    // button sends first.
    BackHandler {
        onBackClick()
    }
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            MyShopAppBar(
                title = {
                    Text(text = stringResource(R.string.shipping_settings_title))
                },
                navigationIcon = {
                    BackButton(
                        onClick = {
                            tracker?.track(
                                AnalyticsEvent.create(
                                    "myshop-settings-shipping_settings",
                                    "back"
                                )
                            )
                            onBackClick()
                        }
                    )
                },
                actions = {
                    IconButton(
                        onClick = {
                            tracker?.track(shippingSettingsTracking.addShippingMethod)
                            navController.navigate(ShippingRoute.Create.buildRoute())
                        }
                    ) {
                        Icon(imageVector = Icons.Default.Add, contentDescription = null)
                    }
                },
                status = {
                    OfflineIndicator(isOffline = networkStatus == NetworkStatus.Disconnected)
                }
            )
        }
    ) { pv ->
        Box(
            modifier = Modifier
                .padding(pv)
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            // Animates only when the derived view state value changes, using the transition
            // defined by the view state type.
            AnimatedContent(
                targetState = listState,
                transitionSpec = ShippingMethodListViewState.transitionSpec(),
                label = "view state"
            ) { state ->
                when (state) {
                    // verticalScroll makes the placeholder produce nested scroll events, so
                    // pullRefresh still reacts when the content fits on screen.
                    ShippingMethodListViewState.Empty -> {
                        EmptyShippingMethodPlaceholder(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState()),
                            onActionClick = {
                                tracker?.track(shippingSettingsTracking.addFirstShippingMethod)
                                navController.navigate(ShippingRoute.Create.buildRoute())
                            }
                        )
                    }

                    ShippingMethodListViewState.RefreshError -> {
                        GenericErrorPlaceholder(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                        ) {
                            // Retry calls the same onRefresh as the pull gesture, so it follows
                            // the same Loading path.
                            RetryButton(onClick = { onRefresh() })
                        }
                    }

                    // Loading and Listing share one LazyColumn, so animateItem can animate
                    // placeholder rows out and real rows in, and scrolling stays disabled until
                    // the state is Listing.
                    ShippingMethodListViewState.Loading,
                    ShippingMethodListViewState.Listing -> {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .scrollbar(lazyListState),
                            state = lazyListState,
                            contentPadding = listPadding,
                            userScrollEnabled = state == ShippingMethodListViewState.Listing
                        ) {
                            if (state == ShippingMethodListViewState.Loading) {
                                // Placeholder rows shown while the list is loading
                                val placeholderCount = 8
                                // Keys run from "placeholder:0" to "placeholder:7". Only the last
                                // row, index 7, drops its 16.dp bottom spacing, because
                                // listPadding already adds space at the end of the list.
                                items(placeholderCount, key = { "placeholder:$it" }) { index ->
                                    ListItemPlaceholder(
                                        Modifier
                                            .animateItem()
                                            .itemPadding(
                                                bottom = if (index == placeholderCount - 1) 0.dp else 16.dp
                                            ),
                                        true,
                                        Alignment.TopCenter,
                                        true
                                    )
                                }
                                // Ends the builder lambda early, so no data rows are added while
                                // placeholders are shown.
                                return@LazyColumn
                            }
                            // When getOrNull returns null for the second result, the list is empty
                            // and the builder emits no rows.
                            val data = list.second.getOrNull() ?: emptyList()
                            // Rows are keyed by id, and Compose requires keys to be unique within
                            // a LazyColumn. For example, with three items lastIndex is 2, so the
                            // third row gets 0.dp bottom spacing and the other two get 16.dp.
                            itemsIndexed(data, key = { _, it -> it.id }) { index, shippingMethod ->
                                ShippingMethodListItem(
                                    item = shippingMethod,
                                    onClick = {
                                        tracker?.track(shippingSettingsTracking.editShippingMethod)
                                        navController.navigate(
                                            ShippingRoute.Edit.buildRoute(id = shippingMethod.id)
                                        )
                                    },
                                    modifier = Modifier
                                        .animateItem()
                                        .fillParentMaxWidth()
                                        .itemPadding(
                                            bottom = if (index == data.lastIndex) 0.dp else 16.dp
                                        )
                                )
                            }
                        }
                    }

                    else -> {}
                }
            }
            // Declared after AnimatedContent in the same Box, so it draws on top of whichever view
            // is shown, centred at the top.
            PullRefreshIndicator(
                refreshing = isLoading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = AccentColor
            )
        }
    }
}

/**
 * Refers to ShippingSettingsTracking itself, and the screen reads its tracking events from it.
 */
private val shippingSettingsTracking = ShippingSettingsTracking
/**
 * Applies to the whole list: 8.dp above the first row and 16.dp below the last, on top of each
 * row's own bottom spacing.
 */
private val listPadding = PaddingValues(top = 8.dp, bottom = 16.dp)
