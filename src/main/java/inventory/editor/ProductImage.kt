/*
 * Shows the loaded item's product image, or a placeholder bar when there is no usable URL.
 * drawProductImage reads the item from loadingResult and loads the URL with Coil's
 * SubcomposeAsyncImage, using crossfade and IconIds.placeholder on error. Its loading slot goes to
 * LoadingImageContent, which calls back into the companion's loadingIndicator. Keeping
 * loadingIndicator in the companion lets both paths draw the identical bar without an instance.
 */
package inventory.editor

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dashboard.di.IconIds
import app.inventory2.InventoryItem
import app.ui.placeholder
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.dataOrNull

internal class ProductImage(
    private val loadingResult: State<Result<InventoryItem>>
) {
    @Composable
    fun drawProductImage() {
        val item = loadingResult.getLoadedResult().dataOrNull
        val productImage = item?.imageUrl
        // A missing item, a null URL, or an empty or whitespace-only URL all end here, so no image
        // request is built.
        if (productImage.isNullOrBlank()) {
            loadingIndicator()
            return
        }

        // The image fills the available height and is clipped to 4 dp corners. ContentScale.Crop
        // fills those bounds, and any overflow is cut off around the centre.
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(productImage)
                .error(IconIds.placeholder)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .clip(RoundedCornerShape(4.dp)),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            loading = {
                with(LoadingImageContent) {
                    drawSubcomposeImage(it)
                }
            }
        )
    }

    companion object {
        @Composable
        fun loadingIndicator() {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .placeholder(visible = true)
                    .clip(RoundedCornerShape(4.dp))
            )
        }
    }
}
