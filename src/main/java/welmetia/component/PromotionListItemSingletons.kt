/*
 * Provides one shared loading slot for an async image in promotion list items: a full-width spacer
 * with 4 dp rounded corners drawn as a placeholder.
 */
package welmetia.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import app.ui.placeholder
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * The lambda's receiver and parameter match the loading slot of a SubcomposeAsyncImage, so it can
 * be passed there directly.
 */
internal object PromotionListItemSingletons {

    // Placeholder shown while the image is loading.
    val promotionListItemLambda: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Spacer(Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(4.dp))
            .placeholder(visible = true));
    }
}
