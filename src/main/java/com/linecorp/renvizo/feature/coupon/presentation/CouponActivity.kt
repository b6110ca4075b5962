/*
 * Runs the coupon flow as a Compose navigation graph whose destinations can open as modal bottom
 * sheets. onCreate first resolves a channel id, taking the deep link's channelId query parameter
 * when usable and otherwise asking the injected use case. It also checks whether the deep link
 * contains the coupon connect string. That flag decides two things: whether the graph jumps
 * straight to the create-coupon landing screen, and whether LocalOnFinish gives screens a callback
 * that closes the activity.
 */
package com.linecorp.renvizo.feature.coupon.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import animation.enterFade
import animation.enterSlide
import animation.exitFade
import animation.exitSlide
import app.account.isNotBlank
import app.campaigns.R
import app.coupon.nav.LocalOnFinish
import app.coupon.nav.getDeepLink
import app.coupon.nav.includeCoupon
import app.coupon.route.CouponRoute
import app.logging.Logger
import app.ui.component.NoticeBannerDefaults
import app.ui.modifier.navHostPadding
import app.ui.modifier.sheetLayoutPadding
import app.ui.setThemedContent
import app.user.usecase.GetActiveChannelIdUseCase
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.linecorp.renvizo.core.common.result.getOrThrow
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject

class CouponActivity : AppCompatActivity() {

    /**
     * Despite its name, this holds the injected GetActiveChannelIdUseCase, used only when the deep
     * link yields no channel id.
     */
    private val viewModel: GetActiveChannelIdUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is laid out edge to edge from here on.
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)

        val deepLink = intent.extras?.getDeepLink()
        // For example, a channelId of abc becomes ChannelId("abc"). A value failing isNotBlank is
        // still logged, then turned into null, so the fallback below runs.
        val channelIdFromDeepLink = deepLink
            ?.getQueryParameter("channelId")
            ?.also { Logger.d("✨ received channelId via deeplink = \"$it\"") }
            ?.let(::ChannelId)
            ?.takeIf { it.value.isNotBlank() }

        // Without a valid channel id in the deep link, the active channel is fetched synchronously
        val channelId = channelIdFromDeepLink ?: runBlocking { viewModel.getActiveChannelId().getOrThrow()!! }
        // This is true only when a deep link exists and its full string contains the
        // coupon_connect_deep_link resource. With no deep link, the comparison is null == true,
        // which is false.
        val couponConnectIntegrationEnabled = deepLink
            ?.toString()
            ?.contains(getString(R.string.coupon_connect_deep_link)) == true

        setThemedContent {
            val modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            // The navigator is remembered so that the one instance, bound to this sheet state,
            // survives recomposition. rememberNavController then registers it.
            val bottomSheetNavigator = remember {
                BottomSheetNavigator(
                    sheetState = modalBottomSheetState
                )
            }

            val navController = rememberNavController(bottomSheetNavigator)
            // The flag is saved across recreation, so the landing redirect below fires only once,
            // not again after a configuration change.
            val isLandingScreenLoaded = rememberSaveable { mutableStateOf(false) }

            LaunchedEffect(key1 = Unit, block = {
                if (couponConnectIntegrationEnabled && isLandingScreenLoaded.value.not()) {
                    delay(100)
                    // Pops the back stack up to and including the "root" destination, then pushes
                    // the landing route for the resolved channel.
                    navController.navigate(CouponRoute.CreateCouponLanding(channelId).defaultArguments) {
                        popUpTo("root") { inclusive = true }
                    }
                    isLandingScreenLoaded.value = true
                }
            })

            ModalBottomSheetLayout(
                bottomSheetNavigator = bottomSheetNavigator,
                modifier = Modifier.sheetLayoutPadding().fillMaxWidth(),
                sheetShape = NoticeBannerDefaults.padding,
                scrimColor = NoticeBannerDefaults.overlayColor,
            ) {
                // When the flag is set, screens receive a callback that finishes the activity.
                // Otherwise LocalOnFinish is null.
                CompositionLocalProvider(
                    LocalOnFinish provides if (couponConnectIntegrationEnabled) { { finish() } } else null
                ) {
                    NavHost(
                        navController = navController,
                        startDestination = "coupon",
                        modifier = Modifier.navHostPadding(),
                        enterTransition = enterFade(),
                        exitTransition = exitFade(),
                        popEnterTransition = enterSlide(),
                        popExitTransition = exitSlide(),
                    ) {
                        // Registers the coupon destinations with the resolved channel id and a
                        // lambda that finishes the activity.
                        includeCoupon(navController, channelId) {
                            finish()
                        }
                    }
                }
            }
        }
    }

    companion object
}
