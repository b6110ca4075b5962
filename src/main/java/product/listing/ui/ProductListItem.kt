package product.listing.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size of a product row's image: Small in the listings and pickers, Large at the top of an editor. */
enum class ProductListItemSize(val imageSize: Dp) { Small(56.dp), Large(72.dp) }

/**
 * One product row of the listings and pickers (the slots that its callers fill): the image, the title and the
 * details under it, and the trailing content (the options icon or a checkbox) in [ProductListItemTrailingScope].
 * A checked row is tinted; a disabled one dims its content and takes no clicks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ProductListItem(
    image: @Composable () -> Unit,
    trailing: @Composable ProductListItemTrailingScope.() -> Unit,
    title: @Composable ColumnScope.() -> Unit,
    details: @Composable ColumnScope.() -> Unit = {},
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isChecked: Boolean = false,
    size: ProductListItemSize = ProductListItemSize.Small,
    onClick: () -> Unit = {},
    onSecondaryClick: (() -> Unit)? = null,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    val background = if (isChecked) MaterialTheme.colors.primary.copy(alpha = 0.08f) else Color.Transparent
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(background)
            .combinedClickable(enabled = enabled, onClick = onClick, onLongClick = onSecondaryClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = verticalAlignment,
    ) {
        CompositionLocalProvider(LocalContentAlpha provides if (enabled) ContentAlpha.high else ContentAlpha.disabled) {
            Box(Modifier.size(size.imageSize)) { image() }
            Column(Modifier.weight(1f)) {
                title()
                details()
            }
            Box { ProductListItemTrailingScope(this).trailing() }
        }
    }
}
