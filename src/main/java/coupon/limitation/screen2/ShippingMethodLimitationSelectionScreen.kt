/*
 * Lets the user choose which shipping methods a coupon is limited to, and tracks each interaction.
 * The route collects the view model's shipping-method result as Compose state and passes it to the
 * screen. The screen builds two selection groups: a no-limitation group with no options, and a
 * partial group whose options are the loaded methods. The shared selection screen reports ids as
 * strings, and they are converted back to Long before reaching onSelectionChange. When a
 * successful load returns no methods, a blocking dialog appears, and its button pops the back
 * stack.
 */
package coupon.limitation.screen2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.selectscreen.SelectionGroup
import app.selectscreen.SelectionGroups
import app.tracking.compose.trackerLocal
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.collectAsState
import com.linecorp.renvizo.feature.myshop.shipment.domain.model.ShippingMethod
import coupon.limitation.R
import displayable.findById
import myshop.shipment.viewmodel.ShippingMethodsViewModel
import shop.onboarding.AnalyticsEvent

@Composable
fun ShippingMethodLimitationSelectionRoute(
    navController: NavController,
    viewModel: ShippingMethodsViewModel,
    selectedIds: List<Long>?,
    onSelectionChange: (List<Long>) -> Unit
) {
    // The `by` delegate reads the state during composition, so the screen recomposes whenever the
    // view model emits a new Result, whether loading, success or failure.
    val shippingMethods by viewModel.shippingMethods.collectAsState()
    ShippingMethodLimitationSelectionScreen(navController, shippingMethods, selectedIds, onSelectionChange)
}

@Composable
fun ShippingMethodLimitationSelectionScreen(
    navController: NavController,
    shippingMethods: Result<List<ShippingMethod>>,
    selectedIds: List<Long>?,
    onSelectionChange: (List<Long>) -> Unit
) {
    val tracker = trackerLocal.current
    // Held in remember so that closing the dialog with its button survives recomposition. The
    // effect below resets the flag only when shippingMethods changes.
    var showNoShippingMethodDialog by remember { mutableStateOf(false) }

    // 配送方法リストが空の場合ダイアログを表示する
    LaunchedEffect(shippingMethods) {
        // Only a Success holding an empty list sets the flag to true. For example,
        // Success(emptyList()) shows the dialog and Success(listOf(m)) hides it. Any non-success
        // result also hides it.
        showNoShippingMethodDialog = shippingMethods is Result.Success && shippingMethods.data.isEmpty()
    }

    if (showNoShippingMethodDialog) {
        // Because onDismissRequest is empty, back presses and taps outside the dialog leave it
        // open, so its button is the only way out.
        Dialog(onDismissRequest = {}) {
            CallToActionDialogContent(
                title = { Text("） ") },
                message = { Text("） ") },
                cta = {
                    Button(
                        onClick = {
                            showNoShippingMethodDialog = false
                            navController.popBackStack()
                        },
                        Modifier.fillMaxWidth()
                    ) {
                        Text("）")
                    }
                }
            )
        }
    }

    // Choosing the no-limitation group always reports an empty list, because its mapper ignores
    // its input. The trailing lambda picks the group that starts checked. A null selection goes to
    // "select some", so only an explicit empty list starts on "select all".
    SelectionGroups(
            listOf(
                SelectionGroup(
                    id = "select all",
                    nameStringRes = R.string.shipping_method_limitation_label_no_limitation,
                    descriptionStringRes = R.string.shipping_method_limitation_description,
                    options = Result.Success(null),
                    mapOnSelectionChanged = { emptyList() },
                    mapInitialGroupSelection = { emptyList() }
                ),
                SelectionGroup(
                    id = "select some",
                    nameStringRes = R.string.shipping_method_limitation_label,
                    options = shippingMethods,
                    mapOnSelectionChanged = { ids -> ids.takeIf { it.isNotEmpty() } ?: emptyList() },
                    mapInitialGroupSelection = { ids -> ids?.takeIf { it.isNotEmpty() } ?: emptyList() },
                    notSelectedMessageRes = R.string.shipping_method_limitation_description_empty
                )
            )
        ) { ids ->
            // An empty selection means no limitation; anything else is a partial selection
            if (ids != null && ids.isEmpty()) "select all" else "select some"
    }.SingleGroupCheckboxSelectScreen(
        navController = navController,
        title = stringResource(id = R.string.shipping_method_limitation_title),
        selectedIds = selectedIds?.map { it.toString() },
        onSelectionChange = { selectedIds ->
            val selectedIdsLong = selectedIds.map { it.toLong() }
            onSelectionChange(selectedIdsLong)
            val shippingMethodsList = shippingMethods.getOrNull()
            if (shippingMethodsList != null && tracker != null) {
                // Tracking runs after the caller has received the Long ids, and only when the
                // methods have loaded and a tracker exists. Ids with no matching method are
                // dropped. The remaining names go to joinOrDefault with "all" as the fallback.
                val selectedMethodNames = selectedIds.mapNotNull { id ->
                    shippingMethodsList.findById(id)?.name
                }
                tracker.track(
                    AnalyticsEvent.create(
                        "screen" to "coupon_limitation_shipping",
                        "clickTarget" to "limitation_shipping_select",
                        "limit" to AnalyticsEvent.joinOrDefault(selectedMethodNames, "all")
                    )
                )
            }
        },
        onActionButtonClick = {
            val shippingMethodsList = shippingMethods.getOrNull()
            if (selectedIds != null && tracker != null && shippingMethodsList != null) {
                // This handler reads the selectedIds parameter the caller passed into this screen,
                // not the lambda argument used in onSelectionChange. Those Long ids are converted
                // to strings before the lookup.
                val selectedMethodNames = selectedIds.mapNotNull { id ->
                    shippingMethodsList.findById(id.toString())?.name
                }
                tracker.track(
                    AnalyticsEvent.create(
                        "screen" to "coupon_limitation_shipping",
                        "clickTarget" to "limitation_shipping_back",
                        "limit" to AnalyticsEvent.joinOrDefault(selectedMethodNames, "all")
                    )
                )
            }
        },
        onItemClick = { id ->
            if (tracker != null) {
                // Only the two group ids defined above map to a click target. Any other id maps to
                // null, and nothing is tracked.
                val target = when (id) {
                    "select all" -> "limitation_shipping_all"
                    "select some" -> "limitation_shipping_selected"
                    else -> null
                }
                if (target != null) {
                    tracker.track(
                        AnalyticsEvent.create(
                            "screen" to "coupon_limitation_shipping",
                            "clickTarget" to target
                        )
                    )
                }
            }
        },
        showEmptyNotice = { isChecked ->
            if (isChecked && tracker != null) {
                // The event is sent only when the callback passes true and a tracker is available.
                tracker.track(
                    AnalyticsEvent.create(
                        "screen" to "coupon_limitation_shipping",
                        "clickTarget" to "limitation_not_select"
                    )
                )
            }
        },
        isEmptyNoticeRequired = false,
        showEmptyNoticeForThisScreen = false,
        showErrorDialog = { isError ->
            if (isError && tracker != null) {
                // The error event is sent only when isError is true, so a callback reporting false
                // leaves the tracker untouched.
                tracker.track(
                    AnalyticsEvent.create(
                        "screen" to "coupon_limitation_shipping",
                        "clickTarget" to "limitation_error"
                    )
                )
            }
        }
    )
}
