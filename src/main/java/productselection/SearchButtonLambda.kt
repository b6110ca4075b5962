package productselection

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import res.DrawableResources

/**
 * Search Button icon composable.
 */
internal val SearchButtonLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(DrawableResources.search),
        tint = Color(4286415761L),
        contentDescription = "Search",
    )
}
