/*
 * Renders the applicable-items summary text. When the caller's flag is true it shows one fixed
 * line in the subtle colour. Otherwise it shows a plural count of state.groups, and the wording
 * depends on the coupon's discount target.
 */
package coupon.editor2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.ui.SubtleTextColor
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.R
import coupon.editor.GalvoLixState

internal class ApplicableItemCountContent(
    private val state: GalvoLixState
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, visible: Boolean) {
        // ApplicableItemsSection passes state.groups.isEmpty() as this flag, so true means no
        // groups are chosen.
        if (visible) {
            Text(
                text = stringResource(id = R.string.apply_applicable_items_all),
                color = SubtleTextColor
            )
        } else {
            Text(
                text = pluralStringResource(
                    id = when (state.discountTarget) {
                        // Product and Shipping each pick a different plural resource. The when is
                        // used as an expression, so it must cover every DiscountTarget case. With
                        // 3 groups, count is 3 and the quantity form for 3 is chosen.
                        Coupon.DiscountTarget.Product -> R.plurals.featured_items_count
                        Coupon.DiscountTarget.Shipping -> R.plurals.member_benefits_count
                    },
                    count = state.groups.size
                )
            )
        }
    }
}
