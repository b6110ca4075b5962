/*
 * Wraps a Material Scaffold so promotion listing screens share one background colour and FAB
 * position; the Scaffold's inner padding goes straight to content.
 */
package promotion.listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import app.ui.AppColors
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.a

@Composable
fun PromotionListingScaffold(
    topBar: @Composable (ScaffoldTopBarScope.() -> Unit),
    modifier: Modifier = Modifier,
    floatingActionButton: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // topBar runs with the ScaffoldTopBarScope object as receiver, so top-bar code can call
    // extensions declared on that scope.
    Scaffold(
        modifier = modifier,
        topBar = { ScaffoldTopBarScope.topBar() },
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = FabPosition.Companion.a(),
        backgroundColor = AppColors.primary26,
        content = content,
    )
}
