/*
 * Wraps the Material Scaffold with the app's listing background color and floating action button
 * position. It runs the caller's top bar with ScaffoldTopBarScope as receiver, so that lambda can
 * call the object's AppBar.
 */
package coupon.listing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.a
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AppColors

@Composable
fun CouponListingScaffold(
    topBar: @Composable ScaffoldTopBarScope.() -> Unit,
    modifier: Modifier = Modifier,
    floatingActionButton: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        backgroundColor = AppColors.paletteColor37,
        floatingActionButtonPosition = FabPosition.a(),
        topBar = {
            ScaffoldTopBarScope.topBar()
        },
        floatingActionButton = floatingActionButton,
        content = content,
    )
}
