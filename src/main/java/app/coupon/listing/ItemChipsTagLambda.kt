/*
 * Turns a FilterTag into chip content that shows the tag's full name as text.
 */
package app.coupon.listing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import coupon.listing2.FilterTag

internal fun ItemChipsTagLambda(tag: FilterTag): @Composable RowScope.() -> Unit = {
    Text(text = tag.getFullName())
}
