/*
 * Registers two navigation destinations for OTP verification, phone-number entry and PIN-code
 * entry, both keyed by a channelId path argument. Each destination builds its view model from its
 * own back stack entry through the supplied factory, then provides a bring-into-view manager
 * through BringIntoViewManagerLocal before drawing the screen. The actions object supplies the
 * cancel and completion callbacks.
 */
package app.mypayment.verification

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import bringintoview.BringIntoViewManagerLocal
import bringintoview.rememberBringIntoViewManager
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import mypayment.form.VerificationActions
import mypayment.otp.MyPaymentOtpViewModel

public fun NavGraphBuilder.includeMyPaymentOtpRoutes(
  viewModel: @Composable NavBackStackEntry.() -> MyPaymentOtpViewModel,
  navController: NavController,
  actions: VerificationActions,
) {
  // The route starts with a {channelId} segment, declared by
  // VerificationScreens.channelIdArgument, so navigating here needs a concrete channel id in that
  // segment.
  composable(
    route = "{channelId}/mypayment/verification/otp/phone-number",
    arguments = VerificationScreens.channelIdArgument,
  ) { navBackEntry ->
    val screenViewModel = viewModel(navBackEntry)
    // The manager is provided inside each destination, so the two screens do not share one.
    CompositionLocalProvider(
      BringIntoViewManagerLocal provides rememberBringIntoViewManager()
    ) {
      OtpPhoneNumberScreen(
        viewModel = screenViewModel,
        navController = navController,
        onExit = actions.onOtpVerificationCancel)
    }
  }

  // This route is wired the same way as the phone-number route; the completion callback is passed
  // here.
  composable(
    route = "{channelId}/mypayment/verification/otp/pin-code",
    arguments = VerificationScreens.channelIdArgument,
  ) { navBackEntry ->
    val screenViewModel = viewModel(navBackEntry)
    CompositionLocalProvider(
      BringIntoViewManagerLocal provides rememberBringIntoViewManager()
    ) {
      OtpPinCodeScreen(
        viewModel = screenViewModel,
        navController = navController,
        navigateToMyShopHome = actions.onOtpVerificationComplete)
    }
  }
}
