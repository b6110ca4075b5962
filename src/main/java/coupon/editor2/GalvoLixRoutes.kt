package coupon.editor2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import app.campaigns.StringRes
import app.coupon.listing.getListingViewModel
import app.coupon.route.CouponRoute
import app.coupon.route.channelId
import app.coupon.route.couponId
import app.coupon.route.discountTarget
import app.coupon.route.isDuplicatingCoupon
import app.coupon.viewmodel.GalvoLixViewModel
import com.linecorp.renvizo.core.model.coupon.Coupon
import app.channel.ChannelId
import app.coupon.picker.ApplicableItemPickerScreen
import app.coupon.picker.ApplicableItemPickerViewModel
import app.ui.state.CappedSnapshotMap
import app.coupon.picker2.includeProductPickerRoutes
import app.coupon.picker2.includeShippingMethodPickerRoutes
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import coupon.dialog.ConfirmDeleteApplicableItemDialogContent
import coupon.editor.requireForm
import galvolix.CreateCouponLandingScreen
import org.koin.androidx.compose.navigation.koinNavViewModel
import org.koin.core.parameter.parametersOf

/**
 * The coupon editor's routes in the coupon screens' graph: the create landing (the discount types to create, with the
 * listing's view model), the editor (MainEditorScreen on the editor's view model of the entry's channel, discount target,
 * coupon and duplication flag), its applicable items (on the picker's view model, seeded with the editor's items, which its
 * save sets) with the confirmation of removing one and the product and shipping-method pickers that add to them, and the confirmation of leaving it with field errors.
 */
private const val EDITOR_ROUTE = "{channelId}/coupon/{couponId}/editor?type={type}&duplication={duplication}"

fun NavGraphBuilder.includeGalvoLixRoutes(navController: NavHostController) {
    composable("{channelId}/coupon/create/landing", CouponRoute.CouponRouteCompanion.channelArguments) { entry ->
        CreateCouponLandingScreen(getListingViewModel(entry.arguments.channelId.value, entry, navController), navController)
    }
    composable(
        EDITOR_ROUTE,
        CouponRoute.CouponRouteCompanion.channelArguments + CouponRoute.GalvoLixRoute.GalvoLixTargetRoute.arguments,
    ) { entry ->
        val args = entry.arguments
        val parameters = remember(entry) {
            {
                parametersOf(
                    args.channelId.value, args.discountTarget ?: Coupon.DiscountTarget.Product, args.couponId, args.isDuplicatingCoupon,
                )
            }
        }
        MainEditorScreen(navController, koinNavViewModel<GalvoLixViewModel>(viewModelStoreOwner = entry, parameters = parameters))
    }
    composable(CouponRoute.GalvoLixRoute.ApplicableItemPicker.route) { entry ->
        val editor = koinNavViewModel<GalvoLixViewModel>(viewModelStoreOwner = remember(entry) { navController.getBackStackEntry(EDITOR_ROUTE) })
        val form = remember(editor) { editor.editorCoupon.value.requireForm() }
        val parameters = remember(form) {
            {
                // The coupon's items so far; the first commit gives them no cap.
                val items = CappedSnapshotMap<Any, ApplicableOption.Item<*>>(Int.MAX_VALUE, form.groups.map { it.id to it })
                parametersOf(ChannelId(editor.channelId), form.mode, form.discountTarget, items)
            }
        }
        val picker = koinNavViewModel<ApplicableItemPickerViewModel>(viewModelStoreOwner = entry, parameters = parameters)
        ApplicableItemPickerScreen(picker, navController, onSelectedOptions = {
            form.groups = it.toList()
            navController.popBackStack()
        }, onBack = { navController.popBackStack() })
    }
    // The pickers that add to the items work on the items' view model.
    val itemsPicker: @Composable (NavBackStackEntry) -> ApplicableItemPickerViewModel = { entry ->
        koinNavViewModel<ApplicableItemPickerViewModel>(
            viewModelStoreOwner = remember(entry) { navController.getBackStackEntry(CouponRoute.GalvoLixRoute.ApplicableItemPicker.route) },
        )
    }
    includeProductPickerRoutes(navController, itemsPicker)
    includeShippingMethodPickerRoutes(navController, itemsPicker)
    dialog("coupon/editor/applicable-items/{id}/delete") { entry ->
        val picker = koinNavViewModel<ApplicableItemPickerViewModel>(
            viewModelStoreOwner = remember(entry) { navController.getBackStackEntry(CouponRoute.GalvoLixRoute.ApplicableItemPicker.route) },
        )
        val id = entry.arguments?.getString("id")
        ConfirmDeleteApplicableItemDialogContent(picker.discountTarget, onConfirm = {
            picker.selectedOptions.keys.filter { it.toString() == id }.forEach(picker.selectedOptions::remove)
            navController.popBackStack()
        }, onCancel = { navController.popBackStack() })
    }
    dialog(CouponRoute.GalvoLixRoute.ConfirmLeaveDialog.route) {
        AlertDialog(
            onDismissRequest = { navController.popBackStack() },
            title = { Text(stringResource(StringRes.leaveTitle)) },
            text = { Text(stringResource(StringRes.leaveMessage)) },
            confirmButton = {
                TextButton(onClick = {
                    navController.popBackStack()
                    navController.popBackStack()
                }) { Text(stringResource(StringRes.leaveConfirm)) }
            },
            dismissButton = { TextButton(onClick = { navController.popBackStack() }) { Text(stringResource(StringRes.cancel)) } },
        )
    }
}
