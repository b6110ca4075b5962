/*
 * Builds the two number inputs for a percentage discount and ties each one to the editor's state.
 * The editor's cart is the shared error store. The change handlers remove entries from it. The
 * semantics, the isError flag and the error text composables read from it, so the field's UI
 * reflects a removal on its next read. Each input scrolls into view by its form field key and logs
 * an analytics event on first focus. Both inputs are enabled only when editor.permission.canEdit
 * is true.
 */
package coupon.editor2

import android.content.Context

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import analytics.AnalyticsTracker
import bringintoview.BringIntoViewManager
import bringintoview.bringIntoViewByVisibility
import com.linecorp.oaplus.feature.coupon.R
import common.onFirstFocus
import coupon2.CouponFormField
import coupon.editor.GalvoLixState
import ui.form.FormTextField

/**
 * Inputs shown under the percentage discount type: the percentage off and its upper limit.
 */
internal class DiscountSection(
    private val bringIntoViewManager: BringIntoViewManager,
    private val editor: GalvoLixState,
    private val context: Context,
    private val tracker: AnalyticsTracker,
    private val s: String,
) {
    /**
     * A new set of handler, semantics and action objects is created each time this runs. None of
     * them keeps its own state; all state lives in editor.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(
                    top = 12.dp,
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The percentage-off input. Its change handler clears the error for this field and
            // also for the upper-limit field, and keeps only the text that formatDecimal(2, 0)
            // returns. isError is true whenever the cart has a key for this field. The error text
            // comes from PercentOffTextField. The first-focus hook gets the same canEdit flag that
            // enables the field, along with the event that records the percentage being filled.
            // The keyboard is numeric, and its action key is Done.
            FormTextField(
                state = editor.discountPercent,
                onChange = PercentOffChangeHandler(
                    editor = editor,
                    field = CouponFormField.DiscountPercentageOff,
                    maxField = CouponFormField.DiscountPercentageMaxAmount,
                ),
                modifier = Modifier
                    .focusable()
                    .bringIntoViewByVisibility(CouponFormField.DiscountPercentageOff, bringIntoViewManager)
                    .semantics(
                        properties = DiscountPercentageOffSemantics(
                            editor,
                            CouponFormField.DiscountPercentageOff,
                            context,
                        )
                    )
                    .onFirstFocus(editor.permission.canEdit, FillDiscountPercentOffAction(tracker, s))
                    .fillMaxWidth(),
                enabled = editor.permission.canEdit,
                label = { Text(stringResource(R.string.coupon_discount_percent_off)) },
                placeholder = { Text(stringResource(R.string.coupon_discount_percent_off_hint)) },
                errorComposable = { PercentOffTextField(editor, CouponFormField.DiscountPercentageOff)() },
                rightUnit = { Text(stringResource(R.string.coupon_discount_unit_percent)) },
                isError = editor.cart.containsKey(CouponFormField.DiscountPercentageOff),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
            )
            // The upper-limit input. Its handler clears only its own error and formats with
            // formatDecimal(6, 0). The error text goes through MaxAmountTextField. That class
            // supplies message arguments computed from the minimum spending and the percentage.
            // Unlike the percentage field, this one shows its amount unit on the left.
            FormTextField(
                state = editor.discountMaxAmount,
                onChange = MaxAmountChangeHandler(
                    editor = editor,
                    field = CouponFormField.DiscountPercentageMaxAmount,
                ),
                modifier = Modifier
                    .focusable()
                    .bringIntoViewByVisibility(CouponFormField.DiscountPercentageMaxAmount, bringIntoViewManager)
                    .semantics(
                        properties = DiscountPercentageMaxAmountSemantics(
                            editor,
                            CouponFormField.DiscountPercentageMaxAmount,
                            context,
                        )
                    )
                    .onFirstFocus(editor.permission.canEdit, FillDiscountPercentMaxLimitAction(tracker, s))
                    .fillMaxWidth(),
                enabled = editor.permission.canEdit,
                label = { Text(stringResource(R.string.coupon_discount_max_amount)) },
                placeholder = { Text(stringResource(R.string.coupon_discount_max_amount_hint)) },
                errorComposable = { MaxAmountTextField(editor, CouponFormField.DiscountPercentageMaxAmount)() },
                leftUnit = { Text(stringResource(R.string.coupon_amount_unit)) },
                isError = editor.cart.containsKey(CouponFormField.DiscountPercentageMaxAmount),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
            )
        }
    }
}
