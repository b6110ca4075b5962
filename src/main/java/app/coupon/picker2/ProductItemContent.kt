/*
 * Renders the trailing element of a product list item, chosen by the selection mode that an
 * animated content transition passes in. Default mode shows an option icon wired to onClick. Both
 * selection modes show a checkbox whose checked state comes from the mode and whose changes go to
 * onCheckedChange.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.coupon.picker2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.component.Checkbox
import product.listing.ui.ProductListItemTrailingScope
import product.listing.ui.SelectionMode

private class ProductItemContent(
    private val trailingScope: ProductListItemTrailingScope,
    private val onClick: () -> Unit,
    private val selectionMode: SelectionMode,
    private val onCheckedChange: (Boolean) -> Unit,
    private val enabled: Boolean,
) : Function4<AnimatedContentScope, SelectionMode, Composer, Int, Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        mode: SelectionMode,
        composer: Composer,
        changed: Int,
    ) {
        // Any mode other than the three handled below renders nothing.
        when (mode) {
            SelectionMode.Default -> composer.call { trailingScope.OptionIcon(onClick = onClick) }

            // Minimum interactive size enforcement is switched off around the checkbox, so its
            // size comes from the 20.dp padding rather than the Material minimum.
            SelectionMode.SelectionChecked,
            SelectionMode.SelectionUnchecked,
            -> composer.call { CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // SelectionChecked gives checked true and SelectionUnchecked gives false. enabled
                // applies only to the checkbox, never to the Default icon.
                Checkbox(
                    checked = mode == SelectionMode.SelectionChecked,
                    onCheckedChange = onCheckedChange,
                    modifier = Modifier.padding(20.dp),
                    enabled = enabled
                )
            } }

            else -> Unit
        }
    }
}
