/*
 * Composable body for the fixed-amount text field, which is shown under the fixed-amount radio
 * option. It builds a modifier chain that registers the field with bringIntoViewManager, attaches
 * semantics from FixedAmountSemanticsApplier and logs through FillDiscountAmountLog on focus. It
 * then passes state.discountAmount, the editability flag, a remembered DiscountAmountChangeHandler
 * and the error flag to FormTextField. Edits flow back through the handler into
 * state.discountAmount and state.cart, and the cart drives hasError and the slot text on the next
 * composition.
 */
package coupon.editor2

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import common.onFocused
import coupon.editor.GalvoLixState
import coupon2.CouponFormField
import bringintoview.BringIntoViewManager
import scroll.registerFormField
import ui.form.FormTextField

class DiscountAmountField(
    private val bringIntoViewManager: BringIntoViewManager,
    private val state: GalvoLixState,
    private val context: Context,
    private val analyticsTracker: AnalyticsTracker,
    private val source: String,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(banner: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1771546484,
                flags,
                -1,
                "com.example.shop.feature.coupon.presentation.screen.editor.MainEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainEditorScreen.kt:580)"
            )
        }
        val focusableModifier = Modifier.focusable()
        val field = CouponFormField.DiscountFixedAmount
        // Semantics and the focus callback are attached before padding(top = 12.dp) and
        // fillMaxWidth, so they act on the outer bounds, which include the 12.dp gap.
        val padding = focusableModifier
            .registerFormField(field, bringIntoViewManager)
            .semantics(properties = FixedAmountSemanticsApplier(state, context))
            .onFocused(state.editability.canEditDiscountAmount, FillDiscountAmountLog(analyticsTracker, source))
            .focusable(true)
            .padding(top = 12.dp)
            .fillMaxWidth()
        val value = state.discountAmount
        val enabled = state.editability.canEditDiscountAmount
        val keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Companion.d(),
            imeAction = ImeAction.Companion.d()
        )
        // An entry for this field in state.cart is what sets the error flag passed to
        // FormTextField.
        val hasError = state.cart.containsKey(field)
        // The change handler is remembered and rebuilt only when state is a different object. With
        // the same state, the text field keeps one callback instance across recompositions.
        composer.startReplaceGroup(-1784950965)
        val changedKey = composer.changed(state)
        var rememberedHandler = composer.rememberedValue()
        if (changedKey || rememberedHandler == Composer.Empty) {
            rememberedHandler = DiscountAmountChangeHandler(state)
            composer.updateRememberedValue(rememberedHandler)
        }
        // Within this group the remembered slot only ever receives a DiscountAmountChangeHandler,
        // and the cast relies on that.
        val onValueChange = rememberedHandler as (TextFieldValue) -> Unit
        composer.endReplaceGroup()
        // Label, placeholder and suffix come from MainEditorComposables getters.
        // DiscountAmountTextContent, built from the same state, is passed as a composable slot
        // that reads the DiscountFixedAmount cart entry.
        val singletons = MainEditorComposables
        FormTextField(
            value,
            onValueChange,
            padding,
            enabled,
            false,
            singletons.getAmountFieldLabel(),
            null,
            singletons.getAmountFieldPlaceholder(),
            rememberComposableLambda(-957291727, true, DiscountAmountTextContent(state), composer, 54),
            null,
            null,
            singletons.getAmountFieldSuffix(),
            null,
            null,
            hasError,
            null,
            keyboardOptions,
            null,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            113442816,
            1572912,
            0,
            16692816
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
