/*
 * Shows a scrollable screen with one card per coupon discount target, product and shipping, and
 * sends a tap on a card to the coupon editor in create mode. CreateCouponLandingScreen builds the
 * scaffold, the back handling and the card list. CouponTypeCard fills GenericCard's slots for one
 * target, and GenericCard lays out a bordered, clickable surface: a title, a description, a
 * trailing icon, then free content below. The back button and card taps log an analytics event
 * before navigating, and a tap also edits the back stack so the editor replaces this screen.
 */
package galvolix

import analytics.logAnalyticsEvent
import analyticsui.LocalTracker
import analyticsui.ScreenViewingEffect
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.linecorp.renvizo.core.model.coupon.Coupon
import app.ui.component.MyShopAppBar
import app.coupon.nav.DeepLinkExtractor
import couponres.R
import app.coupon.route.CouponRoute
import couponui.getDescription
import couponui.getDiscountTargetFullName
import couponutil.logTypeTerm
import app.coupon.viewmodel.CouponListingViewModel
import designsystem.ActionOnSurfaceHighEmphasisHigh
import designsystem.ActionOnSurfaceMediumEmphasisHigh
import designsystem.AppFontFamily
import designsystem.LineDivider
import designsystem.applyDefaults
import kotlinx.collections.immutable.persistentListOf

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CreateCouponLandingScreen(
    viewModel: CouponListingViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    // The tracker may be null, so every log call below goes through a safe call and the screen
    // still works without analytics.
    val tracker = LocalTracker.current
    // The screen name here is the same key passed as the first argument of every event logged on
    // this screen.
    ScreenViewingEffect("create_coupon_type_selection")

    // A back action supplied from outside replaces the default navigation up
    val deepLinkData = DeepLinkExtractor.current
    // The handler is only enabled when an external action exists; otherwise system back keeps its
    // default behaviour. Unlike the app-bar button, this path logs no "back" event.
    BackHandler(enabled = deepLinkData != null) {
        deepLinkData?.invoke()
    }

    Scaffold(
        modifier = modifier.systemBarsPadding(),
        topBar = {
            MyShopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.coupon_create_title))
                },
                navigationIcon = {
                    BackButton(
                        onClick = {
                            tracker?.logAnalyticsEvent("create_coupon_type_selection", "back")
                            if (deepLinkData != null) {
                                // The app-bar button makes the same choice as the BackHandler
                                // above, but only after logging the "back" event.
                                deepLinkData()
                            } else {
                                navController.navigateUp()
                            }
                        },
                    )
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Only the heading gets the high-emphasis colour here; the cards set their own colours
            // inside GenericCard.
            CompositionLocalProvider(LocalContentColor provides ActionOnSurfaceHighEmphasisHigh) {
                Text(text = stringResource(id = R.string.coupon_landing_title))
            }

            // The order of this list sets the order of the cards on screen: product first, then
            // shipping.
            val discountTargets = persistentListOf(
                Coupon.DiscountTarget.Product,
                Coupon.DiscountTarget.Shipping,
            )
            // Each card has a 320dp minimum width and a 16dp gap. By these numbers alone, two
            // cards in one row need 656dp. A 700dp-wide screen leaves 668dp after the 16dp padding
            // on each side, so both cards fit in one row. Narrower screens wrap the shipping card
            // onto a second row.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // key ties each card's remembered state, such as its interaction source, to its
                // discount target rather than to its position in the row.
                discountTargets.forEach { discountTarget ->
                    key(discountTarget) {
                        // A tap logs the target's type term, then navigates to the editor route
                        // built from the view model's navigation value, the chosen target and a
                        // null third argument.
                        CouponTypeCard(
                            modifier = Modifier.applyDefaults(),
                            discountTarget = discountTarget,
                            onClick = {
                                tracker?.logAnalyticsEvent(
                                    "create_coupon_type_selection",
                                    logTypeTerm(discountTarget),
                                )
                                navController.navigate(
                                    CouponRoute.Editor.Create(viewModel.navigation, discountTarget, null).route,
                                ) {
                                    // Drop this landing screen from the back stack
                                    popUpTo("{channelId}/coupon/create/landing") {
                                        // inclusive removes the landing entry itself, not just the
                                        // entries above it, so back from the editor does not
                                        // return here. The popUpTo string must equal the route
                                        // this screen is registered under for the pop to take
                                        // effect.
                                        inclusive = true
                                    }
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * selected defaults to true and is passed on as enabled, so a card given false cannot be tapped. A
 * caller can pass an interaction source to observe presses.
 */
@Composable
private fun CouponTypeCard(
    discountTarget: Coupon.DiscountTarget,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The 320dp minimum is added after the caller's modifier, so it applies even when the caller
    // sets its own size.
    GenericCard(
        modifier = modifier.widthIn(min = 320.dp),
        enabled = selected,
        interactionSource = interactionSource,
        onClick = onClick,
        title = {
            Text(text = discountTarget.getDiscountTargetFullName())
        },
        description = {
            Text(text = discountTarget.getDescription())
        },
        trailingIcon = {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .applyDefaults(),
                contentAlignment = Alignment.Center,
            ) {
                // Coil loads the drawable chosen below for this target. A spinner shows while the
                // image is loading, and the image cross-fades in once loaded.
                SubcomposeAsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(
                            when (discountTarget) {
                                // This when is used as an argument expression, so it must cover
                                // every discount target. Adding a target to Coupon.DiscountTarget
                                // stops this from compiling until a drawable is mapped for it.
                                Coupon.DiscountTarget.Shipping -> R.drawable.ic_delivery_coupon_select_card
                                Coupon.DiscountTarget.Product -> R.drawable.ic_product_coupon_select_card
                            }
                        )
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 32.dp, vertical = 16.dp),
                    loading = {
                        CircularProgressIndicator()
                    },
                )
            }
        },
    )
}

/**
 * The opt-in is needed because the clickable Surface overload with onClick is experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun GenericCard(
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    trailingIcon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    // Surface handles the click, the ripple through the shared interaction source, and the
    // disabled state. Elevation is zero, so the 1dp divider-coloured border alone outlines the
    // card.
    Surface(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, LineDivider),
        elevation = 0.dp,
        interactionSource = interactionSource,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // weight(1F) gives the text column the width left after the 12dp gap and the 20dp
                // icon box. Long titles therefore wrap instead of pushing the icon off the card.
                Column(
                    modifier = Modifier.weight(1F),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    // The title and description share the high-emphasis colour. The title uses
                    // bold body1 in the app font, and the description uses body2.
                    CompositionLocalProvider(LocalContentColor provides ActionOnSurfaceHighEmphasisHigh) {
                        ProvideTextStyle(
                            value = MaterialTheme.typography.body1.copy(
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFontFamily,
                            ),
                        ) {
                            title()
                        }
                        ProvideTextStyle(value = MaterialTheme.typography.body2) {
                            description()
                        }
                    }
                }
                // The icon sits in a fixed 20dp box with medium-emphasis colour, so its size does
                // not change with the icon passed in.
                CompositionLocalProvider(LocalContentColor provides ActionOnSurfaceMediumEmphasisHigh) {
                    Box(modifier = Modifier.size(20.dp)) {
                        trailingIcon()
                    }
                }
            }
            // The content slot spans the full card width below the header row, 16dp under it.
            content()
        }
    }
}
