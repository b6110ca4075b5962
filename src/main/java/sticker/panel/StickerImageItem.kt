/*
 * Shows a package's first sticker as a preview image loaded with Coil. A loading indicator shows
 * while the request runs, and an error icon shows if it fails. The painter state picks which
 * branch composes, and onRetry reaches only the loading indicator.
 */
package sticker.panel

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.resources2.AccountStrings
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.linecorp.renvizo.chat.sticker.domain.model.StickerPackage
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource

@Composable
internal fun LazyItemScope.StickerImageItem(
    sp: StickerPackage,
    onRetry: () -> Unit
) {
    // The subcompose variant lets each painter state render its own composable inside this content
    // lambda.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(sp.stickers.firstOrNull()?.getImageUrl())
            .crossfade(true)
            .build(),
        contentDescription = null,
    ) {
        when (painter.state) {
            is AsyncImagePainter.State.Loading -> {
                StickerTabLoadingIndicatorEntry(onRetry = { onRetry() })
            }

            is AsyncImagePainter.State.Empty,
            is AsyncImagePainter.State.Success -> {
                // Empty shares this branch, so the image content is also composed before any load
                // has started.
                SubcomposeAsyncImageContent(
                    modifier = Modifier.fillMaxWidth(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
            }

            is AsyncImagePainter.State.Error -> {
                // fillParentMaxSize comes from LazyItemScope, so the icon takes the size of the
                // lazy list's viewport, and aspectRatio keeps it square after the padding.
                Icon(
                    modifier = Modifier
                        .padding(5.dp)
                        .fillParentMaxSize()
                        .aspectRatio(1f),
                    painter = painterResource(AccountStrings.stickerLoadErrorIcon),
                    contentDescription = null,
                    tint = Color.Black.copy(alpha = 0.6f)
                )
            }
        }
    }
}
