package app.coupon.picker

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.campaigns.StringRes
import app.coupon.route.CouponRoute
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import com.linecorp.renvizo.core.model.coupon.Coupon

/**
 * The coupon editor's applicable items (CouponRoute.GalvoLixRoute.ApplicableItemPicker), written from the pieces that the
 * first commit keeps of it: the items picked so far under their count ([ItemCountHeader]), each with its remove button
 * ([RemoveItemButtonContent]), the placeholder that opens a picker while there are none ([AnimatedDiscountTargetContent]),
 * and the save ([SaveAction]), which hands the picked items to [onSelectedOptions].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApplicableItemPickerScreen(
    viewModel: ApplicableItemPickerViewModel,
    navController: NavController,
    onSelectedOptions: (List<ApplicableOption.Item<*>>) -> Unit,
    onBack: () -> Unit,
) {
    val screenName = viewModel.screenTitle
    val tracker = viewModel.analyticsTracker
    val items = viewModel.selectionList.collectAsState()
    val query = viewModel.searchQuery.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(stringResource(when (viewModel.discountTarget) {
                        Coupon.DiscountTarget.Product -> coupon.R.string.applicable_items_title_product
                        Coupon.DiscountTarget.Shipping -> coupon.R.string.applicable_items_title_shipping
                    }))
                },
                navigationIcon = { IconButton(onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
            )
        },
        bottomBar = {
            Button(SaveAction(tracker, onSelectedOptions, viewModel, screenName), Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(StringRes.navTextButtonLabel))
            }
        },
    ) { padding ->
        // The placeholder's button opens the discount target's picker; while that route isn't in the graph it stays away
        // (looked up in the coupon graph that holds these routes: the root graph's findNode doesn't search nested graphs).
        val picker = when (viewModel.discountTarget) {
            Coupon.DiscountTarget.Product -> CouponRoute.Editor.ApplicableProductPicker
            Coupon.DiscountTarget.Shipping -> CouponRoute.Editor.ApplicableShippingMethodPicker
        }
        if (items.value.isEmpty() && navController.currentDestination?.parent?.findNode(picker.route()) != null) {
            AnimatedContent(query.value.text.isBlank(), Modifier.padding(padding).fillMaxSize(), label = "No items") { noQuery ->
                AnimatedDiscountTargetContent(viewModel, tracker, navController, screenName)(this, noQuery, currentComposer, 0)
            }
        } else {
            LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                item { ItemCountHeader(viewModel, items)(this, currentComposer, 0) }
                items(items.value, key = { it.id }) { item ->
                    Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text(item.title(), Modifier.weight(1f))
                        RemoveItemButtonContent(tracker, navController, item, screenName)(currentComposer, 0)
                    }
                }
            }
        }
    }
}

private fun ApplicableOption.Item<*>.title() = when (this) {
    is ApplicableOption.Item.Product2 -> metadata.name
    is ApplicableOption.Item.ShippingMethod2 -> metadata.name
    else -> ""
}
