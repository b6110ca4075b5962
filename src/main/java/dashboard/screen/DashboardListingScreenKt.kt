/*
 * Shows a dashboard list of report types, read from a view model's listing state, inside a
 * scaffold with a top app bar. The collected Result drives an animated switch: loading shows a
 * centred spinner, while success or error lists report types. Each row logs a click event and
 * navigates to a route named after its type. The bar's back icon goes through the host activity's
 * back dispatcher, and its two actions each log an event before opening the reordering screen or
 * the customer center.
 */
package dashboard.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import app.common2.openCustomerCenter
import app.dashboard.tracking.MetricClickLabels
import app.dashboard2.DashboardViewModel
import app.insights.ReportType
import app.resources.R
import app.tracking.AnalyticsEvent
import app.tracking.compose.screenViewingEffect
import app.tracking.compose.trackerLocal
import app.ui.addPaddingValues
import app.ui.component.AndroidNavIconButton
import app.ui.component.CircularProgressIndicator
import app.ui.component.MyShopAppBar
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull
import dashboard.compose.component.DashboardMainListItem
import org.koin.androidx.compose.getViewModel

/**
 * Callers may pass their own view model; otherwise Koin's getViewModel resolves one.
 */
@Composable
fun DashboardListingScreen(
    navController: NavHostController,
    modifier: Modifier = Modifier,
    viewModel: DashboardViewModel = getViewModel(),
) {
    // Collecting the state recomposes the screen on each new listing value, and the Result it
    // holds picks which branch is drawn below.
    val dashboardListings by viewModel.dashboardListings.collectAsState()
    // The tracker may be null; then every track call in this screen is skipped through the safe
    // call, while the navigation after it still runs.
    val tracker = trackerLocal.current
    // Back handling casts this context to FragmentActivity; if the context is anything else, the
    // back icon does nothing.
    val context = LocalContext.current

    // The same screen name string is also used as the screen name of every event tracked on this
    // screen.
    screenViewingEffect("myshop-dashboard")
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(text = stringResource(R.string.dashboard_listing_title))
                },
                modifier = Modifier.fillMaxWidth(),
                navIcon = {
                    BackButton {
                        (context as? FragmentActivity)?.onBackPressedDispatcher?.onBackPressed()
                    }
                },
                actions = {
                    AndroidNavIconButton(
                        label = stringResource(R.string.reorder_listing),
                        icon = {
                            Icon(imageVector = Icons.Default.Menu, contentDescription = null)
                        },
                        onClick = {
                            tracker?.track(AnalyticsEvent.create("myshop-dashboard", "click_reorder_listing"))
                            navController.navigate(Screen.ListReorderingScreen.route, builder = { f(true) })
                        },
                    )

                    AndroidNavIconButton(
                        label = stringResource(R.string.contact_customer_center),
                        icon = {
                            Icon(imageVector = Icons.AutoMirrored.Default.Chat, contentDescription = null)
                        },
                        onClick = {
                            tracker?.track(AnalyticsEvent.create("myshop-dashboard", "click_contact_cc"))
                            context.openCustomerCenter()
                        },
                    )
                },
            )
        },
    ) { paddingValues ->
        AnimatedContent(
            targetState = dashboardListings,
            label = "Listing"
        ) {
            // Error and Success share one list branch, and any Result value that matches neither
            // of the named branches draws nothing.
            when (it) {
                is Result.Error, is Result.Success -> {
                    // Without loaded data every report type is listed.
                    val reportTypes = dataOrNull(it) ?: ReportType.entries

                    // The scaffold padding goes on the modifier so the list sits below the top
                    // bar. The content padding, combined with the navigation bar insets, scrolls
                    // with the items so the last row can rise above the navigation bar.
                    LazyColumn(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        contentPadding = PaddingValues(top = 8.dp, bottom = 16.dp)
                            .addPaddingValues(WindowInsets.navigationBars.asPaddingValues())
                    ) {
                        // Keys come from enum names, so a type must not appear twice in the list,
                        // since LazyColumn rejects duplicate keys; stable keys also let
                        // animateItem animate rows that move, appear or leave.
                        items(reportTypes, key = { x -> x.name }) { itemData ->
                            val modifier = Modifier.animateItem()

                            // A click logs the label MetricClickLabels derives for the type, then
                            // navigates to a route equal to the type's name, so each listed type
                            // needs a destination with exactly that route in the graph.
                            DashboardMainListItem(
                                leadingContent = {
                                    Text(
                                        text = reportTypeLabel(itemData),
                                    )
                                },
                                modifier = modifier,
                                onClick = {
                                    tracker?.track(
                                        AnalyticsEvent.create(
                                            screenName = "myshop-dashboard",
                                            label = MetricClickLabels.toClickLabel(itemData)
                                        )
                                    )
                                    navController.navigate(
                                        route = itemData.name,
                                        builder = { f(true) }
                                    )
                                }
                            )
                        }
                    }
                }

                // Loading is matched as a single value, not by type as the other branch is.
                Result.Loading -> {
                    // Only the navigation bar padding is applied here, not the scaffold padding,
                    // so the spinner centres within the whole area the scaffold hands to its
                    // content.
                    Box(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                }

                else -> {}
            }
        }
    }
}
