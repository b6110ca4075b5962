/*
 * Holds ready-made composable lambdas for a product picker screen, each built by c_2.c from a
 * fixed key, a false flag and a body, then cast to its function type. Most bodies follow one
 * pattern: skip to the group end when the change bits and composer.skipping allow, else open a
 * trace event if tracing runs, emit content, and close the trace. The sort-and-filter bar and the
 * count text have no skip check, so their bodies run on every call. Only the bar takes a
 * NavController, and its buttons navigate it to the sorting or filter destination.
 */
package productfilter

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavController
import app.ui.component.ButtonRowScope
import app.compose.internal.c_2
import app.product.di.DrawableIds
import app.product.di.TextIds
import s0.z3_2
import s2.e_2
import s2.i_2
import app.ui.layout.c0_2

internal object ProductPickerComposables {

    /**
     * Each button's click lambda captures the NavController given to this lambda and navigates by
     * the destination's label, so the route strings come from ProductPickerDestination.
     */
    val sortAndFilterBar = c_2.c(
        1820555803,
        false,
        { scope: ProductPickerTopAppBarActionScope, navController: NavController, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                // Uses the same key as the c_2.c call, and the same isTraceInProgress check gates
                // the matching traceEventEnd, so start and end stay paired.
                traceEventStart(1820555803, changed, -1, "com.example.merchantapp.feature.product.presentation.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-1.<anonymous> (ProductPickerScreen.kt:117)")
            }
            // Moves the receiver's change bits into the slot the buttons read them from.
            val scopeChanged = changed shl 12 and 0xe000
            // The shift and mask keep bits 1 to 3 of changed: 6 becomes 0x6000 and survives the
            // mask, 15 becomes 0xF000 and masks to 0xE000, and 1 masks to 0.
            with(scope) {
                SortButton(
                    null, false, false,
                    { navController.navigate(ProductPickerDestination.SortingOptions.label) },
                    composer, scopeChanged, 7,
                )
                // Takes the same arguments as the sort button except the target, Filter instead of
                // SortingOptions.
                FilterButton(
                    null, false, false,
                    { navController.navigate(ProductPickerDestination.Filter.label) },
                    composer, scopeChanged, 7,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        },
    ) as (ProductPickerTopAppBarActionScope, NavController, Composer, Int) -> Unit

    /**
     * Ignores its ColumnScope and passes a fixed string to z3_2.b.
     */
    val selectProductsTitle = c_2.c(
        -1790142502,
        false,
        { _: ColumnScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1790142502, changed, -1, "com.example.merchantapp.feature.product.presentation.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-2.<anonymous> (ProductPickerScreen.kt:228)")
                }
                // Passes 6 here, where the lambdas with a computed string pass 0.
                z3_2.b("Select products", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (ColumnScope, Composer, Int) -> Unit

    /**
     * Same text and body as selectActionLabel below, differing only in key and trace label, so
     * each stays its own group.
     */
    val selectActionTitle = c_2.c(
        -1928843925,
        false,
        { _: ButtonRowScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1928843925, changed, -1, "com.example.merchantapp.feature.product.presentation.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-3.<anonymous> (ProductPickerScreen.kt:285)")
                }
                z3_2.b("Select action", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (ButtonRowScope, Composer, Int) -> Unit

    val selectActionLabel = c_2.c(
        -1817023831,
        false,
        { _: ButtonRowScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-1817023831, changed, -1, "com.example.merchantapp.feature.product.presentation.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-4.<anonymous> (ProductPickerScreen.kt:347)")
                }
                z3_2.b("Select action", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (ButtonRowScope, Composer, Int) -> Unit

    /**
     * Has no skip check, so it runs for every count it receives, and it ignores its t.b_2
     * receiver.
     */
    val animatedCountText = c_2.c(
        -284391258,
        false,
        { _: t.b_2, count: Int, composer: Composer, changed: Int ->
            if (isTraceInProgress()) {
                traceEventStart(-284391258, changed, -1, "com.example.merchantapp.feature.product.presentation.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-5.<anonymous> (ProductPickerScreen.kt:392)")
            }
            // Int.toString gives plain decimal with no grouping, so count 1000 is passed as
            // "1000".
            z3_2.b(count.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        },
    ) as (t.b_2, Int, Composer, Int) -> Unit

    /**
     * Ignores its BoxScope and resolves DrawableIds.placeholderIcon through e_2.c.
     */
    val placeholderIcon = c_2.c(
        -684932802,
        false,
        { _: BoxScope, composer: Composer, changed: Int ->
            if ((changed and 81) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(-684932802, changed, -1, "com.example.merchantapp.feature.product.presentation.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-6.<anonymous> (ProductPickerScreen.kt:445)")
                }
                // Passes 56 and 124 as the trailing flag arguments, with nulls and 0.0f for the
                // rest.
                c0_2.a(e_2.c(DrawableIds.placeholderIcon, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (BoxScope, Composer, Int) -> Unit

    /**
     * Takes no scope, and its skip test masks changed with 11 and compares to 2 rather than 81 and
     * 16; for example, changed 2 while skipping skips, and changed 3 runs.
     */
    val productNameLabel = c_2.c(
        1864613491,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(1864613491, changed, -1, "com.example.merchantapp.feature.product.presentation.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-7.<anonymous> (ProductPickerScreen.kt:452)")
                }
                // Reads the string from i_2.c with TextIds.productNameLabel each time the body
                // runs.
                z3_2.b(i_2.c(TextIds.productNameLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (Composer, Int) -> Unit

    /**
     * Matches productNameLabel except for its key and TextIds.productCodeLabel.
     */
    val productCodeLabel = c_2.c(
        2121696720,
        false,
        { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(2121696720, changed, -1, "com.example.merchantapp.feature.product.presentation.picker.ComposableSingletons\$ProductPickerScreenKt.lambda-8.<anonymous> (ProductPickerScreen.kt:574)")
                }
                // Unlike the literal titles, this passes 0 rather than 6 as the change flag
                // argument.
                z3_2.b(i_2.c(TextIds.productCodeLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        },
    ) as (Composer, Int) -> Unit
}
