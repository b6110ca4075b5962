/*
 * Renders one filter chip as a grey Tag whose click and selected state come from the caller. As a
 * LazyItemScope extension it can only be called inside a lazy list item, which is what lets it
 * animate its position when the list reorders.
 */
package app.coupon.listing

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.ui.component.Tag
import app.ui.component.TagColor
import com.linecorp.oaplus.feature.coupon.R

/**
 * 篩選標籤項目組件
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LazyItemScope.FilterChipItem(
    onSubCategoryClick: () -> Unit,
    isSubSelected: Boolean
) {
    // Both icons have a null content description, so accessibility services treat them as
    // decorative.
    Tag(
        onClick = onSubCategoryClick,
        modifier = Modifier.animateItemPlacement(),
        selected = isSubSelected,
        rowColor = TagColor.Grey,
        iconImageVector = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.comp_tag_icon),
                contentDescription = null
            )
        },
        iconNImageVector = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.comp_new_icon),
                contentDescription = null
            )
        }
    )
}
