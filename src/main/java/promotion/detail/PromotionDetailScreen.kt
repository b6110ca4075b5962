/*
 * Shows one promotion's name under an app bar, with pull-to-refresh, an offline banner and a retry
 * placeholder. Two view-model streams drive the screen. loadResult sets the refreshing state and
 * sends load errors to the shared exception handler. latestResult picks the content and whether
 * the title and the more-options action are enabled. Pulling down and pressing retry both call
 * viewModel.refresh().
 */
package promotion.detail

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectLatestResultAsState
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.core.common.result.dataOrNull
import app.ui.component.GenericErrorPlaceholder
import app.ui.component.IconActionButton
import app.ui.component.MyShopAppBar
import app.ui.component.NoticeBanner
import `as`.PrimaryColor
import `as`.clickable
import `as`.rememberGenericExceptionHandlerEffect
import `as`.shimmer
import app.welmetia.MoreOptionsDestination
import app.welmetia.viewmodel.PromotionDetailViewModel
import analytics.AnalyticsEvent
import network.isConnected
import network.rememberNetworkStatus
import app.tracking.compose.screenViewingEffect
import app.tracking.compose.trackerLocal

/**
 * The opt-in is needed for the pull-refresh APIs, which are experimental in this material library.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromotionDetailScreen(navController: NavController, viewModel: PromotionDetailViewModel, modifier: Modifier = Modifier) {
    val tracker = trackerLocal.current
    // The same screen name is the first argument of both tracked events below.
    screenViewingEffect("myshop-wow_items_promotion-details")
    val networkStatus by rememberNetworkStatus(viewModel.networkStatus)
    val context = LocalContext.current
    val detailResult by collectResultAsState(viewModel.promotion.loadResult)
    val exceptionHandler = rememberGenericExceptionHandlerEffect()

    // Forward load failures to the shared exception handler.
    LaunchedEffect(detailResult) {
        // The delegated property is copied into a local value because Kotlin cannot smart-cast a
        // property read through a delegate.
        val result = detailResult
        if (result is Result.Error) {
            // An error whose cause is null is skipped, so it never reaches the handler.
            result.cause?.let { exceptionHandler.setExceptionState(it) }
        }
    }

    val promotionResult by collectLatestResultAsState(viewModel.promotion.latestResult)
    // Only a Loading load result counts as refreshing. This one flag drives both the pull
    // indicator and the title shimmer.
    val isRefreshing = detailResult is Result.Loading
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { viewModel.refresh() }
    )
    // This flag gates the more-options button, the title's click and the shimmer. For example, a
    // refresh before any data has arrived shows the shimmer. A refresh when data already exists
    // shows only the pull indicator.
    val hasPromotion = promotionResult.dataOrNull() != null

    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = { Text(text = "Promotion Details") },
                navigationIcon = {
                    BackButton(onClick = {
                        tracker?.track(AnalyticsEvent("myshop-wow_items_promotion-details", "back"))
                        navController.popBackStack()
                    })
                },
                actions = {
                    IconActionButton(
                        contentDescription = "More options",
                        onClick = {
                            tracker?.track(AnalyticsEvent("myshop-wow_items_promotion-details", "open_more_options"))
                            navController.navigate(MoreOptionsDestination(false).route)
                        },
                        enabled = hasPromotion,
                        icon = { Icon(imageVector = Icons.Default.MoreVert, contentDescription = null) }
                    )
                },
                footer = { NoticeBanner(visible = !isConnected(networkStatus)) }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).pullRefresh(pullRefreshState)) {
            // contentKey reduces every state to two keys: true for an error without data, and
            // false for anything else. The animation therefore runs only when switching between
            // the placeholder and the title, not on each new result.
            AnimatedContent(
                targetState = promotionResult,
                label = "Promotion",
                contentKey = { it is Result.Error && it.data == null }
            ) { result ->
                // A failed load with nothing to show yet gets the retry placeholder.
                if (result is Result.Error && result.data == null) {
                    GenericErrorPlaceholder {
                        // Retry calls the same refresh as the pull gesture, so loadResult turns to
                        // Loading and the indicator appears.
                        RetryButton(onClick = { viewModel.refresh() })
                    }
                } else {
                    val clipboardManager = LocalClipboardManager.current
                    // Blank text keeps the shimmer width while no title is available.
                    val title = promotionResult.dataOrNull()?.name ?: " ".repeat(60)
                    // While there is no promotion, the click is disabled, and the shimmer shows
                    // only during a refresh.
                    Text(
                        text = title,
                        modifier = Modifier
                            .shimmer(visible = isRefreshing && !hasPromotion)
                            .clickable(
                                enabled = hasPromotion,
                                onClick = {
                                    promotionResult.dataOrNull()?.name?.let {
                                        // Only the promotion's name is copied. The let also skips
                                        // the copy if the name has become null since the click was
                                        // enabled.
                                        clipboardManager.setText(AnnotatedString(it))
                                    }
                                }
                            )
                    )
                }
            }
            // The indicator is declared after the content in the Box, so it is drawn on top of it
            // at the top center.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                contentColor = PrimaryColor
            )
        }
    }
}
