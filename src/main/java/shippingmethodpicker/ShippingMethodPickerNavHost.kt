package shippingmethodpicker

import androidx.compose.material.navigation.BottomSheetNavigator
import androidx.compose.material.navigation.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import picker.listing.state.ListingMode

/** The shipping-method picker's own graph (its listing first, then its filter), with room for bottom sheets. */
@Composable
fun ShippingMethodPickerNavHost(
    navController: NavHostController,
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    builder: NavGraphBuilder.() -> Unit,
) = ModalBottomSheetLayout(bottomSheetNavigator, modifier) {
    NavHost(navController, ListingMode.MainListing.label, builder = builder)
}
