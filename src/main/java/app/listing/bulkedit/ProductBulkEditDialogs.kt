/*
 * Builds the bulk-edit error-report dialog body. It hands CallToActionDialogContent three pieces:
 * a message formatted with count and total, a confirm button that calls onConfirm and whose label
 * is formatted with total, and an outlined dismiss button that calls onDismiss. The function first
 * folds the caller's $changed flags and $default mask into a dirty word, with one 3-bit slot per
 * parameter, and skips the body when every slot reports an unchanged argument. The nested lambdas
 * run the same test on their own flags, and the scope returned at the end reruns the function with
 * the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.listing.bulkedit

import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.product.di.TextIds
import app.ui.component.Button
import app.ui.component.ButtonRowScope
import app.ui.component.CallToActionDialogContent
import app.ui.component.CtaColumnScope
import app.ui.component.OutlinedButton
import s0.z3_2
import s2.i_2

/**
 * There are five $default bits (1, 2, 4, 8, 16), and only the last one leads to a substituted
 * value, Modifier. The other four only change how their slots are flagged.
 */
internal fun ProductBulkEditErrorReportDialogContent(
    count: Int,
    total: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier?,
    `$composer`: Composer,
    `$changed`: Int,
    `$default`: Int,
) {
    // Bit 0 of dirty forces a rerun. From bit 1 on, each parameter owns three bits: count 1–3,
    // total 4–6, onConfirm 7–9, onDismiss 10–12 and modifier 13–15.
    var dirty = `$changed`
    // The key is the same one given to traceEventStart, and endRestartGroup must close this group
    // on both the skipped and the executed path.
    val composer = `$composer`.startRestartGroup(1898905265)
    // Record which arguments changed since the last composition.
    if ((`$default` and 1) != 0) {
        // A defaulted argument is flagged 6 without asking the composer, and 6 is a value that
        // passes the skip test below.
        dirty = `$changed` or 6
    } else if ((`$changed` and 0xe) == 0) {
        // The composer is consulted only when the caller left the slot at 0. A result of 4 means
        // the value differs from the one stored last time and 2 means it matches; for example,
        // count going from 3 to 5 gives 4.
        dirty = (if (composer.changed(count)) 4 else 2) or `$changed`
    }
    if ((`$default` and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((`$changed` and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(total)) 32 else 16)
    }
    if ((`$default` and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((`$changed` and 0x380) == 0) {
        // Lambdas go through changedInstance, a reference comparison, so a caller that creates a
        // new onConfirm lambda on every run gets 256, which blocks skipping.
        dirty = dirty or (if (composer.changedInstance(onConfirm)) 256 else 128)
    }
    if ((`$default` and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((`$changed` and 0x1c00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 2048 else 1024)
    }
    val modifierDefaulted = `$default` and 0x10
    var actualModifier = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and `$changed`) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
    }
    // The mask 0xb6db reads bit 0 plus the lowest and highest bit of each slot, and 9362 (0x2492)
    // is the pattern of a clear bit 0 with every slot at 2 or 6. With all five arguments
    // unchanged, dirty = 2|16|128|1024|8192 = 9362. A changed count puts 4 in slot 1, which clears
    // bit 1 and forces the run.
    if ((0xb6db and dirty) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The substitution happens only after the skip test, so on a skipped run a defaulted
        // modifier stays null. The restart lambda passes $default on, so the next run substitutes
        // again.
        if (modifierDefaulted != 0) {
            actualModifier = Modifier
        }
        if (isTraceInProgress()) {
            traceEventStart(
                1898905265,
                dirty,
                -1,
                "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ProductBulkEditErrorReportDialogContent (Dialog.kt:19)",
            )
        }
        // The trailing 6 flags the second and third arguments as defaulted. In the changed word,
        // ((dirty shr 12) and 0xe) moves the modifier slot from bits 13–15 down to bits 1–3, the
        // callee's first slot. 0x36c00 writes the static pattern 6 into slots 4, 5 and 6, which
        // hold the three lambda arguments.
        `$composer`.call { CallToActionDialogContent(
            actualModifier,
            null,
            0,
            DialogSingletons.lambda1,
            l1.c_2.e(
                -1273353084,
                true,
                { `$composer`: Composer, `$changed`: Int ->
                    if ((`$changed` and 0xb) == 2 && `$composer`.skipping) {
                        // The mask 0xb tests bits 0, 1 and 3 of the lambda's own flags, and a
                        // result of 2 means no force and an unchanged first slot.
                        `$composer`.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1273353084,
                                `$changed`,
                                -1,
                                "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ProductBulkEditErrorReportDialogContent.<anonymous> (Dialog.kt:24)",
                            )
                        }
                        // count and total enter the argument array in that order, alongside
                        // TextIds.errorReportMessage. 131070 sets $default bits 1–16, which flags
                        // every argument of z3_2.b after the first as defaulted.
                        z3_2.b(
                            i_2.d(TextIds.errorReportMessage, arrayOf<Any>(count, total), `$composer`, 64),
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
                    }
                },
                composer,
                54,
            ) as (Composer, Int) -> Unit,
            l1.c_2.e(
                -2104712221,
                true,
                { `$this$CallToActionDialogContent`: CtaColumnScope, `$composer`: Composer, `$changed`: Int ->
                    var ctaDirty = `$changed`
                    if ((`$changed` and 0xe) == 0) {
                        // Only the CtaColumnScope receiver, slot 1, is compared, and these bits
                        // are later forwarded to CtaSpacer.
                        ctaDirty = ctaDirty or (if (`$composer`.changed(`$this$CallToActionDialogContent`)) 4 else 2)
                    }
                    // The mask 0x5b tests bits 0, 1, 3, 4 and 6. A result of 18 needs bits 1 and 4
                    // set and the rest clear, so both buttons and the spacer are skipped together.
                    if ((ctaDirty and 0x5b) == 18 && `$composer`.skipping) {
                        `$composer`.skipToGroupEnd()
                    } else {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -2104712221,
                                ctaDirty,
                                -1,
                                "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ProductBulkEditErrorReportDialogContent.<anonymous> (Dialog.kt:27)",
                            )
                        }
                        // 805306416 (0x30000030) flags slot 2 (the modifier) and slot 10 (the
                        // label lambda) as static, and it leaves onConfirm's slot at 0, unknown.
                        // $default 508 (bits 2–8) flags the seven arguments between them as
                        // defaulted.
                        Button(
                            onConfirm,
                            j0_2.h(Modifier, 0.0f, 1, null),
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            l1.c_2.e(
                                -1292297889,
                                true,
                                { `$this$Button`: ButtonRowScope, `$composer`: Composer, `$changed`: Int ->
                                    if ((`$changed` and 0x51) == 16 && `$composer`.skipping) {
                                        // The mask 0x51 tests only bits 0, 4 and 6, so the
                                        // ButtonRowScope receiver's slot never blocks skipping.
                                        `$composer`.skipToGroupEnd()
                                    } else {
                                        if (isTraceInProgress()) {
                                            traceEventStart(
                                                -1292297889,
                                                `$changed`,
                                                -1,
                                                "com.example.renvizo.feature.product.presentation.screen.listing.bulkedit.ProductBulkEditErrorReportDialogContent.<anonymous>.<anonymous> (Dialog.kt:31)",
                                            )
                                        }
                                        // The confirm label gets total as its only format
                                        // argument, and count does not reach it.
                                        z3_2.b(
                                            i_2.d(TextIds.errorReportConfirm, arrayOf<Any>(total), `$composer`, 64),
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
                                    }
                                },
                                `$composer`,
                                54,
                            ) as (ButtonRowScope, Composer, Int) -> Unit,
                            `$composer`,
                            805306416,
                            508,
                        )
                        // ctaDirty and 0xe hands over just the receiver slot, which is also
                        // CtaSpacer's first slot. Placing the call between the two button calls
                        // puts it between them in emission order.
                        `$this$CallToActionDialogContent`.CtaSpacer(`$composer`, ctaDirty and 0xe)
                        // 100663344 (0x6000030) flags slot 2 (the modifier) and slot 9
                        // (DialogSingletons.lambda2) as static. $default 252 (bits 2–7) flags the
                        // six arguments between them as defaulted.
                        OutlinedButton(
                            onDismiss,
                            j0_2.h(Modifier, 0.0f, 1, null),
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            DialogSingletons.lambda2,
                            `$composer`,
                            100663344,
                            252,
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    }
                },
                composer,
                54,
            ) as (CtaColumnScope, Composer, Int) -> Unit,
            composer,
            ((dirty shr 12) and 0xe) or 0x36c00,
            6,
        ) }
        // isTraceInProgress is checked again here instead of reusing the earlier result, and this
        // call closes the trace opened before the CallToActionDialogContent call.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // nextModifier holds the modifier after substitution. The rerun below ORs 1 into $changed,
        // which sets the force bit, so that call never takes the skip path at this level.
        val nextModifier = actualModifier
        // Re-run this function with the same arguments on recomposition.
        scope.updateScope { nextComposer, _ ->
            ProductBulkEditErrorReportDialogContent(
                count,
                total,
                onConfirm,
                onDismiss,
                nextModifier,
                nextComposer,
                updateChangedFlags(`$changed` or 1),
                `$default`,
            )
        }
    }
}
