package productselection

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import res.DrawableResources

/**
 * Clear Button icon composable.
 */
internal val ClearButtonLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(DrawableResources.clear),
        tint = Color(4286415761L),
        contentDescription = "Clear",
    )
}
