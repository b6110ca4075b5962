/*
 * Wraps the Material Scaffold for product listings. The top bar lambda runs with
 * ScaffoldTopBarScope as its receiver, the optional floating action button is centred, and content
 * gets the scaffold's padding.
 */
package product.listing.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppColors

@Composable
fun ProductListingScaffold(
    topBar: @Composable ScaffoldTopBarScope.() -> Unit,
    modifier: Modifier = Modifier,
    floatingActionButton: @Composable (() -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            ScaffoldTopBarScope.topBar()
        },
        floatingActionButton = {
            floatingActionButton?.invoke()
        },
        floatingActionButtonPosition = FabPosition.Center,
        backgroundColor = AppColors.paletteColor37,
        content = content,
    )
}
