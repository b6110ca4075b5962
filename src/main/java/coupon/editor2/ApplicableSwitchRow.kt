/*
 * Supplies the bottom slot of the applicable-items section, wrapping ApplicableItemsLabel in
 * animated visibility.
 */
package coupon.editor2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import form.NavigableFormSectionBottomScope

/**
 * Shows the applicable-items error below the section while one is present.
 */
internal class ApplicableSwitchRow(
    private val scope: ColumnScope,
    private val state: GalvoLixState
) {

    @Composable
    operator fun invoke(section: NavigableFormSectionBottomScope) {
        // This is called on the column scope passed in, not on the section scope, so the column's
        // expand and shrink transitions apply.
        scope.AnimatedVisibility(
            visible = state.cart.containsKey(CouponFormField.ApplicableItems),
            content = { ApplicableItemsLabel(state, section)(this) }
        )
    }
}
