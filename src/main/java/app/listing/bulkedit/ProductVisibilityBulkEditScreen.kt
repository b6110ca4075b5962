/*
 * Lets the user set the picked products to shown or hidden and confirm it. The choice is held in
 * the bulk edit view model's visibilityState. The confirm button sends it to
 * updateMultiProductVisibility. uiState controls both the button's enabled state and a progress
 * indicator. All text and icons come from ProductVisibilityBulkEditSingletons' lambdas, each
 * called with the current composer and no change bits.
 */
package app.listing.bulkedit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.ui.component.AppBarNavScope
import app.ui.component.Button
import app.ui.component.MyShopAppBar
import com.linecorp.renvizo.core.common.result.Result
import product.listing.ProductBulkEditViewModel
import product.listing.ProductListingViewModel

/**
 * The picked products' storefront visibility: show or hide them all. The choice starts at the one the products share
 * (none when they differ); confirming updates them, and the result effect reports it and closes the screen.
 */
@Composable
fun ProductVisibilityBulkEditScreen(
    bulkEditViewModel: ProductBulkEditViewModel,
    viewModel: ProductListingViewModel,
    navController: NavController,
) {
    // Null means nothing is picked, so neither radio button is selected and confirm stays disabled
    // until a choice is tapped.
    val visibility by bulkEditViewModel.visibilityState.collectAsState()
    // While this is Result.Loading, confirm is disabled so a second update cannot start, and the
    // spinner below is shown.
    val updateState by bulkEditViewModel.uiState.collectAsState()
    ProductVisibilityUpdateResultEffect(bulkEditViewModel, viewModel, navController)
    val singletons = ProductVisibilityBulkEditSingletons
    Scaffold(
        topBar = {
            MyShopAppBar(
                title = { singletons.lambda1(this, currentComposer, 0) },
                navigationIcon = { AppBarNavScope.CloseButton(onClick = { navController.popBackStack() }) },
                actions = {},
            )
        },
        bottomBar = {
            Button(
                onClick = { visibility?.let(bulkEditViewModel::updateMultiProductVisibility) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = visibility != null && updateState != Result.Loading,
            ) { singletons.lambda10(this, currentComposer, 0) }
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
            // From top to bottom the list shows lambda2, then the two choices, then lambda9.
            item { singletons.lambda2(this, currentComposer, 0) }
            // Show, then hide: each choice's icon, title and description.
            val choices = listOf(
                true to listOf(singletons.lambda5, singletons.lambda3, singletons.lambda4),
                false to listOf(singletons.lambda8, singletons.lambda6, singletons.lambda7),
            )
            // Index 0 is show (true) and index 1 is hide (false). Each choice's three lambdas are
            // drawn top to bottom in its column.
            items(choices.size) { index ->
                val (visible, parts) = choices[index]
                // Picking a choice writes straight into the view model's state. For example,
                // tapping hide sets it to false, which recomposes with this row selected and the
                // show row not.
                VisibilityOption(visibility == visible, { bulkEditViewModel.visibilityState.value = visible }) {
                    parts.forEach { it(currentComposer, 0) }
                }
            }
            item { singletons.lambda9(this, currentComposer, 0) }
        }
        // This is drawn after the list in the scaffold content, so the spinner sits centred at the
        // top of the list area while the update runs.
        if (updateState == Result.Loading) {
            Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) { CircularProgressIndicator() }
        }
    }
}

/** One choice: its icon, title and description beside the radio button that shows whether it is picked. */
@Composable
private fun VisibilityOption(selected: Boolean, onSelect: () -> Unit, content: @Composable () -> Unit) =
    androidx.compose.foundation.layout.Row(
        Modifier.fillMaxWidth().selectable(selected, onClick = onSelect).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text all the width the radio button leaves, which keeps the button
        // at the row's end.
        Column(Modifier.weight(1f)) { content() }
        // The row and the button share onSelect, so tapping either one picks the choice.
        RadioButton(selected = selected, onClick = onSelect)
    }
