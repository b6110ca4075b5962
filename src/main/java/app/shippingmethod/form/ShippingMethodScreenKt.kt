/*
 * Hosts the shipping-method flow in one navigation graph and sends an incoming intent to the right
 * first page. ShippingMethodScreen builds the NavController over a bottom sheet navigator. It
 * collects the view model's shipping methods, companies and form data and hands them to the
 * routes. DeepLinkNavigationEffect runs inside the same layout and drives that controller after it
 * checks the shop's payment status or shop info. Dialog routes change the shared form state
 * through the view model and then pop themselves, while runIfAllowed chooses between going up and
 * calling the host's close callback.
 */
package app.shippingmethod.form

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.ui.component.LeaveWithoutSaveDialogContent
import shipping.method.ui.ConfirmDisableCodDialogContent
import shipping.method.ui.CannotEditPickupLocationDialogContent
import shipping.method.ui.DeleteShippingMethodDialogContent
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import com.linecorp.renvizo.core.common.result.collectAsRefreshableResult
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.getOrNull
import app.ui.component.NoticeBannerDefaults
import kotlinx.coroutines.flow.firstOrNull
import locale.currentLocale
import app.locale.AppLocale
import shopstatus.GetMyPaymentShopStatusUseCase
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import geolocation.picker.ShippingFormStrings
import geolocation.picker.ShippingMethodViewModel
import geolocation.picker.ShippingRoute
import app.shop.GetShopInfoUseCase
import tracking.LocalTrackingDataProvider
import transition.defaultEnterTransition
import transition.defaultExitTransition
import transition.defaultPopEnterTransition
import transition.defaultPopExitTransition

/**
 * Picks a destination from the intent's URI path. A path matching the register link is routed by
 * payment status, a path matching the update-shop-info link is routed by shop info, and anything
 * else goes to handleDeepLink. The effect is keyed on intent, so it runs again only when a
 * different intent arrives.
 */
@Composable
private fun DeepLinkNavigationEffect(
    intent: Intent?,
    navController: NavController
) {
    val context = LocalContext.current

    // Both use cases are resolved during composition, because Koin's composable get() cannot be
    // called inside the LaunchedEffect coroutine.
    val shopStatusUseCase: GetMyPaymentShopStatusUseCase = get()
    val shopInfoUseCase: GetShopInfoUseCase = get()

    LaunchedEffect(intent) {
        // Only the last path segment of each configured link is compared, so scheme, host and
        // earlier segments are ignored: an intent matches if that segment appears anywhere in its
        // path. last() requires each configured link to have at least one path segment.
        val registerDeepLinkUri = Uri.parse(context.getString(ShippingFormStrings.registerDeepLink))
        val updateShopInfoDeepLinkUri = Uri.parse(context.getString(ShippingFormStrings.updateShopInfoDeepLink))

        // Null when the intent or its data is null; both contains checks then fail and the else
        // branch runs, where intent?.let skips everything for a null intent.
        val pathSegments = intent?.data?.pathSegments

        when {
            // This check comes first, so a path holding both configured segments is handled as a
            // register link.
            pathSegments?.contains(registerDeepLinkUri.pathSegments.last()) == true -> {
                // The call suspends inside the effect; if the screen leaves composition or the
                // intent changes first, the coroutine is cancelled and nothing is navigated.
                val result = shopStatusUseCase.invoke()

                val status = result.getOrNull()
                val paymentStatus = status?.latestMyPaymentPaymentStatus

                // A pending action outranks an active shop; an inactive, failed or null status falls
                // through to MyPaymentRequired.
                when {
                    paymentStatus?.requiresAction() == true -> {
                        navController.navigate(
                            route = ShippingRoute.MyPaymentPending.buildRoute(
                                entryPoint = "feature_discovery_lm"
                            )
                        )
                    }

                    // Reached only when no payment action is pending and the shop is active, and
                    // only this case opens Create with "lineman".
                    status?.isActive == true -> {
                        navController.navigate(
                            route = ShippingRoute.Create.buildRoute(
                                registerMethod = "lineman"
                            )
                        )
                    }

                    else -> {
                        navController.navigate(
                            route = ShippingRoute.MyPaymentRequired.buildRoute(
                                entryPoint = "feature_discovery_lm"
                            )
                        )
                    }
                }
            }

            pathSegments?.contains(updateShopInfoDeepLinkUri.pathSegments.last()) == true -> {
                // firstOrNull takes only the first emission and stops collecting; an empty flow
                // yields null, which is handled the same as a failed result.
                val result = shopInfoUseCase.invoke().firstOrNull()

                val shopInfo = result?.getOrNull()
                // Missing or failed shop info opens Create with no register method, not the
                // update-address popup.
                if (shopInfo == null) {
                    navController.navigate(
                        ShippingRoute.Create.buildRoute()
                    )
                    return@LaunchedEffect
                }

                val branch = shopInfo.branch
                // A null, empty or whitespace-only address opens UpdateShopInfoRequired and
                // returns, so the value is only ever "thai-post-api" when Create is reached.
                val peculiarRegisterMethod = if (branch.address.isNullOrBlank()) {
                    navController.navigate(
                        route = ShippingRoute.UpdateShopInfoRequired.route
                    )
                    return@LaunchedEffect
                } else {
                    "thai-post-api"
                }

                navController.navigate(
                    ShippingRoute.Create.buildRoute(
                        registerMethod = peculiarRegisterMethod
                    )
                )
            }

            else -> intent?.let {
                val onBoardingShopDeepLink = context.getString(ShippingFormStrings.onBoardingShopDeepLink)
                // Compares the whole URI string exactly, unlike the segment matching above, so any
                // extra query parameter or trailing slash makes this false.
                val isOnBoardingShopDeepLink = it.data?.toString() == onBoardingShopDeepLink
                // currentDestination is null before the graph has a destination; the check is then
                // false and handleDeepLink runs.
                val isShippingListingPage =
                    navController.currentDestination?.route ==
                            ShippingRoute.Listing.route

                when {
                    // Already on the listing page, so the on-boarding deep link needs no navigation.
                    isShippingListingPage && isOnBoardingShopDeepLink -> Unit

                    else -> {
                        // handleDeepLink matches the intent against deep links declared on the
                        // graph's destinations; its Boolean result is ignored here.
                        navController.handleDeepLink(intent)
                    }
                }
            }
        }
    }
}

/**
 * Entry composable of the flow. The same modifier is applied to both the sheet layout and the
 * NavHost, and onBoardingSuccess, onClose and onUpdateShopRequired are passed down to the routes
 * that end or leave the flow.
 */
@OptIn(ExperimentalMaterialNavigationApi::class)
@Composable
fun ShippingMethodScreen(
    modifier: Modifier = Modifier,
    intent: Intent? = null,
    viewModel: ShippingMethodViewModel = koinViewModel(),
    model: AppNoticeSchedulerViewModel = koinViewModel(),
    onBoardingSuccess: () -> Unit,
    onClose: () -> Unit,
    onUpdateShopRequired: () -> Unit
) {
    val context = LocalContext.current
    val currentLocale = AppLocale.currentLocale()
    // The bottom sheet navigator is given to both the controller and ModalBottomSheetLayout, so
    // both work from the same sheet state.
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    val navController = rememberNavController(bottomSheetNavigator)

    // Collected once, outside NavHost, so the listing keeps the same result across route changes;
    // the Create route collects companies and form data again on its own.
    val shippingMethodsResult = viewModel.shippingMethods.collectAsRefreshableResult()
    val companiesResult by viewModel.shippingCompanies.collectAsResultState()
    val formData by viewModel.formData.collectAsState()
    val recordSettingsEvent = LocalTrackingDataProvider.current
    val tracker = tracking.trackerLocal.current

    ModalBottomSheetLayout(
        bottomSheetNavigator = bottomSheetNavigator,
        modifier = modifier.fillMaxSize(),
        sheetShape = NoticeBannerDefaults.sheetShape,
        scrimColor = NoticeBannerDefaults.scrimColor
    ) {
        DeepLinkNavigationEffect(
            intent = intent,
            navController = navController
        )

        NavHost(
            navController = navController,
            startDestination = ShippingRoute.Listing.route,
            modifier = modifier,
            enterTransition = defaultEnterTransition(),
            popEnterTransition = defaultPopEnterTransition(),
            exitTransition = defaultExitTransition(),
            popExitTransition = defaultPopExitTransition()
        ) {
            composable(route = ShippingRoute.Listing.route) {
                // Keyed on Unit, so this runs each time the listing enters composition, including
                // on return from a form, and clears form state left by an earlier edit.
                LaunchedEffect(Unit) {
                    viewModel.resetFormState()
                }

                ShippingMethodListingScreen(
                    context = context,
                    navController = navController,
                    shippingMethodsResult = shippingMethodsResult,
                    companiesResult = companiesResult,
                    formData = formData,
                    model = model,
                    viewModel = viewModel,
                    currentLocale = currentLocale,
                    recordSettingsEvent = recordSettingsEvent,
                    onBoardingSuccess = onBoardingSuccess,
                    onUpdateShopRequired = onUpdateShopRequired,
                    onReload = { viewModel.shippingMethods.emit() },
                    onClose = { navController.runIfAllowed(onClose = onClose) }
                )
            }
            // Back from Create goes up to the listing, and saving reports onBoardingSuccess to the
            // host.
            composable(route = ShippingRoute.Create.route, arguments = ShippingRoute.Create.arguments(context)) { entry ->
                ShippingMethodListRoute(
                    shippingMethodsResult, navController, viewModel, onBack = { navController.runIfAllowed(onClose = onClose) },
                    companyResult = viewModel.shippingCompanies.collectAsResultState(), locale = currentLocale,
                    selectedMethod = viewModel.formData.collectAsState(), onSave = onBoardingSuccess,
                ).RenderContent(this, entry)
            }
            composable(route = ShippingRoute.Companies.route) { entry ->
                ShippingCompanyRoute(navController, viewModel).RenderContent(this, entry)
            }
            composable(route = ShippingRoute.Edit.route, arguments = ShippingRoute.Edit.arguments(context)) { entry ->
                ShippingDetailRoute(navController, viewModel).RenderContent(this, entry)
            }
            composable(route = ShippingRoute.CustomWeightRange.route) { entry ->
                ShippingFormTypeRoute(navController, viewModel).RenderContent(this, entry)
            }
            composable(route = ShippingRoute.Map.route) { entry ->
                PickupLocationRoute(viewModel.formData.collectAsState(), viewModel, navController).RenderContent(this, entry)
            }
            dialog(route = ShippingRoute.CannotEditPickupLocation.route) {
                CannotEditPickupLocationDialogContent(onConfirm = { navController.popBackStack() })
            }
            dialog(route = ShippingRoute.ConfirmDisableCod.route) {
                ConfirmDisableCodDialogContent(
                    onCancel = { navController.popBackStack() },
                    onEnable = {
                        viewModel.setFormData(viewModel.formData.value.copy(isCashOnDelivery = false))
                        navController.popBackStack()
                    },
                )
            }
            dialog(route = ShippingRoute.ConfirmDelete.route) {
                DeleteShippingMethodDialogContent(
                    onCancel = { navController.popBackStack() },
                    onConfirm = {
                        viewModel.deleteShippingMethod()
                        navController.popBackStack()
                    },
                )
            }
            dialog(route = ShippingRoute.LeaveWithoutSave.route) {
                LeaveWithoutSaveDialogContent(
                    // Leaves the form under the dialog too: back to the list.
                    onConfirmLeave = { navController.popBackStack(ShippingRoute.Listing.route, false) },
                    onCancel = { navController.popBackStack() },
                )
            }
            // MyPayment's popups for a company that needs it, and the shop's missing address for Thai Post's API.
            dialog(route = ShippingRoute.MyPaymentPending.route) { PopupNavContent(tracker, navController)(it, currentComposer, 0) }
            dialog(route = ShippingRoute.MyPaymentRequired.route) { RegistrationNavContent(tracker, navController)(it, currentComposer, 0) }
            dialog(route = ShippingRoute.UpdateShopInfoRequired.route) {
                // Choosing later hands control to the host's onUpdateShopRequired.
                UpdateAddressPopupHost.render(tracker, navController, onLater = onUpdateShopRequired)
            }
        }
    }
}

// Navigates up; closes the screen when closing is forced or there is nothing to go back to.
private fun NavHostController.runIfAllowed(
    onClose: () -> Unit,
    forceClose: Boolean = false
) {
    // With a back stack of Listing then Create, navigateUp pops to Listing and returns true, so
    // onClose is skipped; on Listing alone it returns false and onClose runs. A forceClose of true
    // skips navigateUp entirely.
    when {
        !forceClose && navigateUp() -> Unit
        else -> onClose()
    }
}
