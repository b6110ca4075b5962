/*
 * Runs the shipment printing flow inside one fragment whose whole UI is a Compose navigation
 * graph: a paged list, a search screen, a print preview, two barcode dialogs and a notice bottom
 * sheet. Every destination shares one view model, whose flows are collected once at the top of the
 * composition and handed down. Printing goes from the list, possibly through the notice sheet and
 * shop-info check, then through barcode generation or its failure dialog, and ends at the print
 * preview keyed by comma-joined order numbers. System back is swallowed, so leaving happens only
 * through the in-screen back actions.
 */
package com.linecorp.renvizo.feature.shipment

import analytics.AnalyticsEvent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgument
import androidx.paging.compose.collectAsLazyPagingItems
import barcode.GenerateBarcodeFailedDialogContent
import barcode.GeneratingBarcodeInProgressDialogContent
import barcode.thaiPostApiNoticeBottomSheetContent
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.linecorp.renvizo.common.base.presentation.BaseFragment
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.core.common.result.isLoading
import app.ui.component.NoticeBannerDefaults
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.res.ext.SearchScreen
import shipmentlist.R
import app.shipment.ShipmentListScreen
import com.linecorp.oaplus.feature.shipment.ShipmentRoute
import app.shipment.ShipmentViewModel
import theme.setThemedContent
import app.melvania.thermal.ThermalPrinterPreviewScreen
import tracking.screenViewingEffect
import tracking.trackerLocal
import transition.defaultEnterTransition
import transition.defaultExitTransition

class ShipmentFragment : BaseFragment() {
    // The view is built with Compose, so there is no XML layout.
    override val layout: Int
        get() = -1

    override fun hideActionBar(): Boolean = true

    /**
     * Resolved through Koin's fragment-scoped viewModel(), so the list, search, dialogs and sheet
     * all act on this one instance and its selection and search state.
     */
    private val viewModel: ShipmentViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // After the base setup, an empty callback tied to this fragment's lifecycle consumes every
        // system back press while the fragment is started, so only the navigateBack helper below
        // can leave the screen.
        super.onCreate(savedInstanceState)

        // To disable back button press.
        requireActivity().onBackPressedDispatcher.addCallback(this) {}
    }

    /**
     * The bare ComposeView returned here is what onViewCreated casts back to set content;
     * returning any other view type would make that cast fail.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(inflater.context)

    /**
     * The opt-in is required by the accompanist bottom sheet navigator and bottomSheet destination
     * used below.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setThemedContent {
            // The bottom sheet navigator must be registered with the nav controller and also given
            // to ModalBottomSheetLayout, otherwise bottomSheet destinations cannot be shown.
            val bottomSheetNavigator = rememberBottomSheetNavigator()
            val navController = rememberNavController(bottomSheetNavigator)
            val searchQuery by viewModel.searchQueryFlow.collectAsState()
            val recentSearches by viewModel.recentSearchesFlow.collectAsState()
            val barcodeResults by viewModel.barcodeResultsFlow.collectAsState()
            val shopInfoErrors by viewModel.shopInfoErrorsFlow.collectAsState()
            // The paging items handle is kept here so the print preview can call refresh() on the
            // same list after printing.
            val shipments = viewModel.shipmentsFlowState.collectAsLazyPagingItems()
            val shopInfoApiResult by viewModel.shopInfoFlow.collectResultAsState()
            // The tracker can be null, so every analytics call below goes through a safe call and
            // is skipped when there is no tracker.
            val tracker = trackerLocal.current

            // Opens the print preview for the shipments selected to print.
            fun navigateToPrint() {
                // The selection is read at call time, so the route reflects what is selected now;
                // with nothing selected no navigation happens. Example: order numbers A1 and B2
                // give the print preview route followed by "/A1,B2".
                val selectedShipments = viewModel.getSelectedShipmentsToPrint()
                if (selectedShipments.isNotEmpty()) {
                    val orderNos = selectedShipments.joinToString(",") { it.orderNo }
                    navController.navigate(ShipmentRoute.PrintPreviewRoute.route + "/" + orderNos)
                }
            }

            // Pops the inner back stack, or leaves this fragment when there is nothing left to pop.
            fun navigateBack() {
                // NavController.popBackStack returns false when only the start destination is
                // left, and then the fragment itself is popped from the outer navigation graph.
                if (!navController.popBackStack()) {
                    findNavController().popBackStack()
                }
            }

            // Hosts every destination, so bottom sheet routes slide over the nav host with the
            // notice banner's shape and scrim color.
            ModalBottomSheetLayout(
                bottomSheetNavigator = bottomSheetNavigator,
                modifier = Modifier.fillMaxSize(),
                sheetShape = NoticeBannerDefaults.sheetShape,
                scrimColor = NoticeBannerDefaults.overlayColor
            ) {
                NavHost(
                    navController = navController,
                    startDestination = ShipmentRoute.ListRoute.route,
                    enterTransition = defaultEnterTransition,
                    exitTransition = defaultExitTransition,
                ) {
                    composable(ShipmentRoute.ListRoute.route) {
                        // On back, a blank query leaves the screen and a non-blank one is cleared
                        // first. Example: with query "abc", the first back resets it to "" and the
                        // second back leaves. Both alert callbacks open search with the current
                        // query URI-encoded as its argument.
                        ShipmentListScreen(
                            viewModel = viewModel,
                            shipments = shipments,
                            onBackClick = {
                                if (searchQuery.isBlank()) {
                                    navigateBack()
                                } else {
                                    viewModel.onSearchQueryChanged("")
                                }
                            },
                            onSearchQueryClick = {
                                navController.navigate(ShipmentRoute.ListSearchRoute.route)
                            },
                            onPrintClick = {
                                if (viewModel.hasPrintableShipments()) {
                                    // Shipments the view model reports as printable go through the
                                    // notice sheet, which leads to barcode generation, and
                                    // otherwise the preview opens directly.
                                    navController.navigate(ShipmentRoute.ThaiPostApiNoticeRoute.route)
                                } else {
                                    navigateToPrint()
                                }
                            },
                            onAlertBadgeClick = {
                                navController.navigate(ShipmentRoute.ListSearchRoute.route + "?searchQuery=${Uri.encode(searchQuery)}")
                            },
                            onAlertErrorClick = {
                                navController.navigate(ShipmentRoute.ListSearchRoute.route + "?searchQuery=${Uri.encode(searchQuery)}")
                            }
                        )
                    }
                    // The query argument is optional, so the plain search route used by
                    // onSearchQueryClick also matches and the screen falls back to "". Picking a
                    // recent or suggested search first pops back to the list, then applies the
                    // query and records it as a recent search.
                    composable(
                        route = ShipmentRoute.ListSearchRoute.route + "?searchQuery={searchQuery}",
                        arguments = listOf(
                            navArgument("searchQuery") {
                                type = NavType.StringType
                                defaultValue = ""
                                nullable = true
                            }
                        )
                    ) { backStackEntry ->
                        SearchScreen(
                            title = stringResource(R.string.shipment_search_title),
                            recentSearches = recentSearches,
                            searchQuery = backStackEntry.arguments?.getString("searchQuery") ?: "",
                            onBackButtonClick = { navigateBack() },
                            onResetAllClick = { viewModel.clearRecentSearches() },
                            onSearchRecentSearchItem = { query ->
                                navigateBack()
                                viewModel.onSearchQueryChanged(query)
                                viewModel.updateRecentSearch(query)
                            },
                            onSuggestedSearchKeyClick = { query ->
                                navigateBack()
                                viewModel.onSearchQueryChanged(query)
                                viewModel.updateRecentSearch(query)
                            },
                        )
                    }
                    // The orderNo segment carries the whole comma-joined list built by
                    // navigateToPrint, not a single order number.
                    composable(
                        route = ShipmentRoute.PrintPreviewRoute.route + "/{orderNo}",
                        arguments = listOf(
                            navArgument("orderNo") {
                                type = NavType.StringType
                            }
                        )
                    ) {
                        // Finishing does not leave the preview; it only reloads the paged list and
                        // the view model's selection so printed shipments are reflected when the
                        // user returns.
                        ThermalPrinterPreviewScreen(
                            onBackClick = {
                                navigateBack()
                            },
                            onFinishClick = {
                                shipments.refresh()
                                viewModel.refreshSelectedShipments()
                            }
                        )
                    }
                    // Back press and outside taps cannot dismiss this dialog, so it is closed only
                    // by the results effect below.
                    dialog(
                        route = ShipmentRoute.GenerateBarcodeRoute.route,
                        dialogProperties = DialogProperties(
                            dismissOnBackPress = false,
                            dismissOnClickOutside = false
                        )
                    ) {
                        // Keyed on Unit, generation starts once each time this dialog enters
                        // composition, not on every recomposition.
                        LaunchedEffect(Unit) {
                            viewModel.onGenerateBarcodes()
                        }
                        // This effect restarts each time the results map changes and acts only
                        // once the map is non-empty and no entry is still loading. Example: with
                        // one entry loading and one done it returns; once both are done it moves
                        // on.
                        LaunchedEffect(barcodeResults) {
                            if (barcodeResults.isNotEmpty()) {
                                if (barcodeResults.values.any { it.isLoading() }) {
                                    return@LaunchedEffect
                                }

                                // Any shop info error swaps this dialog for the failure dialog;
                                // popping first keeps the generating dialog from staying
                                // underneath.
                                if (shopInfoErrors.isNotEmpty()) {
                                    navController.popBackStack()
                                    navController.navigate(
                                        ShipmentRoute.GenerateBarcodeRoute.route + "/failed"
                                    )
                                } else {
                                    // Without errors the dialog is popped before the preview
                                    // opens, so back from the preview returns to the list.
                                    navController.popBackStack()
                                    navigateToPrint()
                                }
                            }
                        }
                        // Nothing is drawn, not even the screen-view tracking, until results
                        // exist, which covers the moment before generation has produced any entry.
                        if (barcodeResults.isNotEmpty()) {
                            screenViewingEffect("print_parcel/gen_tracking_no_popup")

                            GeneratingBarcodeInProgressDialogContent(
                                barcodeResults = barcodeResults
                            )
                        }
                    }
                    // The failure dialog offers to continue only while some shipments are still
                    // selected to print. Each action sends a tracking event labelled
                    // account_settings, continue_to_print, ok or cancel. Opening settings goes
                    // through the fragment's outer nav controller, using a deep link read from
                    // string resources.
                    dialog(route = ShipmentRoute.GenerateBarcodeRoute.route + "/failed") {
                        GenerateBarcodeFailedDialogContent(
                            shopInfoErrors = shopInfoErrors,
                            continueable = viewModel.getSelectedShipmentsToPrint().isNotEmpty(),
                            onSettingsClick = {
                                tracker?.track(
                                    AnalyticsEvent.of(
                                        "print_parcel/gen_tracking_no_error_popup",
                                        "account_settings"
                                    )
                                )
                                val uri = Uri.parse(
                                    getString(R.string.account_settings_deeplink)
                                )
                                findNavController().navigate(
                                    NavDeepLinkRequest.Builder.fromUri(uri).build()
                                )
                            },
                            onSnackBarActionClick = { continueToPrint ->
                                tracker?.track(
                                    AnalyticsEvent.of(
                                        "print_parcel/gen_tracking_no_error_popup",
                                        if (continueToPrint) "continue_to_print" else "ok"
                                    )
                                )
                                if (continueToPrint) {
                                    // Continuing opens the preview with whatever selection remains
                                    // after the failures.
                                    navigateToPrint()
                                } else {
                                    // Declining or dismissing pops this dialog and returns to the
                                    // previous destination.
                                    navigateBack()
                                }
                            },
                            onSnackBarDismissed = {
                                tracker?.track(
                                    AnalyticsEvent.of(
                                        "print_parcel/gen_tracking_no_error_popup",
                                        "cancel"
                                    )
                                )
                                navigateBack()
                            }
                        )
                    }
                    // Saving closes the sheet first, so the next destination replaces it rather
                    // than stacking above it, and then checks the latest collected shop info
                    // result.
                    bottomSheet(route = ShipmentRoute.ThaiPostApiNoticeRoute.route) {
                        thaiPostApiNoticeBottomSheetContent(
                            onSaveChanges = {
                                navController.popBackStack()

                                val shopInfoValid =
                                    viewModel.validateShopInfo(shopInfoApiResult)
                                if (!shopInfoValid) {
                                    // Invalid shop info goes straight to the failure dialog and
                                    // never starts barcode generation.
                                    navController.navigate(
                                        route = ShipmentRoute.GenerateBarcodeRoute.route
                                                + "/failed"
                                    )
                                } else {
                                    // Marking barcodes as loading before opening the generating
                                    // dialog stops its results effect from seeing a finished state
                                    // left from an earlier run.
                                    viewModel.setBarcodeLoading()
                                    navController.navigate(
                                        route = ShipmentRoute.GenerateBarcodeRoute.route
                                    )
                                }
                            },
                            onBackButtonClicked = {
                                navController.popBackStack()
                            }
                        )
                    }
                }
            }
        }
    }
}
