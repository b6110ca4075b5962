/*
 * Holds four shared composable lambdas for the shipping method picker screen, each a public field
 * wrapping a private function object under a fixed key. The title and button bodies draw string
 * resources, and the count body draws the number it receives as plain text. The app bar body emits
 * nothing beyond its trace events. Each body that has a skip test uses the scoped 0x51 mask, and
 * no state is shared between the bodies.
 */
package app.coupon.picker2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import picker.listing.state.RowScopeDelegate
import androidx.compose.foundation.layout.ColumnScope
import app.ui.component.ButtonRowScope
import app.compose.internal.composableLambdaInstance
import app.campaigns.StringRes
import s0.Text
import s2.stringResource
import t.b_2

// Composable lambdas of the shipping method picker screen, created once and shared.
// Each body except the count one is skipped when its inputs are unchanged and the composer allows skipping.
@Suppress("UNCHECKED_CAST")
object ShippingMethodPickerSingletons {

    /**
     * As in the product picker, this key matches the number the body passes to traceEventStart,
     * and the unchecked cast relies on the body object implementing exactly this function type.
     */
    val appBarTitle: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(2041638459, false, ShippingMethodPickerTitle) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Unlike the other fields, this type takes two values before the composer: a b_2 and the
     * count. The body reads only the count.
     */
    val countFormatter: Function4<b_2, Int, Composer, Int, Unit> =
        composableLambdaInstance(-1591910344, false, ShippingMethodPickerCountFormat) as Function4<b_2, Int, Composer, Int, Unit>

    val buttonLabel: Function3<ButtonRowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1044275608, false, ShippingMethodPickerButton) as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Wraps a body that emits no UI, so the slot it fills ends up empty.
     */
    val appBarEmpty: Function3<RowScopeDelegate, Composer, Int, Unit> =
        composableLambdaInstance(-378265985, false, ShippingMethodPickerAppBarEmpty) as Function3<RowScopeDelegate, Composer, Int, Unit>

    /**
     * Draws the localized shipping method title. The ColumnScope scope is not read.
     */
    private object ShippingMethodPickerTitle : Function3<ColumnScope, Composer, Int, Unit> {
        override fun invoke(p1: ColumnScope, composer: Composer, changed: Int) {
            // (changed and 0x51) xor 0x10 is zero only when the masked flags equal 0x10. For
            // example, changed = 0x10 may skip, while changed = 0x50 gives 0x40 and the body runs.
            if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2041638459,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ShippingMethodPickerScreenKt.lambda-1.<anonymous> (ShippingMethodPickerScreen.kt:82)"
                    )
                }
                Text(
                    stringResource(StringRes.shippingMethodPickerTitle, composer, 0b0000),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Has no skip check, so each call opens its trace section and emits Text whether or not count
     * changed. The multiChoice value is never read.
     */
    private object ShippingMethodPickerCountFormat : Function4<b_2, Int, Composer, Int, Unit> {
        override fun invoke(
            multiChoice: b_2,
            count: Int,
            composer: Composer,
            changed: Int
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1591910344,
                    changed,
                    -1,
                    "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ShippingMethodPickerScreenKt.lambda-2.<anonymous> (ShippingMethodPickerScreen.kt:107)"
                )
            }
            // count.toString() gives plain decimal digits with no grouping: 12 gives "12", 0 gives
            // "0" and -1 gives "-1".
            Text(
                count.toString(),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    private object ShippingMethodPickerButton : Function3<ButtonRowScope, Composer, Int, Unit> {
        override fun invoke(p1: ButtonRowScope, composer: Composer, changed: Int) {
            if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1044275608,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ShippingMethodPickerScreenKt.lambda-3.<anonymous> (ShippingMethodPickerScreen.kt:112)"
                    )
                }
                // Draws the shippingMethodButtonLabel resource. The ButtonRowScope receiver is not
                // used.
                Text(
                    stringResource(StringRes.shippingMethodButtonLabel, composer, 0b0000),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Applies the same skip test as the others, but when it runs it only opens and closes a trace
     * section and emits nothing.
     */
    private object ShippingMethodPickerAppBarEmpty : Function3<RowScopeDelegate, Composer, Int, Unit> {
        override fun invoke(
            p1: RowScopeDelegate,
            composer: Composer,
            changed: Int
        ) {
            if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -378265985,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ShippingMethodPickerScreenKt.lambda-4.<anonymous> (ShippingMethodPickerScreen.kt:173)"
                    )
                }
                // The end call follows the start directly because there is no content between
                // them.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
