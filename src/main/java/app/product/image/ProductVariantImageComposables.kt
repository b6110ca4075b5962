/*
 * Holds the slot lambdas for a variant image loaded with Coil's subcompose image API: one for the
 * loading state, one for the error state and one for empty content. Each lambda's receiver and
 * parameter match the slot it fills, so a caller can pass it straight in.
 */
package app.product.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.product.di.DrawableIds
import app.ui.paletteColor7
import app.ui.shimmerPlaceholder
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object ProductVariantImageComposables {

    // Shimmering box shown while the variant image is loading.
    val subcomposeImageContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shimmerPlaceholder(visible = true)
        )
    }

    // Centered, tinted icon shown when the variant image failed to load.
    val variantImagePlaceholderContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The null contentDescription makes screen readers treat the icon as decorative. The
            // icon is 20 dp and tinted with paletteColor7.
            Icon(
                painter = painterResource(DrawableIds.imageLoadError),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(20.dp),
                tint = paletteColor7,
            )
        }
    }

    /**
     * Draws nothing, so any box-scoped slot given this lambda stays blank.
     */
    val variantImageEmptyContent: @Composable BoxScope.() -> Unit = {}
}
