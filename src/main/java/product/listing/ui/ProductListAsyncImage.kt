package product.listing.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/** A product's thumbnail in a list row, loaded from its image URL. */
@Composable
fun ProductListAsyncImage(
    url: String,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentDescription: String? = null,
) = AsyncImage(url, contentDescription, modifier.size(48.dp), alignment = alignment, contentScale = ContentScale.Crop)

/** The decompiled call form (nullable defaults, then composer, changed flags and default bits). */
@JvmName("ProductListAsyncImageCall")
fun ProductListAsyncImage(
    url: String, modifier: Modifier?, alignment: Alignment?, contentDescription: String?,
    composer: Composer, changed: Int, defaults: Int,
) = composer.call { ProductListAsyncImage(url, modifier ?: Modifier, alignment ?: Alignment.Center, contentDescription) }

/** The image with its content description second, as the promotion editor's manual reordering calls it. */
@Composable
fun ProductListAsyncImage(url: String, contentDescription: String?) =
    ProductListAsyncImage(url, Modifier, contentDescription = contentDescription)
