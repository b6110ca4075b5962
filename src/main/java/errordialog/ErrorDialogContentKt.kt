/*
 * Eight composable functions each show one fixed error dialog through CallToActionDialogContent.
 * Each dialog has two texts and one button, all taken from consecutive fields of
 * ErrorDialogContentComposables, and the button calls the caller's onConfirm. Every function opens
 * a restart group, merges the caller's changed bits with its own checks into dirty, and skips the
 * body when both parameters count as unchanged and the composer is skipping. Otherwise it resolves
 * a defaulted modifier and emits the dialog. It then closes the group and registers a lambda that
 * calls the same function again.
 */
package errordialog

import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.i2_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import app.ui.component.Button
import app.ui.component.CallToActionDialogContent
import app.ui.component.CtaColumnScope
import app.compose.internal.ComposableLambdas

// Compose change tracking: each parameter owns a 3-bit slot in `changed`/`dirty`,
// and each bit of `defaults` marks a parameter whose default value is used.
fun GiftConsentFetchingFailedDialogContent(onConfirm: () -> Unit, modifier: Modifier?, composer: l_2, changed: Int, defaults: Int) {
    // Both the skip path and the render path fall through to endRestartGroup below, so this group
    // is closed on every run.
    val restartComposer = composer.startRestartGroup(1137191611)
    var dirty: Int
    // onConfirm owns slot bits 1–3 (mask 0xe). When its default bit is set, the slot is forced to
    // 6. The skip test masks only the 2 of that 6, so a defaulted parameter never blocks skipping.
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        // The composer is asked only when the caller left the slot at 0, and it compares by
        // instance: 4 for a new lambda, 2 for the same one. A nonzero slot from the caller is kept
        // as is by the else branch.
        dirty = (if (restartComposer.changedInstance(onConfirm)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // modifier owns slot bits 4–6 (mask 0x70), so its codes are the onConfirm codes shifted left
    // by 3: 0x30 when defaulted, 32 when changed, 16 when unchanged. modifierDefault is kept
    // because the render path needs it again.
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        // modifier is compared with changed rather than changedInstance, so an equal but distinct
        // modifier counts as unchanged.
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    var currentModifier = modifier
    // Worked case: onConfirm is the same (2) and modifier is defaulted (0x30), so dirty is 0x32,
    // and 0x32 and 0x5b is 0x12, which is 18; the body is skipped if the composer is skipping. A
    // new onConfirm (4) clears bit 1, the masked result is 0x10, and the body runs. A set bit 0
    // makes the result odd, so it never equals 18.
    if (dirty and 0x5b == 18 && restartComposer.skipping) {
        // Skipping leaves currentModifier as the raw argument, possibly null. The restart lambda
        // passes defaults unchanged, so the default is resolved again on the next render.
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            // A default is resolved only after the skip decision, so a skipped call never reads
            // e_2.u_3.
            currentModifier = e_2.u_3
        }
        // This o_2.S call and the o_2.R call at the end of the branch sit under the same o_2.J()
        // test and form a pair; the lambda holds its own pair. An early exit between them would
        // leave one unmatched.
        if (o_2.J()) {
            o_2.S(1137191611, dirty, -1, "com.example.app.feature.product.compose.component.dialog.GiftConsentFetchingFailedDialogContent (ErrorDialogContent.kt:39)")
        }
        // Texts 4 and 5 and button content 6 form this dialog's triple; each function uses its own
        // consecutive triple.
        val singletons = ErrorDialogContentComposables
        // Only the modifier's slot is forwarded: dirty shr 3 moves bits 4–6 down to bits 1–3, the
        // slot of CallToActionDialogContent's first argument, and and 0xe drops the rest. For
        // example, an unchanged modifier (16) arrives as 2. The constant 0x36c00 is OR'd in for
        // the remaining arguments.
        CallToActionDialogContent(currentModifier, null, 0, singletons.errorDialogText4, singletons.errorDialogText5,
            ComposableLambdas.composableLambda(1934868169, true, { _: CtaColumnScope, buttonComposer: l_2, buttonChanged: Int ->
                if (buttonChanged and 0x51 == 16 && buttonComposer.skipping) {
                    // Reached only when buttonChanged has bit 4 set, bits 0 and 6 clear, and the
                    // composer is skipping. Bits 1–3 are left out of the mask 0x51 because the
                    // CtaColumnScope argument is unused.
                    buttonComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(1934868169, buttonChanged, -1, "com.example.app.feature.product.compose.component.dialog.GiftConsentFetchingFailedDialogContent.<anonymous> (ErrorDialogContent.kt:49)")
                    }
                    // The button modifier is rebuilt from e_2.u_3 on each run of the lambda, not
                    // taken from currentModifier, so the caller's modifier shapes only the dialog.
                    val ctaModifier = j0_2.h(e_2.u_3, 0.0f, 1, null)
                    // onConfirm is captured by the lambda and handed to Button as is, so pressing
                    // the button runs the caller's callback directly.
                    Button(onConfirm, ctaModifier, false, null, null, null, null, null, null, ErrorDialogContentComposables.errorDialogButton6, buttonComposer, 805306416, 508)
                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            }, restartComposer, 54), restartComposer, dirty shr 3 and 0xe or 0x36c00, 6)
        if (o_2.J()) {
            o_2.R()
        }
    }
    // endRestartGroup can return null, and then no restart lambda is registered.
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        // currentModifier is a var, so a val copy is taken for the lambda to capture.
        val restartModifier = currentModifier
        // The lambda ignores its Int argument. It re-enters with the same onConfirm, the resolved
        // or raw modifier, the original defaults, and changed or 1 passed through i2_2.a.
        scopeUpdater.updateScope { nextComposer: l_2, _: Int ->
            GiftConsentFetchingFailedDialogContent(onConfirm, restartModifier, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}

/**
 * The same flow with the parameters swapped: modifier owns bits 1–3 and defaults bit 1, and
 * onConfirm owns bits 4–6 and defaults bit 2.
 */
fun NoProductForBulkEditingDialogContent(modifier: Modifier?, onConfirm: () -> Unit, composer: l_2, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(1096850023)
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        // The caller's slot is trusted when nonzero. Otherwise an equal modifier gives 2 and a
        // different one gives 4.
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        // onConfirm reports 32 for a new instance and 16 for the same one. Skipping still needs
        // 18, which is 2 from modifier plus 16 from onConfirm.
        dirty = dirty or (if (restartComposer.changedInstance(onConfirm)) 32 else 16)
    }
    var currentModifier = modifier
    // Example: a changed modifier (4) with the same onConfirm (16) gives dirty 0x14, which masks
    // to 0x10, so the dialog is rebuilt.
    if (dirty and 0x5b == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = e_2.u_3
        }
        if (o_2.J()) {
            o_2.S(1096850023, dirty, -1, "com.example.app.feature.product.compose.component.dialog.NoProductForBulkEditingDialogContent (ErrorDialogContent.kt:126)")
        }
        val singletons = ErrorDialogContentComposables
        // modifier already sits in bits 1–3 here, so dirty and 0xe is forwarded with no shift; a
        // changed modifier reaches CallToActionDialogContent as 4. Texts 16 and 17 and button 18
        // are this dialog's triple.
        CallToActionDialogContent(currentModifier, null, 0, singletons.errorDialogText16, singletons.errorDialogText17,
            ComposableLambdas.composableLambda(1933433333, true, { _: CtaColumnScope, buttonComposer: l_2, buttonChanged: Int ->
                if (buttonChanged and 0x51 == 16 && buttonComposer.skipping) {
                    buttonComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(1933433333, buttonChanged, -1, "com.example.app.feature.product.compose.component.dialog.NoProductForBulkEditingDialogContent.<anonymous> (ErrorDialogContent.kt:132)")
                    }
                    val ctaModifier = j0_2.h(e_2.u_3, 0.0f, 1, null)
                    // The button takes its content from errorDialogButton18 and calls onConfirm
                    // directly.
                    Button(onConfirm, ctaModifier, false, null, null, null, null, null, null, ErrorDialogContentComposables.errorDialogButton18, buttonComposer, 805306416, 508)
                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            }, restartComposer, 54), restartComposer, dirty and 0xe or 0x36c00, 6)
        if (o_2.J()) {
            o_2.R()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        val restartModifier = currentModifier
        // The restart keeps the modifier-first order, so the bit positions still match this
        // function's slots.
        scopeUpdater.updateScope { nextComposer: l_2, _: Int ->
            NoProductForBulkEditingDialogContent(restartModifier, onConfirm, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}

/**
 * Built exactly like NoProductForBulkEditingDialogContent; only the group key, the lambda key and
 * text fields 13–15 differ.
 */
fun OverdueProductNotAllowedToBeVisibleDialogContent(modifier: Modifier?, onConfirm: () -> Unit, composer: l_2, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(-1763267006)
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        // As in the other modifier-first functions, onConfirm's codes sit in bits 4–6.
        dirty = dirty or (if (restartComposer.changedInstance(onConfirm)) 32 else 16)
    }
    var currentModifier = modifier
    if (dirty and 0x5b == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = e_2.u_3
        }
        if (o_2.J()) {
            o_2.S(-1763267006, dirty, -1, "com.example.app.feature.product.compose.component.dialog.OverdueProductNotAllowedToBeVisibleDialogContent (ErrorDialogContent.kt:107)")
        }
        val singletons = ErrorDialogContentComposables
        // modifier's slot passes through unshifted; texts 13 and 14 fill the dialog and field 15
        // labels the button.
        CallToActionDialogContent(currentModifier, null, 0, singletons.errorDialogText13, singletons.errorDialogText14,
            ComposableLambdas.composableLambda(1888159952, true, { _: CtaColumnScope, buttonComposer: l_2, buttonChanged: Int ->
                if (buttonChanged and 0x51 == 16 && buttonComposer.skipping) {
                    buttonComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(1888159952, buttonChanged, -1, "com.example.app.feature.product.compose.component.dialog.OverdueProductNotAllowedToBeVisibleDialogContent.<anonymous> (ErrorDialogContent.kt:113)")
                    }
                    val ctaModifier = j0_2.h(e_2.u_3, 0.0f, 1, null)
                    Button(onConfirm, ctaModifier, false, null, null, null, null, null, null, ErrorDialogContentComposables.errorDialogButton15, buttonComposer, 805306416, 508)
                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            }, restartComposer, 54), restartComposer, dirty and 0xe or 0x36c00, 6)
        if (o_2.J()) {
            o_2.R()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        val restartModifier = currentModifier
        // The restart re-enters with the stored defaults, so a defaulted modifier is resolved
        // again on the next render.
        scopeUpdater.updateScope { nextComposer: l_2, _: Int ->
            OverdueProductNotAllowedToBeVisibleDialogContent(restartModifier, onConfirm, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}

/**
 * A modifier-first dialog like the ones above, using text fields 19 and 20 and button field 21.
 */
fun ProductFetchFailureDialogContent(modifier: Modifier?, onConfirm: () -> Unit, composer: l_2, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(1705984787)
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onConfirm)) 32 else 16)
    }
    var currentModifier = modifier
    // Both parameters must report unchanged, or be defaulted, before this call can skip.
    if (dirty and 0x5b == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = e_2.u_3
        }
        if (o_2.J()) {
            o_2.S(1705984787, dirty, -1, "com.example.app.feature.product.compose.component.dialog.ProductFetchFailureDialogContent (ErrorDialogContent.kt:145)")
        }
        val singletons = ErrorDialogContentComposables
        // dirty and 0xe forwards modifier's own slot, because modifier is this function's first
        // parameter.
        CallToActionDialogContent(currentModifier, null, 0, singletons.errorDialogText19, singletons.errorDialogText20,
            ComposableLambdas.composableLambda(-1169786463, true, { _: CtaColumnScope, buttonComposer: l_2, buttonChanged: Int ->
                if (buttonChanged and 0x51 == 16 && buttonComposer.skipping) {
                    buttonComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(-1169786463, buttonChanged, -1, "com.example.app.feature.product.compose.component.dialog.ProductFetchFailureDialogContent.<anonymous> (ErrorDialogContent.kt:151)")
                    }
                    val ctaModifier = j0_2.h(e_2.u_3, 0.0f, 1, null)
                    Button(onConfirm, ctaModifier, false, null, null, null, null, null, null, ErrorDialogContentComposables.errorDialogButton21, buttonComposer, 805306416, 508)
                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            }, restartComposer, 54), restartComposer, dirty and 0xe or 0x36c00, 6)
        if (o_2.J()) {
            o_2.R()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        val restartModifier = currentModifier
        // The restart passes the same parameters in this function's own order.
        scopeUpdater.updateScope { nextComposer: l_2, _: Int ->
            ProductFetchFailureDialogContent(restartModifier, onConfirm, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}

/**
 * A modifier-first dialog using text fields 10 and 11 and button field 12.
 */
fun ProhibitedProductNotAllowedForEditingDialogContent(modifier: Modifier?, onConfirm: () -> Unit, composer: l_2, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(-504910179)
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onConfirm)) 32 else 16)
    }
    var currentModifier = modifier
    if (dirty and 0x5b == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = e_2.u_3
        }
        if (o_2.J()) {
            o_2.S(-504910179, dirty, -1, "com.example.app.feature.product.compose.component.dialog.ProhibitedProductNotAllowedForEditingDialogContent (ErrorDialogContent.kt:86)")
        }
        val singletons = ErrorDialogContentComposables
        // The forwarded slot is unshifted here, unlike in the onConfirm-first functions.
        CallToActionDialogContent(currentModifier, null, 0, singletons.errorDialogText10, singletons.errorDialogText11,
            ComposableLambdas.composableLambda(-471884373, true, { _: CtaColumnScope, buttonComposer: l_2, buttonChanged: Int ->
                if (buttonChanged and 0x51 == 16 && buttonComposer.skipping) {
                    buttonComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(-471884373, buttonChanged, -1, "com.example.app.feature.product.compose.component.dialog.ProhibitedProductNotAllowedForEditingDialogContent.<anonymous> (ErrorDialogContent.kt:94)")
                    }
                    val ctaModifier = j0_2.h(e_2.u_3, 0.0f, 1, null)
                    Button(onConfirm, ctaModifier, false, null, null, null, null, null, null, ErrorDialogContentComposables.errorDialogButton12, buttonComposer, 805306416, 508)
                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            }, restartComposer, 54), restartComposer, dirty and 0xe or 0x36c00, 6)
        if (o_2.J()) {
            o_2.R()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        val restartModifier = currentModifier
        // The restart lambda captures the resolved modifier, but defaults still carries the
        // default bit.
        scopeUpdater.updateScope { nextComposer: l_2, _: Int ->
            ProhibitedProductNotAllowedForEditingDialogContent(restartModifier, onConfirm, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}

/**
 * Shaped like GiftConsentFetchingFailedDialogContent: onConfirm is first, so modifier's slot is
 * shifted down by 3 before forwarding. Text fields 7 and 8 and button field 9 are used.
 */
fun PromotionInProgressDialogContent(onConfirm: () -> Unit, modifier: Modifier?, composer: l_2, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(126608181)
    var dirty: Int
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (restartComposer.changedInstance(onConfirm)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    var currentModifier = modifier
    if (dirty and 0x5b == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = e_2.u_3
        }
        if (o_2.J()) {
            o_2.S(126608181, dirty, -1, "com.example.app.feature.product.compose.component.dialog.PromotionInProgressDialogContent (ErrorDialogContent.kt:63)")
        }
        val singletons = ErrorDialogContentComposables
        // dirty shr 3 and 0xe turns a modifier code of 32 (changed) into 4 for
        // CallToActionDialogContent.
        CallToActionDialogContent(currentModifier, null, 0, singletons.errorDialogText7, singletons.errorDialogText8,
            ComposableLambdas.composableLambda(1545804227, true, { _: CtaColumnScope, buttonComposer: l_2, buttonChanged: Int ->
                if (buttonChanged and 0x51 == 16 && buttonComposer.skipping) {
                    buttonComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(1545804227, buttonChanged, -1, "com.example.app.feature.product.compose.component.dialog.PromotionInProgressDialogContent.<anonymous> (ErrorDialogContent.kt:73)")
                    }
                    val ctaModifier = j0_2.h(e_2.u_3, 0.0f, 1, null)
                    Button(onConfirm, ctaModifier, false, null, null, null, null, null, null, ErrorDialogContentComposables.errorDialogButton9, buttonComposer, 805306416, 508)
                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            }, restartComposer, 54), restartComposer, dirty shr 3 and 0xe or 0x36c00, 6)
        if (o_2.J()) {
            o_2.R()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        val restartModifier = currentModifier
        // The restart passes onConfirm before modifier, matching this function's slot layout.
        scopeUpdater.updateScope { nextComposer: l_2, _: Int ->
            PromotionInProgressDialogContent(onConfirm, restartModifier, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}

/**
 * onConfirm-first, like PromotionInProgressDialogContent, and shows text fields 1 and 2 with
 * button field 3.
 */
fun TotalProductSkuExceedsDialogContent(onConfirm: () -> Unit, modifier: Modifier?, composer: l_2, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(42435777)
    var dirty: Int
    if (defaults and 1 != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (restartComposer.changedInstance(onConfirm)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val modifierDefault = defaults and 2
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changed(modifier)) 32 else 16)
    }
    var currentModifier = modifier
    if (dirty and 0x5b == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = e_2.u_3
        }
        if (o_2.J()) {
            o_2.S(42435777, dirty, -1, "com.example.app.feature.product.compose.component.dialog.TotalProductSkuExceedsDialogContent (ErrorDialogContent.kt:16)")
        }
        val singletons = ErrorDialogContentComposables
        // The forwarded modifier slot is shifted by 3, as in the other onConfirm-first functions.
        CallToActionDialogContent(currentModifier, null, 0, singletons.errorDialogText1, singletons.errorDialogText2,
            ComposableLambdas.composableLambda(-346219661, true, { _: CtaColumnScope, buttonComposer: l_2, buttonChanged: Int ->
                if (buttonChanged and 0x51 == 16 && buttonComposer.skipping) {
                    buttonComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(-346219661, buttonChanged, -1, "com.example.app.feature.product.compose.component.dialog.TotalProductSkuExceedsDialogContent.<anonymous> (ErrorDialogContent.kt:26)")
                    }
                    val ctaModifier = j0_2.h(e_2.u_3, 0.0f, 1, null)
                    // Each render of the lambda builds a new button modifier and passes the
                    // captured onConfirm.
                    Button(onConfirm, ctaModifier, false, null, null, null, null, null, null, ErrorDialogContentComposables.errorDialogButton3, buttonComposer, 805306416, 508)
                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            }, restartComposer, 54), restartComposer, dirty shr 3 and 0xe or 0x36c00, 6)
        if (o_2.J()) {
            o_2.R()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        val restartModifier = currentModifier
        scopeUpdater.updateScope { nextComposer: l_2, _: Int ->
            TotalProductSkuExceedsDialogContent(onConfirm, restartModifier, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}

/**
 * modifier-first, using text fields 22 and 23 and button field 24.
 */
fun UntrustedShopCannotModifyPreorderProductDialogContent(modifier: Modifier?, onConfirm: () -> Unit, composer: l_2, changed: Int, defaults: Int) {
    val restartComposer = composer.startRestartGroup(1553629539)
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onConfirm)) 32 else 16)
    }
    var currentModifier = modifier
    if (dirty and 0x5b == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = e_2.u_3
        }
        if (o_2.J()) {
            o_2.S(1553629539, dirty, -1, "com.example.app.feature.product.compose.component.dialog.UntrustedShopCannotModifyPreorderProductDialogContent (ErrorDialogContent.kt:165)")
        }
        val singletons = ErrorDialogContentComposables
        // modifier already owns bits 1–3, so its slot is forwarded without a shift.
        CallToActionDialogContent(currentModifier, null, 0, singletons.errorDialogText22, singletons.errorDialogText23,
            ComposableLambdas.composableLambda(1877905301, true, { _: CtaColumnScope, buttonComposer: l_2, buttonChanged: Int ->
                if (buttonChanged and 0x51 == 16 && buttonComposer.skipping) {
                    buttonComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(1877905301, buttonChanged, -1, "com.example.app.feature.product.compose.component.dialog.UntrustedShopCannotModifyPreorderProductDialogContent.<anonymous> (ErrorDialogContent.kt:171)")
                    }
                    val ctaModifier = j0_2.h(e_2.u_3, 0.0f, 1, null)
                    // Pressing this button calls the caller's onConfirm; its content comes from
                    // errorDialogButton24.
                    Button(onConfirm, ctaModifier, false, null, null, null, null, null, null, ErrorDialogContentComposables.errorDialogButton24, buttonComposer, 805306416, 508)
                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            }, restartComposer, 54), restartComposer, dirty and 0xe or 0x36c00, 6)
        if (o_2.J()) {
            o_2.R()
        }
    }
    val scopeUpdater = restartComposer.endRestartGroup()
    if (scopeUpdater != null) {
        val restartModifier = currentModifier
        // The restart lambda re-enters with changed or 1 passed through i2_2.a and the original
        // defaults.
        scopeUpdater.updateScope { nextComposer: l_2, _: Int ->
            UntrustedShopCannotModifyPreorderProductDialogContent(restartModifier, onConfirm, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}
