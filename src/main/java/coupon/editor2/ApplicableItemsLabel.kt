/*
 * Draws the stored applicable-items error as italic text, spaced below the section by its small
 * spacing, reading the entry from state.cart under CouponFormField.ApplicableItems.
 */
package coupon.editor2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.italic
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import error.errorMessageText
import form.NavigableFormSectionBottomScope

internal class ApplicableItemsLabel(
    private val state: GalvoLixState,
    private val section: NavigableFormSectionBottomScope
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // This is composed inside ApplicableSwitchRow's AnimatedVisibility. While that animates
        // out, the cart lookup may already return null.
        Text(
            text = errorMessageText(state.cart[CouponFormField.ApplicableItems]),
            modifier = Modifier.padding(
                top = section.smallSpacing
            ),
            style = MaterialTheme.typography.italic
        )
    }
}
