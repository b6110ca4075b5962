/*
 * Holds the fixed content pieces of the product-visibility bulk-edit screen as lambdas built once
 * in a single object. They cover an app bar title, a padded list header, title, description and
 * icon content for two options, a trailing item padded by the navigation bar insets, and a confirm
 * button label. Each field captures nothing and is created once, so every caller gets the same
 * instance and a comparison by reference sees no change. All ten lambdas follow one pattern: test
 * the $changed flags, skip to the group end when allowed, and otherwise open an optional trace,
 * emit the content and close the trace.
 */
package app.listing.bulkedit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.product.di.DrawableIds
import app.product.di.TextIds
import app.ui.AppColors
import app.ui.component.ButtonRowScope
import c0.n0_2
import androidx.compose.foundation.layout.navigationBarsPadding
import s0.o1_2
import s0.t1_2
import s0.z3_2
import s2.i_2

/**
 * Lambdas with a receiver (lambda1, 2, 9 and 10) use the skip test 81 against 16, which leaves the
 * receiver's bits 1–3 out of the test. Lambdas without one (lambda3 to 8) use 11 against 2.
 */
internal object ProductVisibilityBulkEditSingletons {
    // App bar title.
    val lambda1 = l1.c_2.c(
        2093771130,
        false,
    ) { `$this$MyShopAppBar`: ColumnScope, `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 81) != 16 ||
            !`$composer`.skipping
        ) {
            // The body runs unless bits 0, 4 and 6 (mask 81) read exactly 16 while the composer is
            // skipping. The condition is the negation of the skip test, so the emitting branch
            // comes first.
            if (isTraceInProgress()) {
                traceEventStart(
                    2093771130,
                    `$changed`,
                    -1,
                    "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ComposableSingletons\$ProductVisibilityBulkEditScreenKt.lambda-1.<anonymous> (ProductVisibilityBulkEditScreen.kt:73)",
                )
            }
            // The title string comes from i_2.c with TextIds.visibilityBulkEditTitle, and the
            // 131070 mask flags every argument of z3_2.b after the text as defaulted.
            z3_2.b(
                i_2.c(TextIds.visibilityBulkEditTitle, `$composer`, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                `$composer`,
                0,
                0,
                131070,
            )
            // The trace is closed only if one is in progress at this moment, matching the check
            // made before traceEventStart.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps what the last run emitted in this group, and is reached only when the flags
            // are unchanged and the composer is skipping.
            `$composer`.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit

    // List header with bottom padding.
    val lambda2 = l1.c_2.c(
        629893964,
        false,
    ) { `$this$item`: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 81) != 16 ||
            !`$composer`.skipping
        ) {
            // The trace uses the same key, 629893964, as the l1.c_2.c call above.
            if (isTraceInProgress()) {
                traceEventStart(
                    629893964,
                    `$changed`,
                    -1,
                    "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ComposableSingletons\$ProductVisibilityBulkEditScreenKt.lambda-2.<anonymous> (ProductVisibilityBulkEditScreen.kt:89)",
                )
            }
            val text = i_2.c(TextIds.visibilityBulkEditListHeader, `$composer`, 0)
            // Of the four float arguments only the fourth is non-zero, k3.h_2.g(8f), and the other
            // three stay 0.0f.
            val modifier = d0_2.m(Modifier, 0.0f, 0.0f, 0.0f, k3.h_2.g(8f), 7, null)
            // The style is read during composition through t1_2.a with the composer, so it is
            // looked up again on every run that is not skipped.
            val style = t1_2.a.c(`$composer`, t1_2.b).b()
            // This is the only text call in the object that sets more than the text. $default
            // 65528 (0xFFF8) flags bits 3–15, so arguments 1–3 (text, modifier, colour) and 17
            // (style) are used as given. 48 marks the modifier's slot, bits 4–6, as static. By
            // comparison, 131070 elsewhere also flags bits 1, 2 and 16.
            z3_2.b(
                text,
                modifier,
                AppColors.headerTextColor(),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                `$composer`,
                48,
                0,
                65528,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipped path: the header, its padding and its style are kept from the previous run.
            `$composer`.skipToGroupEnd()
        }
    } as (LazyItemScope, Composer, Int) -> Unit

    /**
     * This lambda has no receiver, so its flags hold no receiver slot and the test is mask 11
     * (bits 0, 1, 3) against 2. It reads TextIds.firstOptionTitle, and the ids used by lambda4 and
     * lambda5 name the same first option.
     */
    val lambda3 = l1.c_2.c(
        2012266315,
        false,
    ) { `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 11) != 2 ||
            !`$composer`.skipping
        ) {
            // The trace start is keyed by 2012266315, the key also passed to l1.c_2.c.
            if (isTraceInProgress()) {
                traceEventStart(
                    2012266315,
                    `$changed`,
                    -1,
                    "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ComposableSingletons\$ProductVisibilityBulkEditScreenKt.lambda-3.<anonymous> (ProductVisibilityBulkEditScreen.kt:102)",
                )
            }
            // Only the text is given; 131070 flags all later arguments as defaulted.
            z3_2.b(
                i_2.c(TextIds.firstOptionTitle, `$composer`, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                `$composer`,
                0,
                0,
                131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Same body as lambda3 apart from TextIds.firstOptionDescription and its key. Each field is
     * its own instance, so editing one leaves the other unchanged.
     */
    val lambda4 = l1.c_2.c(
        -1747419478,
        false,
    ) { `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 11) != 2 ||
            !`$composer`.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1747419478,
                    `$changed`,
                    -1,
                    "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ComposableSingletons\$ProductVisibilityBulkEditScreenKt.lambda-4.<anonymous> (ProductVisibilityBulkEditScreen.kt:103)",
                )
            }
            // The description string is resolved on each non-skipped run and is passed as the sole
            // non-defaulted argument.
            z3_2.b(
                i_2.c(TextIds.firstOptionDescription, `$composer`, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                `$composer`,
                0,
                0,
                131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Icon content: the result of s2.e_2.c for DrawableIds.firstOptionIcon is the first argument
     * to o1_2.a. In 56 (0b111000), bit 3 and bits 4–5 are set, and bits 4–5 mark slot 2 as static.
     * $default 12 flags arguments 3 and 4, so the explicit null in second place is not flagged as
     * defaulted.
     */
    val lambda5 = l1.c_2.c(
        393706534,
        false,
    ) { `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 11) != 2 ||
            !`$composer`.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    393706534,
                    `$changed`,
                    -1,
                    "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ComposableSingletons\$ProductVisibilityBulkEditScreenKt.lambda-5.<anonymous> (ProductVisibilityBulkEditScreen.kt:101)",
                )
            }
            o1_2.a(
                s2.e_2.c(DrawableIds.firstOptionIcon, `$composer`, 0),
                null,
                null,
                0L,
                `$composer`,
                56,
                12,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Second-option counterpart of lambda3, reading TextIds.secondOptionTitle, with a key that
     * differs from every other field's key.
     */
    val lambda6 = l1.c_2.c(
        1878562252,
        false,
    ) { `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 11) != 2 ||
            !`$composer`.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1878562252,
                    `$changed`,
                    -1,
                    "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ComposableSingletons\$ProductVisibilityBulkEditScreenKt.lambda-6.<anonymous> (ProductVisibilityBulkEditScreen.kt:113)",
                )
            }
            z3_2.b(
                i_2.c(TextIds.secondOptionTitle, `$composer`, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                `$composer`,
                0,
                0,
                131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Second-option description text, with the same shape as lambda4.
     */
    val lambda7 = l1.c_2.c(
        -1881123541,
        false,
    ) { `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 11) != 2 ||
            !`$composer`.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1881123541,
                    `$changed`,
                    -1,
                    "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ComposableSingletons\$ProductVisibilityBulkEditScreenKt.lambda-7.<anonymous> (ProductVisibilityBulkEditScreen.kt:114)",
                )
            }
            // As in lambda4, 131070 leaves only the first argument non-defaulted.
            z3_2.b(
                i_2.c(TextIds.secondOptionDescription, `$composer`, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                `$composer`,
                0,
                0,
                131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Mirrors lambda5 with DrawableIds.secondOptionIcon, including the same 56 and 12 flags for
     * o1_2.a.
     */
    val lambda8 = l1.c_2.c(
        260002471,
        false,
    ) { `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 11) != 2 ||
            !`$composer`.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    260002471,
                    `$changed`,
                    -1,
                    "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ComposableSingletons\$ProductVisibilityBulkEditScreenKt.lambda-8.<anonymous> (ProductVisibilityBulkEditScreen.kt:112)",
                )
            }
            // Only the drawable id differs from lambda5's call; the flag values must stay in step
            // with the argument list if arguments are added.
            o1_2.a(
                s2.e_2.c(DrawableIds.secondOptionIcon, `$composer`, 0),
                null,
                null,
                0L,
                `$composer`,
                56,
                12,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    // Trailing spacer item of the list.
    val lambda9 = l1.c_2.c(
        1657937798,
        false,
    ) { `$this$item`: LazyItemScope, `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 81) != 16 ||
            !`$composer`.skipping
        ) {
            // The trace start is keyed by 1657937798, matching this field's l1.c_2.c key.
            if (isTraceInProgress()) {
                traceEventStart(
                    1657937798,
                    `$changed`,
                    -1,
                    "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ComposableSingletons\$ProductVisibilityBulkEditScreenKt.lambda-9.<anonymous> (ProductVisibilityBulkEditScreen.kt:130)",
                )
            }
            // navigationBarsPadding adds padding equal to the navigation bar insets, so the size
            // of this last item follows the device's system bar. The flags are 0, which leaves the
            // modifier's slot unknown.
            n0_2.a(Modifier.navigationBarsPadding(), `$composer`, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            `$composer`.skipToGroupEnd()
        }
    } as (LazyItemScope, Composer, Int) -> Unit

    /**
     * Label content for a Button. The ButtonRowScope receiver is left out of its skip test, and
     * the text comes from TextIds.visibilityBulkEditConfirm.
     */
    val lambda10 = l1.c_2.c(
        1851529012,
        false,
    ) { `$this$Button`: ButtonRowScope, `$composer`: Composer, `$changed`: Int ->
        if ((`$changed` and 81) != 16 ||
            !`$composer`.skipping
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1851529012,
                    `$changed`,
                    -1,
                    "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ComposableSingletons\$ProductVisibilityBulkEditScreenKt.lambda-10.<anonymous> (ProductVisibilityBulkEditScreen.kt:154)",
                )
            }
            // 131070 flags every argument after the label text as defaulted.
            z3_2.b(
                i_2.c(TextIds.visibilityBulkEditConfirm, `$composer`, 0),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                `$composer`,
                0,
                0,
                131070,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipped path: the label emitted by the previous run is kept.
            `$composer`.skipToGroupEnd()
        }
    } as (ButtonRowScope, Composer, Int) -> Unit
}
