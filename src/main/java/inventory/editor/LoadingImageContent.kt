/*
 * Supplies the loading slot for SubcomposeAsyncImage in ProductImage, drawing the same placeholder
 * bar that ProductImage shows when it has no image URL.
 */
package inventory.editor

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

internal object LoadingImageContent {
    @Composable
    fun SubcomposeAsyncImageScope.drawSubcomposeImage(state: AsyncImagePainter.State.Loading) {
        ProductImage.loadingIndicator()
    }
}
