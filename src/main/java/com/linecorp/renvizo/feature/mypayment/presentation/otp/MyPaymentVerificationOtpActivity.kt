/*
 * Hosts the MyPayment OTP verification flow in one activity. onCreate first resolves a channel id,
 * then sets Compose content in which a NavHost that can show bottom sheets starts at the OTP
 * phone-number route and registers the verification form routes. Those routes get both view models
 * through lambdas scoped to this activity, so every destination shares one instance of each. Their
 * outcome callbacks either finish the activity or call navigateToMyShopHome.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.otp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import theme.setThemedContent
import account.isNotBlank
import navigation.navigateToMyShopHome
import com.linecorp.renvizo.core.common.result.getOrThrow
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.feature.mypayment.presentation.form.VerificationScreens
import com.linecorp.renvizo.feature.mypayment.presentation.form.includeMyPaymentVerificationFormRoutes
import mypayment.form.VerificationActions
import app.mypayment.precheck.MyPaymentVerificationViewModel
import mypayment.otp.MyPaymentOtpViewModel
import app.user.usecase.GetActiveChannelIdUseCase
import insets.insetsPadding
import sheet.BottomSheetStyle
import transition.defaultEnterTransition
import transition.defaultExitTransition
import transition.defaultPopEnterTransition
import transition.defaultPopExitTransition
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * MyPayment認証（OTP） Activity。
 *
 * `channelId` は Intent から取得し、無い場合や無効な場合は [GetActiveChannelIdUseCase] で取得する。
 */
public class MyPaymentVerificationOtpActivity : AppCompatActivity() {

    /**
     * Koin injects this use case lazily on first access, which happens only when the intent
     * carries no usable channel id.
     */
    private val viewModel: GetActiveChannelIdUseCase by inject()

    /**
     * Scoping to the activity rather than to a back-stack entry gives every destination the same
     * MyPaymentVerificationViewModel; the ChannelId parameter only matters when Koin first creates
     * the instance.
     */
    @Composable
    private fun getMyPaymentVerificationViewModel(channelId: String): MyPaymentVerificationViewModel =
        koinViewModel<MyPaymentVerificationViewModel>(viewModelStoreOwner = this) {
            parametersOf(ChannelId(channelId))
        }

    /**
     * Activity-scoped like the verification view model, so OTP state is shared across
     * destinations; it takes no creation parameters.
     */
    @Composable
    private fun getMyPaymentOtpViewModel(): MyPaymentOtpViewModel =
        koinViewModel<MyPaymentOtpViewModel>(viewModelStoreOwner = this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars; the sheet layout below adds the spacing
        // back through insetsPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // A missing extras bundle, a missing key or a blank string all give null here, so an extra
        // of "  " is treated like no extra at all.
        val channelFromIntent = intent.extras
            ?.getString(EXTRA_CHANNEL_ID)
            ?.let { ChannelId(value = it) }
            ?.takeIf { it.value.isNotBlank() }
            ?.value

        // The fallback holds onCreate inside runBlocking until the use case returns, and the
        // non-null assertion makes a null active channel throw before any content is set.
        val channelId =
            channelFromIntent
                ?: runBlocking { viewModel.getActiveChannelId().getOrThrow()!! }.value

        setThemedContent {
            val bottomSheetNavigator = rememberBottomSheetNavigator()
            val navController = rememberNavController(bottomSheetNavigator)

            ModalBottomSheetLayout(
                bottomSheetNavigator = bottomSheetNavigator,
                modifier = Modifier.insetsPadding().fillMaxSize(),
                sheetShape = BottomSheetStyle.shape,
                scrimColor = BottomSheetStyle.scrimColor,
            ) {
                // The start route carries the resolved channel id, so the first screen and the
                // verification view model work with the same channel.
                val launchRoute = VerificationScreens.OtpPhoneNumber(
                    channelId = ChannelId(channelId),
                ).route

                NavHost(
                    navController = navController,
                    startDestination = launchRoute,
                    enterTransition = defaultEnterTransition,
                    popEnterTransition = defaultPopEnterTransition,
                    exitTransition = defaultExitTransition,
                    popExitTransition = defaultPopExitTransition,
                ) {
                    includeMyPaymentVerificationFormRoutes(
                        navController = navController,
                        viewModel = {
                            getMyPaymentVerificationViewModel(channelId)
                        },
                        otpViewModel = {
                            getMyPaymentOtpViewModel()
                        },
                        actions = VerificationActions(
                            onFormInitException = { navigateToMyShopHome() },
                            onLeave = { finish() },
                            onMaintenanceAck = this@MyPaymentVerificationOtpActivity::navigateToMyShopHome,
                            onUnauthorizedNoticeAck = this@MyPaymentVerificationOtpActivity::navigateToMyShopHome,
                            onSubmissionSuccess = this@MyPaymentVerificationOtpActivity::navigateToMyShopHome,
                            onSubmissionSuccessWithInstantApproval = { finish() },
                            onSubmissionSuccessWithError = this@MyPaymentVerificationOtpActivity::navigateToMyShopHome,
                            onOtpVerificationComplete = { finish() },
                            onOtpVerificationCancel = this@MyPaymentVerificationOtpActivity::navigateToMyShopHome,
                        ),
                    )
                }
            }
        }
    }

    public companion object {
        /**
         * Intent extra key read in onCreate; callers pass the channel id string under it.
         */
        public const val EXTRA_CHANNEL_ID: String = "channelId"
    }
}
