package productselection

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import res.DrawableResources
import scope.PlaceholderScope
import app.ui.component.ToolbarTextStyles

/**
 * Placeholder composable for the empty state.
 * Shows the empty image resource.
 */
internal val PlaceholderLambda: @Composable PlaceholderScope.() -> Unit = {
    Image(
        painter = painterResource(DrawableResources.empty),
        contentDescription = "Empty",
        modifier = Modifier.size(ToolbarTextStyles.fieldMinHeight()),
    )
}
