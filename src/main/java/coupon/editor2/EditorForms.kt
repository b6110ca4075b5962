package coupon.editor2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.call
import error.getLocalizedMessage
import bringintoview.bringIntoView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import util.onBlur
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.campaigns.StringRes
import app.ui.component.ButtonRowScope

// The editor's slot contents and modifiers under the names its sections call.

internal fun withPadding16(modifier: Modifier): Modifier = modifier.padding(16.dp)

/** The display status title's inline link: "Learn more". */
internal fun MainEditorComposables.getTextButtonLambda10(): @Composable ButtonRowScope.() -> Unit = learnMoreLabel

private val learnMoreLabel: @Composable ButtonRowScope.() -> Unit = { Text(stringResource(StringRes.learnMore)) }

internal val MainEditorComposables.termsLabel: @Composable () -> Unit get() = termsLabelContent
internal val MainEditorComposables.termsPlaceholder: @Composable () -> Unit get() = termsPlaceholderContent

private val termsLabelContent: @Composable () -> Unit = { Text(stringResource(StringRes.termsLabel)) }
private val termsPlaceholderContent: @Composable () -> Unit = { Text(stringResource(StringRes.termsPlaceholder)) }

/** The display status switch's semantics: the same test tag as the storefront visibility. */
typealias DisplayStatusSwitchSemantics = VisibleAtStorefrontSemantics

/** The section content's label line, in the decompiled call form: the small gap under the section's title. */
internal fun ui.form.NavigableFormSectionContentScope.Label(composer: androidx.compose.runtime.Composer, changed: Int) =
    composer.call { androidx.compose.foundation.layout.Spacer(Modifier.height(smallSpacing)) }

/** The scope's stability bits that the decompiled calls add to their change flags (none). */
internal val ui.form.NavigableFormSectionContentScope.tag: Int get() = 0

internal fun androidx.compose.ui.text.PlaceholderVerticalAlign.Companion.c() = androidx.compose.ui.text.PlaceholderVerticalAlign.Center

/** An inline text slot whose content comes as a composable lambda instance (the text's alternate text handed on). */
internal fun InlineTextContent(placeholder: androidx.compose.ui.text.Placeholder, children: androidx.compose.runtime.internal.ComposableLambda) =
    androidx.compose.foundation.text.InlineTextContent(placeholder) { children.invoke(it, androidx.compose.runtime.currentComposer, 0) }

/** The applicable items section's title: the products or the shipping methods that the coupon applies to. */
internal fun ApplicableItemsPanelDescription(state: coupon.editor.GalvoLixState): @Composable () -> Unit = {
    Text(
        stringResource(
            when (state.discountTarget) {
                com.linecorp.renvizo.core.model.coupon.Coupon.DiscountTarget.Product -> coupon.R.string.applicable_items_title_product
                com.linecorp.renvizo.core.model.coupon.Coupon.DiscountTarget.Shipping -> coupon.R.string.applicable_items_title_shipping
            },
        ),
    )
}

/** The section's anchor line above its first field: the title's gap. */
@Composable
internal fun ui.form.NavigableFormSectionContentScope.Anchor() = androidx.compose.foundation.layout.Spacer(Modifier.height(smallSpacing))

internal fun androidx.compose.ui.text.input.KeyboardType.Companion.d() = androidx.compose.ui.text.input.KeyboardType.Number
internal fun androidx.compose.ui.text.input.ImeAction.Companion.d() = androidx.compose.ui.text.input.ImeAction.Next

/** The fixed amount field's label, placeholder and currency suffix. */
internal fun MainEditorComposables.getAmountFieldLabel(): @Composable () -> Unit = amountLabel
internal fun MainEditorComposables.getAmountFieldPlaceholder(): @Composable () -> Unit = zeroPlaceholder
internal fun MainEditorComposables.getAmountFieldSuffix(): @Composable () -> Unit = bahtSuffix

private val amountLabel: @Composable () -> Unit = { Text(stringResource(app.campaigns.StringRes.discountLabelRes)) }
private val zeroPlaceholder: @Composable () -> Unit = { Text("0") }
private val bahtSuffix: @Composable () -> Unit = { Text("฿") }

/** The message of [key]'s field errors as state; [formatArgs] gives an error's format arguments, or null for none. */
@Composable
internal fun Map<coupon2.CouponFormField, List<error.Error>>.errorStringOf(
    key: coupon2.CouponFormField,
    formatArgs: ((error.Error) -> Array<out Any?>?)? = null,
): androidx.compose.runtime.State<String> {
    val context = androidx.compose.ui.platform.LocalContext.current
    val errors = this[key]
    return androidx.compose.runtime.remember(errors) {
        androidx.compose.runtime.derivedStateOf {
            errors.orEmpty().joinToString(", ") { e ->
                val args = formatArgs?.invoke(e)?.map { it ?: "" }?.toTypedArray()
                if (args != null) e.getLocalizedMessage(context, formatArgs = args) else e.getLocalizedMessage(context)
            }
        }
    }
}

/** The saved coupon's end, as the shortened-end message formats it. */
internal val com.linecorp.renvizo.core.model.coupon.Coupon.endDateTime get() = timeEnded

/** The form's groups under the names that the screen scrolls to: the minimum spending condition, the validity period, the applicability. */
internal val coupon2.CouponFormField.Companion.Condition get() = coupon2.CouponFormField.MinimumSpendPerOrderEnabled
internal val coupon2.CouponFormField.Companion.Period get() = coupon2.CouponFormField.TimeStarted
internal val coupon2.CouponFormField.Companion.Applicable get() = coupon2.CouponFormField.ApplicableType

internal fun logFormEvent(tracker: analytics.AnalyticsTracker?, source: String, action: String) = logEvent(tracker, source, action)

/** Whether the coupon asks for a minimum spending. */
internal val coupon.editor.GalvoLixState.isConditionEnabled: Boolean get() = minimumSpendEnabled

/** Picks the no-condition or the minimum spending option: its error goes, and the choice is logged. */
internal fun onConditionSelected(tracker: analytics.AnalyticsTracker?, state: coupon.editor.GalvoLixState, source: String, enabled: Boolean) {
    logEvent(tracker, source, "select_condition", "value" to enabled.toString())
    state.cart.remove(coupon2.CouponFormField.MinimumSpendPerOrderEnabled)
    state.cart.remove(coupon2.CouponFormField.MinimumSpendPerOrderCriteria)
    state.minimumSpendEnabled = enabled
}

/** The minimum spending option: its name, and while chosen the amount that an order must reach. */
@Composable
internal fun ConditionOption(
    state: coupon.editor.GalvoLixState,
    bringIntoViewManager: bringintoview.BringIntoViewManager,
    context: android.content.Context,
    tracker: analytics.AnalyticsTracker?,
    source: String,
) = androidx.compose.foundation.layout.Column {
    Text(stringResource(StringRes.minimum_purchase_option))
    if (state.minimumSpendEnabled) {
        val field = coupon2.CouponFormField.MinimumSpendPerOrderCriteria
        val enabled = state.validator.canEditCondition
        ui.form.FormTextField(
            modifier = Modifier.bringIntoView(field, bringIntoViewManager)
                .semantics { testTag = "MinimumSpendPerOrderCriteria" }
                .onBlur(enabled) { logFormEvent(tracker, source, "fill_minimum_spending") },
            state = state.minimum,
            onValueChange = {
                if (it.text != state.minimum.text) state.cart.remove(field)
                state.minimum = it
            },
            enabled = enabled,
            isError = field in state.cart,
            label = { Text(stringResource(StringRes.minimum_amount_label)) },
            placeholder = { Text("0") },
            errorText = { Text(state.cart.errorStringOf(field).value) },
            keyboardOptions = androidx.compose.foundation.text.KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Decimal),
            maxLines = 1,
        )
    }
}
