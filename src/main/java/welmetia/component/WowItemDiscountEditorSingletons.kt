/*
 * Holds placeholder lambdas for the discount editor's loading state: blocks, and blank text lines
 * whose width comes from runs of spaces. Each is a single instance kept in an object, typed for
 * the slot it fills: a plain slot, a column, or a product list item's trailing area.
 */
package welmetia.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.placeholder
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import product.listing.ui.ProductListItemTrailingScope

internal object WowItemDiscountEditorSingletons {
    /**
     * Clip comes before placeholder, so the placeholder is drawn inside the 4 dp rounded shape.
     */
    val spacerLambda: @Composable () -> Unit = {
        Spacer(Modifier
            .clip(RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .placeholder(visible = true));
    }
    // Blank text sized to reserve space under the placeholder.
    val wideLabelLambda: @Composable ColumnScope.() -> Unit = {
        Text(String(CharArray(56) { ' ' }), modifier = Modifier.placeholder(true));
    }
    /**
     * Same as the wide label but with 32 spaces, giving a shorter blank line.
     */
    val narrowLabelLambda: @Composable ColumnScope.() -> Unit = {
        Text(String(CharArray(32) { ' ' }), modifier = Modifier.placeholder(true));
    }
    /**
     * Has no width modifier, unlike spacerLambda, so it is not stretched to the full width.
     */
    val columnSpacerLambda: @Composable ProductListItemTrailingScope.() -> Unit = {
        Spacer(Modifier
            .clip(RoundedCornerShape(4.dp))
            .placeholder(visible = true));
    }
}
