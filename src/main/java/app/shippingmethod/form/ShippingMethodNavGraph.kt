/*
 * Builds the shipping-method part of a Compose navigation graph by binding each ShippingRoute to
 * the composable that renders it. ShippingMethodNavGraph holds one view model, one nav controller,
 * result and form state holders, and the callbacks. It passes these same instances to every
 * destination, so all screens and dialogs read and change one shared state. Moving between
 * destinations goes through navController, and each dialog closes by popping the back stack.
 * registerRoutes must run inside the NavHost builder before any of these routes is navigated to.
 */
package app.shippingmethod.form

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingCompany
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethod
import com.linecorp.renvizo.core.model.data.settings.shop.shipping_method.ShippingMethodFormData
import app.ui.component.LeaveWithoutSaveDialogContent
import shippingdialogs.CannotEditPickupLocationDialogContent
import shippingdialogs.DeleteShippingMethodDialog
import geolocation.picker.ShippingMethodViewModel
import geolocation.picker.ShippingRoute
import java.util.Locale
import com.google.accompanist.navigation.material.bottomSheet

/**
 * Holds dependencies that registerRoutes hands out unchanged to each destination. formDataState
 * and shippingCompaniesResult are passed on as State holders and are not read here, so each
 * destination reads their current values itself. onBack, onClose and onDismiss let destinations
 * leave the graph through the host.
 */
class ShippingMethodNavGraph(
    private val context: Context,
    private val navController: NavHostController,
    private val shippingMethodsResult: Pair<Result<List<ShippingMethod>>, Result<List<ShippingMethod>>>,
    private val appNoticeSchedulerViewModel: AppNoticeSchedulerViewModel,
    private val viewModel: ShippingMethodViewModel,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val shippingCompaniesResult: State<Result<List<ShippingCompany>>>,
    private val locale: Locale,
    private val formDataState: State<ShippingMethodFormData>,
    private val analyticsTracker: AnalyticsTracker?,
    private val onDismiss: () -> Unit,
) {

    /**
     * Adds six screen destinations, nine dialog destinations and one bottom sheet to the given
     * builder. Every lambda captures this class's fields, so all destinations built from one
     * instance share the same view model and controller.
     */
    fun registerRoutes(navGraphBuilder: NavGraphBuilder) {
        with(navGraphBuilder) {
            // The Listing route builds its deep links from context, so a matching link can open
            // the list directly.
            composable(
                route = ShippingRoute.Listing.route,
                deepLinks = ShippingRoute.Listing.deepLinks(context),
            ) {
                ShippingMethodNavContent(
                    shippingMethodResults = shippingMethodsResult,
                    appNoticeSchedulerViewModel = appNoticeSchedulerViewModel,
                    viewModel = viewModel,
                    onBack = onBack,
                    navController = navController,
                )
            }
            // The Create route takes declared arguments and deep links. It is the only screen that
            // gets both the companies result and onClose.
            composable(
                route = ShippingRoute.Create.route,
                arguments = ShippingRoute.Create.arguments(context),
                deepLinks = ShippingRoute.Create.deepLinks(context),
            ) {
                ShippingMethodListRoute(
                    shippingMethodResults =
                    shippingMethodsResult,
                    navController =
                    navController,
                    viewModel =
                    viewModel,
                    onClose = onClose,
                    shippingCompanies =
                    shippingCompaniesResult,
                    formDataState =
                    formDataState,
                    onBack = onBack,
                    locale = locale
                )
            }
            composable(
                route = ShippingRoute.Edit.route,
                arguments = ShippingRoute.Edit.arguments(context),
                deepLinks = ShippingRoute.Edit.deepLinks(context),
            ) {
                ShippingDetailRoute(
                    navController = navController,
                    viewModel = viewModel,
                )
            }

            // Companies and MapPickup are registered on their bare baseRoute with no arguments, so
            // callers must navigate to exactly that string.
            composable(route = ShippingRoute.Companies.baseRoute) {
                ShippingCompanyRoute(
                    navController = navController,
                    viewModel = viewModel
                )
            }

            // CustomWeightRange declares arguments but no deep links, so it can only be reached by
            // in-app navigation.
            composable(
                route = ShippingRoute.CustomWeightRange.route,
                arguments = ShippingRoute.CustomWeightRange.arguments(context),
            ) {
                ShippingFormTypeRoute(navController = navController, viewModel = viewModel)
            }

            composable(
                route = ShippingRoute.MapPickup.baseRoute,
            ) {
                PickupLocationRoute(
                    formDataState = formDataState,
                    viewModel = viewModel,
                    navController = navController,
                )
            }

            dialog(
                route = ShippingRoute.ConfirmDelete.baseRoute,
            ) {
                // The inner Dialog ignores dismiss requests. The dialog can therefore only be left
                // through its own buttons, and each button pops the back stack explicitly.
                Dialog(onDismissRequest = {}) {
                    DeleteShippingMethodDialog(
                        onBack = { navController.popBackStack() },
                        onConfirm = {
                            viewModel.deleteShippingMethod()
                            navController.popBackStack()
                        },
                    )
                }
            }

            dialog(
                route = ShippingRoute.LeaveWithoutSave.route,
            ) {
                Dialog(onDismissRequest = {}) {
                    // For example, with Listing, then Create, then this dialog on the stack,
                    // startId is Create's destination id. Popping inclusively removes both Create
                    // and the dialog, which lands on Listing. If there is no previous entry,
                    // nothing happens and the dialog stays open.
                    LeaveWithoutSaveDialogContent(
                        onConfirm = {
                            // Pop up to and including the screen beneath this dialog; leave the screen if nothing was popped
                            val startId =
                                navController.previousBackStackEntry?.destination?.id
                                    ?: return@LeaveWithoutSaveDialogContent
                            val popSuccess = navController.popBackStack(startId, true)
                            if (!popSuccess) {
                                // A failed pop means the target was not on the stack, so the whole
                                // flow is left through the host's onBack instead.
                                onBack()
                            }
                        },
                        onBack = {
                            navController.popBackStack()
                        },
                    )
                }
            }

            dialog(
                route = ShippingRoute.CannotEditPickupLocation.baseRoute
            ) {
                // When analyticsTracker is null, no event is sent, but closing still pops the
                // dialog.
                Dialog(onDismissRequest = { }) {
                    CannotEditPickupLocationDialogContent(
                        onClose = {
                            analyticsTracker?.track(
                                event = AnalyticsEvent.create(
                                    action = "myshop-settings-shipping_settings_form.pickup_location",
                                    label = "done",
                                    property = "popupName" to "cannot_edit_pickup_location"
                                )
                            )
                            navController.popBackStack()
                        },
                    )
                }
            }

            // SelectionDialog, InfoDialog and NoticeDialog declare arguments, so navigation to
            // them must supply the values that their arguments expect.
            dialog(
                route = ShippingRoute.SelectionDialog.route,
                arguments = ShippingRoute.SelectionDialog.arguments(context),
            ) {
                SelectionDialogRoute(
                    viewModel = viewModel,
                    navController = navController,
                )
            }

            dialog(
                route = ShippingRoute.InfoDialog.route,
                arguments = ShippingRoute.InfoDialog.arguments(context),
            ) {
                InfoDialogRoute(
                    analyticsTracker = analyticsTracker,
                    navController = navController,
                )
            }

            dialog(
                route = ShippingRoute.NoticeDialog.route,
                arguments = ShippingRoute.NoticeDialog.arguments(context),
            ) {
                NoticeDialogRoute(
                    analyticsTracker = analyticsTracker,
                    navController = navController,
                )
            }

            dialog(
                route = ShippingRoute.DismissConfirmDialog.route,
            ) {
                // This is the only destination given onDismiss, so it is the one dialog that can
                // dismiss the host as well as pop itself.
                DismissConfirmDialogRoute(
                    analyticsTracker = analyticsTracker,
                    navController = navController,
                    onDismiss = onDismiss,
                )
            }

            // Accompanist bottomSheet destinations only display when the NavHost uses a bottom
            // sheet navigator inside a bottom sheet layout.
            bottomSheet(ShippingRoute.ShareSheet.route) {
                ShareSheetRoute(
                    analyticsTracker = analyticsTracker,
                    navController = navController,
                    context = context,
                )
            }

            dialog(
                route = ShippingRoute.ShippingMethodsDialog.route,
            ) {
                // Alongside the Listing and Create screens, this dialog also receives
                // shippingMethodsResult, so it reads the same pair of results.
                ShippingMethodsDialogRoute(
                    shippingMethodResults = shippingMethodsResult,
                    analyticsTracker = analyticsTracker,
                    navController = navController,
                    viewModel = viewModel,
                )
            }

            dialog(
                route = ShippingRoute.FormDialog.route,
            ) {
                // The form dialog gets formDataState together with the view model, so it can read
                // the current form while the view model applies changes.
                FormDialogRoute(
                    analyticsTracker = analyticsTracker,
                    navController = navController,
                    viewModel = viewModel,
                    formDataState = formDataState,
                )
            }

        }
    }
}
