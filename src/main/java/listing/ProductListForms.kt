package listing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// The products' list row and thumbnail (product.listing.ui's), in the forms that the coupon's product picker calls them.

/** The thumbnail of [url]; a product with no picture shows its list's placeholder ([fallbackImageRes]) instead. */
@Composable
fun ProductListAsyncImage(url: String, contentDescription: String?, fallbackImageRes: Int) =
    if (url.isBlank()) androidx.compose.foundation.Image(androidx.compose.ui.res.painterResource(fallbackImageRes), contentDescription)
    else product.listing.ui.ProductListAsyncImage(url, contentDescription)

/** A product row: picture, name over its subtitle and badges, and the trailing icon; a selected card is tinted. */
@Composable
fun ProductListItemLayout(
    image: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    leadingLabel: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    isChecked: Boolean,
    isCardSelected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    bottomContent: @Composable () -> Unit,
) = product.listing.ui.ProductListItem(
    image, { trailing() }, { leadingLabel() }, { subtitle(); bottomContent() },
    modifier, isChecked = isCardSelected, onClick = onClick, onSecondaryClick = onLongClick,
)
