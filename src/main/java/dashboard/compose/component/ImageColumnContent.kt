/*
 * Builds a cell renderer for a table column: given an item, it returns a composable that loads
 * that item's image through Coil and shows it cropped to a 36dp clipped shape. The image data and
 * content description are computed from the item when the cell composes, and the placeholder
 * resource is optional.
 */
package dashboard.compose.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest

internal fun getImageColumn(
    imageData: (Any) -> Any?,
    contentDescription: (Any) -> String?,
    shape: Shape,
    placeholderRes: Int?,
): (Any) -> @Composable () -> Unit = { item ->
    {
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(
                    imageData(item).let {
                        // A blank string is turned into null so Coil gets no data and shows the
                        // fallback image instead of trying to load an empty address.
                        if (it is String && it.isBlank()) null else it
                    }
                )
                .crossfade(true)
                .let {
                    // One resource serves as both the loading placeholder and the null-data
                    // fallback; without it the builder is left unchanged.
                    if (placeholderRes != null) it.fallback(placeholderRes)
                        .placeholder(placeholderRes) else it
                }
                .diskCachePolicy(CachePolicy.ENABLED)
                .build(),
            contentDescription = contentDescription(item),
            modifier = Modifier.clip(shape).size(36.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
    }
}
