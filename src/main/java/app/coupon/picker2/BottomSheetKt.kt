/*
 * Shows a bottom sheet that lists the options the view model reports as deleted and asks the user
 * to confirm removing them. The list is collected once into Compose state that starts empty, so
 * the sheet first draws with a count of zero and no rows. Closing or pressing back both run
 * cancel(), which tracks the tap and pops the back stack. Confirming pops the back stack, tells
 * the view model to remove the selected options, then shows a discount toast.
 */
package app.coupon.picker2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.campaigns.StringRes
import app.coupon.picker.ApplicableCategoryListItem
import app.coupon.picker.ApplicableItemPickerViewModel
import app.coupon.picker.ApplicableProductListItem
import app.coupon.toast.showDiscountToast
import app.coupon3.screenTitle
import app.tracking.compose.LocalTracker
import app.tracking.compose.TrackingScreenViewEvent
import app.tracking.sendCancelTap
import app.ui.component.Button
import app.ui.component.ButtonDefaults
import app.ui.component.ClassicInfoBottomSheetContent
import app.ui.modifier.bottomDivider
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.first

/**
 * 削除された商品の除外確認ボトムシート
 */
@Composable
fun ConfirmRemovingDeletedItemsBottomSheetContent(
    navController: NavController,
    viewModel: ApplicableItemPickerViewModel,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val tracker = LocalTracker.current
    // The first call stops collecting once a non-empty list arrives, so later emissions of
    // deletedOptions are not shown.
    val deletedSelection by produceState<List<ApplicableOption.Item<*>>>(initialValue = persistentListOf()) {
        // Takes the first non-empty list of deleted items.
        value = viewModel.deletedOptions.first { it.isNotEmpty() }
    }
    // There are no keys, so the name is computed on first composition only and keeps its value if
    // mode or discountTarget change afterwards.
    val screenName = remember { screenTitle(viewModel.mode, viewModel.discountTarget) }
    TrackingScreenViewEvent(screenName)

    // The back handler and the close button share this function, so both send the same event with
    // element name "cancel" before leaving.
    fun cancel() {
        tracker?.sendCancelTap(screenNameForAnalytics = screenName, elementNameForAnalytics = "cancel")
        navController.popBackStack()
    }

    // While this sheet is composed, system back is intercepted and routed through cancel(), so it
    // is tracked like the close button.
    BackHandler { cancel() }
    ClassicInfoBottomSheetContent(
        modifier,
        { CloseButton(onClick = ::cancel) },
    ) {
        Column {
            // The weight with fill = false lets this column shrink to its content but take no more
            // than the height left after the button, so the button stays visible while the list
            // scrolls.
            Column(
                modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()),
            ) {
                Title(Modifier.titleSection()) {
                    Text(stringResource(StringRes.deletedItemsTitle))
                }
                val descriptionRes = when (viewModel.discountTarget) {
                    Coupon.DiscountTarget.Shipping -> StringRes.deletedShippingItemsDescription
                    Coupon.DiscountTarget.Product -> StringRes.deletedProductItemsDescription
                }
                // The size is passed as two format arguments; with 3 deleted items, both become 3.
                Text(
                    text = stringResource(descriptionRes, deletedSelection.size, deletedSelection.size),
                    modifier = Modifier.bodySection().padding(bottom = 16.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp,
                )
                deletedSelection.forEachIndexed { index, option ->
                    // Every item except the last one gets a divider below it.
                    val itemModifier = Modifier.then(
                        if (index != deletedSelection.lastIndex) Modifier.bottomDivider() else Modifier,
                    )
                    // Keying by id ties each row's composition state to its option rather than to
                    // its position.
                    key(option.id) {
                        // Other option kinds draw nothing but still count in the description and
                        // in lastIndex. The list items get an empty click handler, so tapping a
                        // row does nothing.
                        when (option) {
                            is ApplicableOption.Item.Category -> ApplicableCategoryListItem(option, {}, null, itemModifier)
                            is ApplicableOption.Item.Product -> ApplicableProductListItem(option, {}, null, itemModifier)
                            else -> {}
                        }
                    }
                }
            }
            // The context is read from LocalContext during composition because onClick is not
            // composable. The click still reports through sendCancelTap, with element name
            // "confirm".
            Button(
                onClick = {
                    tracker?.sendCancelTap(screenNameForAnalytics = screenName, elementNameForAnalytics = "confirm")
                    navController.popBackStack()
                    viewModel.removeSelectedOptions()
                    context.showDiscountToast(viewModel.discountTarget)
                },
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                colors = ButtonDefaults.colors(),
            ) {
                Text(stringResource(StringRes.deletedItemsConfirm))
            }
        }
    }
}
