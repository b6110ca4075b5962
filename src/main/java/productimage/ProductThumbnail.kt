package productimage

import androidx.compose.runtime.Composable

/** A product's (or variant's) picture in a product row: the listing's image. */
@Composable
fun ProductThumbnail(url: String, contentDescription: String?) = product.listing.ui.ProductListAsyncImage(url, contentDescription)
