/*
 * Registers the onboarding destinations: the main screen (also reachable by deep link), a
 * mobile-number info bottom sheet, the seller-verification OTP screen, the product-preview
 * category screen and the MyPayment verification form routes. Every view model comes from the
 * NavBackStackEntry helpers, which find the back stack entry for Main.route and scope the Koin
 * view model to it, so the main screen and its follow-up screens share state. The main entry
 * therefore has to be on the back stack before any follow-up route opens. createOnboardingActions
 * sends each verification callback to one of the two navigation lambdas.
 */
package onboarding3

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.onboarding.OnboardingViewModel
import app.onboarding.ProductPreviewViewModel
import app.onboarding.SellerVerificationViewModel
import com.linecorp.renvizo.core.model.account.ChannelId
import com.linecorp.renvizo.feature.mypayment.presentation.form.includeMyPaymentVerificationFormRoutes
import dialog3.MobileNumberInfoBottomSheetContent
import mypayment.form.VerificationActions
import mypayment.otp.MyPaymentOtpViewModel
import onboarding4.OnboardingScreen
import onboarding4.ProductPreviewCategoryScreen
import onboarding4.SelraDexScreen
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import com.google.accompanist.navigation.material.bottomSheet

/**
 * Creates a VerificationActions instance with all action handlers configured.
 *
 * @param navigateToMyShopHome Callback to navigate to the my shop home screen
 * @param navigateToAccountList Callback to navigate to the account list screen
 * @return Configured VerificationActions instance
 */
fun createOnboardingActions(
    navigateToMyShopHome: () -> Unit,
    navigateToAccountList: () -> Unit,
): VerificationActions = VerificationActions(
    { navigateToAccountList() }, // onNavigateBack
    { navigateToAccountList() }, // onNavigateHome
    navigateToAccountList, // onContinue
    navigateToAccountList, // onNavigateBackAfterSuccess
    navigateToMyShopHome, // onOpenShopAccount
    navigateToMyShopHome, // onUnlinkAccount
    navigateToMyShopHome, // onRetry
    navigateToMyShopHome, // onNavigateBackAfterExit
    navigateToMyShopHome, // onReLink
)

/**
 * channelId goes only into the MyPayment verification view model, and the two navigate lambdas
 * reach only OnboardingScreen and the verification actions.
 */
fun NavGraphBuilder.onboardingScreen(
    navController: NavHostController,
    channelId: String,
    navigateToMyShopHome: () -> Unit,
    navigateToAccountList: () -> Unit,
) {
    // Main onboarding screen
    composable(
        route = Main.route,
        deepLinks = listOf(
            navDeepLink { uriPattern = "linemyshop-fragment://app/onboarding" },
        ),
    ) { backStackEntry ->
        val onboardingViewModel = backStackEntry.getOnboardingViewModel(
            navController = navController,
        )
        // Inside this destination the helpers' getBackStackEntry(Main.route) lookup returns this
        // same entry, so the instances created here are the ones later screens receive.
        val sellerVerificationViewModel = backStackEntry.getSellerVerificationViewModel(
            navController = navController,
        )
        val productPreviewViewModel = backStackEntry.getProductPreviewViewModel(
            navController = navController,
        )
        // channelId is wrapped in ChannelId and passed as a Koin parameter, which matters only
        // when the view model is first created in the main entry's store.
        val myPaymentVerificationViewModel = backStackEntry.getMyPaymentVerificationViewModel(
            navController = navController,
            channelId = channelId,
        )

        OnboardingScreen(
            viewModel = onboardingViewModel,
            sellerVerificationViewModel = sellerVerificationViewModel,
            productPreviewViewModel = productPreviewViewModel,
            myPaymentVerificationViewModel = myPaymentVerificationViewModel,
            navController = navController,
            navigateToMyShopHome = navigateToMyShopHome,
            navigateToAccountList = navigateToAccountList,
        )
    }

    // Mobile number info bottom sheet
    bottomSheet(
        route = InfoRoute.MobileNumber.route,
    ) {
        MobileNumberInfoBottomSheetContent(
            navController = navController,
        )
    }

    // Seller verification screen - OTP
    composable(SellerVerificationRoute.Otp.route) { backStackEntry ->
        val sellerVerificationViewModel = backStackEntry.getSellerVerificationViewModel(
            navController = navController,
        )
        // Gets the same SellerVerificationViewModel as OnboardingScreen, because both come from
        // the main entry's store.
        SelraDexScreen(
            viewModel = sellerVerificationViewModel,
            navController = navController,
        )
    }

    // Product preview screen - Category
    composable(ProductPreviewRoute.Category.route) { backStackEntry ->
        val productPreviewViewModel = backStackEntry.getProductPreviewViewModel(
            navController = navController,
        )
        // onExit pops this destination, returning to whichever entry opened it;
        // navigationBarsPadding keeps content clear of the system navigation bar.
        ProductPreviewCategoryScreen(
            onExit = {
                navController.popBackStack()
            },
            modifier = Modifier
                .navigationBarsPadding(),
            viewModel = productPreviewViewModel,
        )
    }

    // MyPayment verification form routes
    includeMyPaymentVerificationFormRoutes(
        navController = navController,
        viewModel = { backStackEntry ->
            backStackEntry.getMyPaymentVerificationViewModel(navController, channelId)
        },
        otpViewModel = { backStackEntry ->
            backStackEntry.getMyPaymentOtpViewModel(navController)
        },
        actions = createOnboardingActions(
            navigateToMyShopHome = navigateToMyShopHome,
            navigateToAccountList = navigateToAccountList,
        ),
    )
}

// The view models below are owned by the onboarding graph's back stack entry,
// so every onboarding screen gets the same instance.

@Composable
fun NavBackStackEntry.getMyPaymentOtpViewModel(
    navController: NavHostController,
): MyPaymentOtpViewModel {
    // Keyed on the current entry, so the back stack lookup runs once per entry rather than on
    // every recomposition.
    val parentEntry = remember(this) {
        // getBackStackEntry throws IllegalArgumentException when no entry with Main.route is on
        // the back stack, so this works only while the main onboarding screen is the caller or
        // sits beneath it.
        navController.getBackStackEntry(Main.route)
    }
    // Using the main entry as owner puts the view model in its ViewModelStore, so it lives until
    // that entry is popped, not the calling one.
    return koinViewModel(viewModelStoreOwner = parentEntry)
}

@Composable
fun NavBackStackEntry.getMyPaymentVerificationViewModel(
    navController: NavHostController,
    channelId: String,
): MyPaymentVerificationViewModel {
    val parentEntry = remember(this) {
        navController.getBackStackEntry(Main.route)
    }
    // The parameter lambda is used only when a new instance is created; a later call with a
    // different channelId gets the existing view model built with the first value.
    return koinViewModel(viewModelStoreOwner = parentEntry) { parametersOf(ChannelId(channelId)) }
}

@Composable
fun NavBackStackEntry.getOnboardingViewModel(
    navController: NavHostController,
): OnboardingViewModel {
    val parentEntry = remember(this) {
        navController.getBackStackEntry(Main.route)
    }
    return koinViewModel(viewModelStoreOwner = parentEntry)
}

@Composable
internal fun NavBackStackEntry.getProductPreviewViewModel(
    navController: NavHostController,
): ProductPreviewViewModel {
    val parentEntry = remember(this) {
        navController.getBackStackEntry(Main.route)
    }
    // Shared by OnboardingScreen and ProductPreviewCategoryScreen through the main entry's store.
    return koinViewModel(viewModelStoreOwner = parentEntry)
}

@Composable
internal fun NavBackStackEntry.getSellerVerificationViewModel(
    navController: NavHostController,
): SellerVerificationViewModel {
    val parentEntry = remember(this) {
        navController.getBackStackEntry(Main.route)
    }
    // Shared by OnboardingScreen and SelraDexScreen through the main entry's store.
    return koinViewModel(viewModelStoreOwner = parentEntry)
}
