/*
 * Shows a paged list of notifications with pull-to-refresh and switches between a list, an empty
 * screen and a refresh-error screen. Paging items from the view model feed a ViewState built from
 * their load state and item count, and AnimatedContent picks the content for that state. Network
 * status from a second view model raises a banner while disconnected and, together with load
 * errors, sets the flag passed to BannerVisibility, whose retry calls items.retry(). Both the pull
 * gesture and the error button call items.refresh().
 */
package app.notification.ui

import android.content.res.Resources

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.linecorp.renvizo.core.model.NetworkStatus

import core.resources.R

import designsystem.BannerVisibility
import designsystem.LoadingIndicatorVisibility
import app.ui.component.NoticeBanner
import app.ui.component.Placeholder

import network.NetworkStatusViewModel
import network.rememberNetworkStatus

import notification.model.Notification
import notification.state.ViewState
import notificationlist.NotificationListViewModel

import org.koin.androidx.compose.koinViewModel

import uikit.AccentColor
import uikit.SurfaceColor
import uikit.plus
import uikit.scrollbar

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun NotificationList(
    modifier: Modifier = Modifier,
    viewModel: NotificationListViewModel = koinViewModel(),
    networkStatusViewModel: NetworkStatusViewModel = koinViewModel(),
    listState: LazyListState = rememberLazyListState(),
    onNotificationClicked: (Notification) -> Unit,
) {
    val items = viewModel.notificationPagingData.collectAsLazyPagingItems()
    val networkStatus by rememberNetworkStatus(networkStatusViewModel.networkStatus)
    // The derived state is rebuilt whenever the combined load state or the snapshot size changes,
    // so a new page or a finished refresh yields a fresh ViewState.
    val viewState by remember(items.loadState, items.itemSnapshotList.size) {
        derivedStateOf {
            ViewState.from(items.loadState, items.itemCount)
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        // The banner is requested only for Disconnected, so any other status hides it.
        NoticeBanner(
            showBanner = networkStatus == NetworkStatus.Disconnected,
        )

        // With a Connected status and a List view state, a failed append shows this. A failed
        // refresh also shows it, unless its error is a Resources.NotFoundException. Retry re-runs
        // the failed Paging loads instead of reloading everything.
        BannerVisibility(
            visible = shouldShowPlaceholder(
                networkStatus,
                viewState,
                items.loadState.append,
                items.loadState.refresh,
            ),
            onLoadRetry = { items.retry() }
        )

        // This one flag drives both the pull state and the PullRefreshIndicator below, so the
        // indicator stops spinning once the refresh load leaves Loading.
        val refreshing = items.loadState.refresh is LoadState.Loading
        val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh = { items.refresh() })

        // weight(1f) gives this Box whatever height the two banners above leave free in the
        // Column.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .pullRefresh(pullRefreshState)
        ) {
            // The centred spinner covers only a first load. A refresh with 0 items shows it, but a
            // refresh over 25 loaded items leaves just the pull indicator.
            LoadingIndicatorVisibility(
                visible = items.loadState.refresh is LoadState.Loading && items.itemCount == 0,
                modifier = Modifier.fillMaxSize()
            ) {
                CircularProgressIndicator()
            }

            // Any ViewState other than List, Empty and RefreshError draws nothing here, so only
            // the spinner or the pull indicator can show.
            AnimatedContent(
                targetState = viewState,
                modifier = Modifier.fillMaxSize(),
                label = "View state",
            ) { state ->
                when (state) {
                    ViewState.List -> LazyColumn(
                        modifier = Modifier.fillMaxSize().scrollbar(listState, 4.dp),
                        state = listState,
                        contentPadding = PaddingValues(16.dp) + WindowInsets.navigationBars.asPaddingValues(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // The keys come from notificationId, so rows keep their identity as pages
                        // arrive; LazyColumn needs each loaded id to be unique. Reading
                        // items[index] also signals Paging which position was accessed, which
                        // triggers the next page; a null placeholder renders no row.
                        items(
                            count = items.itemCount,
                            key = items.itemKey { it.notificationId },
                        ) { index ->
                            val notification = items[index] ?: return@items
                            // A click hands this row's notification to the caller's
                            // onNotificationClicked.
                            NotificationItem(
                                Modifier.fillMaxWidth(),
                                { Text(notification.title) },
                                { Text(notification.content) },
                                notification.category,
                                notification.readStatus,
                                notification.createdAt,
                                { onNotificationClicked(notification) },
                            )
                        }

                        // This footer always follows the rows, but it shows its spinner only past
                        // 10 items. With 8 items appending it stays empty, and with 20 it shows.
                        item {
                            LoadingIndicatorVisibility(
                                visible = items.itemCount > 10 && items.loadState.append is LoadState.Loading,
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }

                    // The vertical scroll makes the placeholder a nested-scroll child, so a pull
                    // on this screen still reaches the Box's pullRefresh.
                    ViewState.Empty -> Placeholder(
                        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                        title = { Text(stringResource(R.string.notification_list_empty_title)) },
                        description = { Text(stringResource(R.string.notification_list_empty_description)) },
                        verticalArrangement = Arrangement.Center,
                    )

                    // On a failed first load this screen replaces the list; its button starts a
                    // new refresh.
                    ViewState.RefreshError -> Placeholder(
                        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
                        title = { Text(stringResource(R.string.notification_list_error_title)) },
                        description = { Text(stringResource(R.string.notification_list_error_description)) },
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // The style is read here, outside the button, because Material buttons
                        // supply their own text style to their content, so the label keeps the
                        // placeholder's style.
                        val textStyle = LocalTextStyle.current
                        // With no border and button colours on an outlined button, it shows as a
                        // filled surface with accent content.
                        OutlinedButton(
                            onClick = { items.refresh() },
                            border = null,
                            colors = ButtonDefaults.buttonColors(
                                backgroundColor = SurfaceColor,
                                contentColor = AccentColor,
                            ),
                        ) {
                            Icon(
                                painterResource(R.drawable.ic_refresh),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 8.dp).size(20.dp),
                            )
                            Text(stringResource(R.string.retry), style = textStyle)
                        }
                    }

                    else -> {}
                }
            }

            // Placed last in the Box, the indicator draws above whichever content is showing and
            // sits at the top centre.
            PullRefreshIndicator(
                refreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
                contentColor = AccentColor,
            )
        }
    }
}

// True while online with a visible list and a load error, except a refresh that failed with a missing resource.
private fun shouldShowPlaceholder(
    networkStatus: NetworkStatus,
    viewState: ViewState,
    appendLoadState: LoadState,
    refreshLoadState: LoadState,
): Boolean =
    networkStatus == NetworkStatus.Connected && viewState == ViewState.List &&
        (appendLoadState is LoadState.Error ||
            refreshLoadState is LoadState.Error && refreshLoadState.error !is Resources.NotFoundException)
