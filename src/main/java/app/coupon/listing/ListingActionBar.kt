/*
 * Supplies the listing screen's action bar, a row of three icon buttons: link, search and create.
 * Each button logs an analytics event on the coupon_list channel before it acts. The link button
 * copies the shop's coupon URI to the clipboard and shows a toast on a click, and opens that URI
 * on a long click. Search and create navigate through the NavController, using the view model's
 * channel id. The whole body can be skipped during recomposition when the incoming flags allow it.
 */
package app.coupon.listing

import analytics.AnalyticsTracker
import analytics.logEvent
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavController
import androidx.compose.foundation.layout.RowScope
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.resultValue
import common.openUri
import app.ui.component.AndroidNavIconButton
import links.getCouponBaseUri
import app.campaigns.StringRes
import app.coupon.route.CouponRoute.CreateCouponLanding
import shopinfo.ShopInfo
import toast.ToastHelper
import app.coupon.viewmodel.CouponListingViewModel

internal class ListingActionBar(
    private val state: State<Result<ShopInfo>>,
    private val analyticsTracker: AnalyticsTracker?,
    private val context: Context,
    private val clipboard: ClipboardManager,
    private val navController: NavController,
    private val viewModel: CouponListingViewModel,
) : (RowScope, Composer, Int) -> Unit {
            override fun invoke(scope: RowScope, composer: Composer, changed: Int) = content(scope, composer, changed)

            private fun content(scope: RowScope, composer: Composer, changed: Int) {
                // When the changed bits selected by 81 equal 16 and the composer reports it may
                // skip, the previous output is kept and none of the buttons is rebuilt.
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace start and end are both guarded by isTraceInProgress, so a trace begun
                    // here is closed at the end of this branch.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            926798212,
                            changed,
                            -1,
                            "com.linecorp.renvizo.feature.coupon.presentation.screen.listing.CouponListingScreen.<anonymous>.<anonymous> (MainListingScreen.kt:248)"
                        )
                    }
                    // The link actions need the shop info, so they stay disabled until it has loaded
                    val dataReady = state.value.resultValue != null
                    // Both handlers read state.value when they are invoked, not during
                    // composition. The URI is therefore rebuilt from the latest shop info on every
                    // click and long click.
                    AndroidNavIconButton(
                        contentDescription = "Link",
                        onClick = {
                            analyticsTracker?.logEvent(
                                channelId = "coupon_list",
                                series = "copy_url"
                            )
                            val uri = getCouponBaseUri(
                                shopInfo = state.value.resultValue!!,
                                context = context
                            )
                            clipboard.setText(AnnotatedString(uri.toString()))
                            ToastHelper.makeText(context, context.getString(StringRes.urlCopied), 0).show()
                        },
                        onLongClick = {
                            analyticsTracker?.logEvent(
                                channelId = "coupon_list",
                                series = "open_url"
                            )
                            val uri = getCouponBaseUri(
                                shopInfo = state.value.resultValue!!,
                                context = context
                            )
                            context.openUri(uri)
                        },
                        enabled = dataReady,
                        iconGroup = MainListingComposables.navIconButtonL,
                        composer = composer,
                        changed = 196614
                    )
                    // No enabled argument is passed, so, unlike the link button, this button does
                    // not depend on whether shop info has loaded.
                    AndroidNavIconButton(
                        contentDescription = "Search",
                        onClick = {
                            analyticsTracker?.logEvent(
                                channelId = "coupon_list",
                                series = "search"
                            )
                            navController.navigate(SearchRoute(viewModel.channelId, "").toRoute())
                        },
                        iconGroup = MainListingComposables.navIconButtonS,
                        composer = composer,
                        changed = 196614
                    )
                    // The label comes from a string resource resolved during composition. The
                    // event carries an extra button_location parameter of nav_bar, and the route
                    // is built with a null second argument.
                    AndroidNavIconButton(
                        contentDescription = stringResource(StringRes.createCoupon, composer, 0),
                        onClick = {
                            analyticsTracker?.logEvent(
                                channelId = "coupon_list",
                                series = "create",
                                parameters = arrayOf("button_location" to "nav_bar")
                            )
                            navController.navigate(CreateCouponLanding(viewModel.channelId, null).buildRoute())
                        },
                        iconGroup = MainListingComposables.navIconButtonP,
                        composer = composer,
                        changed = 196608
                    )
                    if (isTraceInProgress()) traceEventEnd()
                }
            }
        }
