/*
 * Holds ten shared composable lambdas for the product picker screen, each a public field that
 * wraps a private function object through composableLambdaInstance with a fixed number as its key.
 * Every body takes the same path: test its changed flags and the composer's skipping state, then
 * either skip to the group end or run. When it runs, it brackets the work with trace events if a
 * trace is in progress and emits one Text. Five bodies draw a string resource, one draws a
 * resource in upper case, and four draw a fixed "0" or "฿". No state is shared between the bodies,
 * and they can be called in any order.
 */
package app.coupon.picker2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import app.ui.component.ButtonRowScope
import java.util.Locale
import app.compose.internal.composableLambdaInstance
import app.campaigns.StringRes
import s0.Text
import s2.stringResource

// Composable lambdas of the product picker screen, created once and shared.
// Each body is skipped when its inputs are unchanged and the composer allows skipping.
@Suppress("UNCHECKED_CAST")
object ProductPickerSingletons {

    /**
     * The key given here is the same number the body passes to traceEventStart, so change both
     * together to keep them paired. The cast is unchecked, so the declared function type must
     * match the interface the body object implements, including the scope type in the first
     * position.
     */
    val appBarTitle: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(-1216839382, false, ProductPickerAppBarTitle) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Wraps a body that draws a fixed "฿". bahtField below wraps a second object with the same
     * output under its own key, so changing the symbol means changing both bodies.
     */
    val currencySymbol: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(1382306810, false, ProductPickerCurrencySymbol) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Takes a ButtonRowScope receiver that the body never reads. The text comes from the
     * mainListTitle string resource.
     */
    val mainListTitle: Function3<ButtonRowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1137951441, false, ProductPickerMainListTitle) as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Function2 bodies take no scope value, and their skip test uses the 0b1011 mask where the
     * scoped Function3 bodies use 0x51.
     */
    val listHeaderText: Function2<Composer, Int, Unit> =
        composableLambdaInstance(632162637, false, ProductPickerListHeaderText) as Function2<Composer, Int, Unit>

    /**
     * Draws the uppercaseLabel resource in upper case, using a fixed locale rule that is explained
     * in the body.
     */
    val uppercaseLabel: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1317169134, false, ProductPickerUppercaseLabel) as Function2<Composer, Int, Unit>

    val itemLabel: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1794772511, false, ProductPickerItemLabel) as Function2<Composer, Int, Unit>

    /**
     * zeroText and zeroHint both draw the literal "0" and differ only in their key and in the
     * field that callers use.
     */
    val zeroText: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1425644323, false, ProductPickerZeroText) as Function2<Composer, Int, Unit>

    val bahtField: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(1705865923, false, ProductPickerBahtField) as Function3<BoxScope, Composer, Int, Unit>

    val itemHint: Function2<Composer, Int, Unit> =
        composableLambdaInstance(922191958, false, ProductPickerItemHint) as Function2<Composer, Int, Unit>

    val zeroHint: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1521932396, false, ProductPickerZeroHint) as Function2<Composer, Int, Unit>


    /**
     * Never reads its ColumnScope receiver. It only draws the productPickerTitle string.
     */
    private object ProductPickerAppBarTitle : Function3<ColumnScope, Composer, Int, Unit> {
        override fun invoke(
            p1: ColumnScope,
            composer: Composer,
            changed: Int
        ) {
            // Kotlin evaluates and and xor left to right, so this computes (changed and 0x51) xor
            // 0x10, which is zero only when the masked flags are exactly 0x10. For example,
            // changed = 0x10 gives 0x10 xor 0x10 = 0, so the body is skipped if composer.skipping
            // is true. changed = 0x11 gives 0x01, so the body runs again.
            if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
                // Skipping keeps the content emitted by the last run in place, so no Text call is
                // made on this path.
                composer.skipToGroupEnd()
            } else {
                // Trace start and end are each guarded by isTraceInProgress, so no section is
                // opened or closed when no trace is running. The key and the changed flags are
                // passed so the section can be matched to this lambda.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1216839382,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-1.<anonymous> (ProductPickerScreen.kt:306)"
                    )
                }
                // The string is resolved through stringResource with the same composer before Text
                // is called. Only the first argument carries content, and the arguments before
                // composer are the same in every Text call in this file.
                Text(
                    stringResource(StringRes.productPickerTitle, composer, 0b0000),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                // This closes the section opened above. A step added between them that returns
                // early would leave the section open.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    private object ProductPickerMainListTitle : Function3<ButtonRowScope, Composer, Int, Unit> {
        override fun invoke(p1: ButtonRowScope, composer: Composer, changed: Int) {
            if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1137951441,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-2.<anonymous> (ProductPickerScreen.kt:331)"
                    )
                }
                Text(
                    stringResource(StringRes.mainListTitle, composer, 0b0000),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    private object ProductPickerListHeaderText : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            // Here the test is (changed and 0b1011) xor 0b0010, which is zero only when the masked
            // flags are exactly 0b0010. For example, changed = 2 gives 0, so the body may skip,
            // while changed = 3 gives 0b0011 xor 0b0010 = 1, so it runs.
            if (((changed and 0b1011 xor 0b0010) == 0) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        632162637,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-3.<anonymous> (ProductPickerScreen.kt:381)"
                    )
                }
                // Draws the listHeaderText resource unchanged. Compare this with the next body,
                // which transforms the string before drawing it.
                Text(
                    stringResource(StringRes.listHeaderText, composer, 0b0000),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    private object ProductPickerUppercaseLabel : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if (((changed and 0b1011 xor 0b0010) == 0) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1317169134,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-4.<anonymous> (ProductPickerScreen.kt:487)"
                    )
                }
                val upper =
                    stringResource(StringRes.uppercaseLabel, composer, 0b0000).uppercase(Locale.ROOT)
                Text(
                    upper,
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    private object ProductPickerItemLabel : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if (((changed and 0b1011 xor 0b0010) == 0) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1794772511,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-5.<anonymous> (ProductPickerScreen.kt:540)"
                    )
                }
                // Draws the itemLabel resource. The same Function2 skip rule applies as in the
                // list header body.
                Text(
                    stringResource(StringRes.itemLabel, composer, 0b0000),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    private object ProductPickerZeroText : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if (((changed and 0b1011 xor 0b0010) == 0) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1425644323,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-6.<anonymous> (ProductPickerScreen.kt:542)"
                    )
                }
                // The text is a literal, so no resource is looked up. ProductPickerZeroHint draws
                // the same "0".
                Text(
                    "0",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Draws a fixed "฿" in a BoxScope scope, which is not read. The skip rule is the one-parameter
     * form.
     */
    private object ProductPickerBahtField : Function3<BoxScope, Composer, Int, Unit> {
        override fun invoke(p1: BoxScope, composer: Composer, changed: Int) {
            if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1705865923,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-7.<anonymous> (ProductPickerScreen.kt:539)"
                    )
                }
                // Draws the same literal as ProductPickerCurrencySymbol under a different key.
                Text(
                    "฿",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    private object ProductPickerItemHint : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if (((changed and 0b1011 xor 0b0010) == 0) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        922191958,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-8.<anonymous> (ProductPickerScreen.kt:576)"
                    )
                }
                // Draws the itemHint resource. Together with zeroHint and currencySymbol, it is
                // one of three neighbouring lambdas whose outputs are independent.
                Text(
                    stringResource(StringRes.itemHint, composer, 0b0000),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 0, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    private object ProductPickerZeroHint : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) {
            if (((changed and 0b1011 xor 0b0010) == 0) && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1521932396,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-9.<anonymous> (ProductPickerScreen.kt:578)"
                    )
                }
                // Draws the same literal as ProductPickerZeroText, with no resource lookup.
                Text(
                    "0",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    /**
     * Never reads its BoxScope receiver. It uses the 0x51 scoped skip test and is registered under
     * the key that currencySymbol passes in.
     */
    private object ProductPickerCurrencySymbol : Function3<BoxScope, Composer, Int, Unit> {
        override fun invoke(p1: BoxScope, composer: Composer, changed: Int) {
            if ((changed and 0x51 xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1382306810,
                        changed,
                        -1,
                        "com.example.merchant.feature.coupon.presentation.screen.editor.applicable.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-10.<anonymous> (ProductPickerScreen.kt:575)"
                    )
                }
                Text(
                    "฿",
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
