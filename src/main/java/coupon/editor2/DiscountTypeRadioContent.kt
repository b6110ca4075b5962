/*
 * Renders the percentage choice of the discount type radio group: the type's name, followed by the
 * percentage inputs. The inputs are visible only while editor.discountType is Percentage.
 */
package coupon.editor2

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import analytics.AnalyticsTracker
import bringintoview.BringIntoViewManager
import com.linecorp.renvizo.core.model.coupon.Coupon
import coupon.editor.GalvoLixState
import resources.discountTypeName

/**
 * Label of the percentage radio option; its inputs are shown only while that type is selected.
 */
internal class DiscountTypeRadioContent(
    private val editor: GalvoLixState,
    private val bringIntoViewManager: BringIntoViewManager,
    private val context: Context,
    private val tracker: AnalyticsTracker,
    private val s: String,
) {
    @Composable
    operator fun invoke() {
        Column {
            val type = Coupon.Discount.Type.Percentage
            Text(
                text = discountTypeName(type),
            )
            // Because visibility is read from editor.discountType, any write to it recomposes this
            // content and animates the section in or out. PercentTypeSelectAction is one such
            // write.
            AnimatedVisibility(
                visible = editor.discountType == type,
            ) {
                // The section is built and invoked on the spot; the values it edits live in
                // editor, so they remain when it is hidden.
                DiscountSection(bringIntoViewManager, editor, context, tracker, s)()
            }
        }
    }
}
