/*
 * Holds twenty-one composable lambdas, each built once as a field of a singleton, that draw fixed
 * parts of an editor screen: app bar texts, a navigation icon, plain and tinted icons, field
 * labels and texts, footer texts and button contents. Each lambda gets the Composer and a changed
 * bitmask, decides from that mask and composer.skipping whether to jump to the group end, and
 * otherwise wraps its body in trace events that run only while a trace is recording. Texts come
 * from ResourceResolver.string with StringIds keys and images from PainterResolver.painter with
 * DrawableIds keys. Five lambdas build a label through ClipboardPayload.Builder plus
 * appendMaskChar, and the last one composes its button text under a context re-created with the
 * Thai locale. Callers reach each lambda through its field or through the matching getLambdaN
 * accessor.
 */
package mypayment.form.individual

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common2.Language
import app.compose.internal.ComposableLambdas
import app.mypayment.di.DrawableIds
import app.mypayment.di.StringIds
import app.ui.appendMaskChar
import app.ui.component.ButtonRowScope
import app.ui.component.PaddingModifiers
import layout.AppBarScope
import material.Icon
import material.Text
import material.ThemeColors
import resources.PainterResolver
import resources.ResourceResolver
import text.ClipboardPayload

/**
 * Stable References to composable lambdas
 */
object ComposableSingletons {
    /**
     * Built once through composableLambdaInstance with a fixed key and a false flag; the
     * AppBarScope receiver is never read, and the body shows the StringIds.editorTitle text.
     */
    @JvmField
    var lambda1: Function3<AppBarScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -163328807, false,
    ) { appBar: AppBarScope, composer: Composer, changed: Int ->
        if (changed and 81 == 16 && composer.skipping) {
            // Reached only when changed and 81 leaves exactly 16 and the composer is skipping;
            // e.g. changed = 16 masks to 16 and may skip, while changed = 17 masks to 17 because
            // bit 0 is set, so the body runs.
            composer.skipToGroupEnd()
        } else {
            // Start and end markers are both gated on isTraceInProgress, so no trace work is done
            // when nothing is recording; the key passed here matches the key given to
            // composableLambdaInstance.
            if (isTraceInProgress()) {
                traceEventStart(
                    -163328807,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-1.<anonymous> (GeneralInfoEditorScreen.kt:198)",
                )
            }
            // The title string is looked up on every run of the body, with 0 as its changed flags.
            Text(
                text = ResourceResolver.string(
                    StringIds.editorTitle,
                    composer,
                    0,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<AppBarScope, Composer, Int, Unit>

    /**
     * Takes a PaddingModifiers and a title string and draws the StringIds-free navigation icon
     * from DrawableIds.navIcon, using the title as the icon's second argument.
     */
    @JvmField
    var lambda2: Function4<PaddingModifiers, String, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        1225600335, false,
    ) { navIcon: PaddingModifiers, title: String, composer: Composer, changed: Int ->
        var changed: Int = changed
        // Bits 1-3 (mask 14) carry the navIcon state; when the caller left them 0, the composer
        // compares navIcon with its stored value and records 4 if it differs or 2 if it is the
        // same.
        if (changed and 14 == 0) {
            changed = changed or (if (composer.changed(navIcon)) 4 else 2)
        }
        // Bits 4-6 (mask 112) carry the title state in the same way: 32 when the composer reports
        // a change, 16 when it does not.
        if (changed and 112 == 0) {
            changed = changed or (if (composer.changed(title)) 32 else 16)
        }
        // The body runs unless (changed and 731) xor 146 is 0 while the composer is skipping; e.g.
        // changed = 146 masks to 146 and xors to 0, so a skipping composer jumps to the group end,
        // whereas changed = 18 masks to 18 and xors to 128, so the body runs.
        if (changed and 731 xor 146 != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1225600335,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-2.<anonymous> (GeneralInfoEditorScreen.kt:213)",
                )
            }
            // The modifier comes from navIcon.iconModifier(Modifier), and the flags passed on are
            // (changed and 112) or 8, which keeps only the title bits and sets bit 3; e.g. changed
            // = 36 gives 32 or 8 = 40.
            Icon(
                painter = PainterResolver.painter(
                    DrawableIds.navIcon,
                    composer,
                    0,
                ),
                title,
                navIcon.iconModifier(Modifier),
                0L,
                composer,
                changed and 112 or 8,
                8,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Taken when the masked flags equal 146 and the composer is skipping, so the icon and
            // its painter lookup are not re-run.
            composer.skipToGroupEnd()
        }
    } as Function4<PaddingModifiers, String, Composer, Int, Unit>

    /**
     * Draws the DrawableIds.actionIcon image with no content description, a null modifier and a 0L
     * tint; it has no parameters besides the composer and flags.
     */
    @JvmField
    var lambda3: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -587188104, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            // Skips only when changed and 11 equals 2, meaning bit 1 set and bits 0 and 3 clear,
            // with the composer skipping; changed = 2 may skip, while changed = 3 or 10 always
            // runs the body.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -587188104,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-3.<anonymous> (GeneralInfoEditorScreen.kt:242)",
                )
            }
            // The two trailing flag values follow the composer positionally and are passed
            // unchanged on every run.
            Icon(
                painter = PainterResolver.painter(
                    DrawableIds.actionIcon,
                    composer,
                    0,
                ),
                contentDescription = null,
                modifier = null,
                tint = 0L,
                composer = composer,
                56,
                12,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same shape as lambda1 but shows StringIds.noticeBannerText; its AppBarScope receiver is not
     * used either.
     */
    @JvmField
    var lambda4: Function3<AppBarScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1951341109, false,
    ) { noticeBanner: AppBarScope, composer: Composer, changed: Int ->
        if (changed and 81 == 16 && composer.skipping) {
            // Uses the same 81/16 test as lambda1, so the receiver's own bits never decide the
            // skip.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1951341109,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-4.<anonymous> (GeneralInfoEditorScreen.kt:249)",
                )
            }
            Text(
                text = ResourceResolver.string(
                    StringIds.noticeBannerText,
                    composer,
                    0,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<AppBarScope, Composer, Int, Unit>

    /**
     * Between its trace calls the body is empty, so calling it emits no content; it only takes
     * part in skipping and tracing.
     */
    @JvmField
    var lambda5: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -848179731, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -848179731,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-5.<anonymous> (GeneralInfoEditorScreen.kt:256)",
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Builds a label from StringIds.firstFieldLabel followed by whatever appendMaskChar adds, then
     * shows it as text.
     */
    @JvmField
    var lambda6: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        589404128, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    589404128,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-6.<anonymous> (GeneralInfoEditorScreen.kt:271)",
                )
            }
            // Opens a replace group that must be closed by endReplaceGroup before Text is called,
            // so the string lookup and builder work sit in their own group.
            composer.startReplaceGroup(
                1165069209,
            )
            // A new builder is made on every run of the body; nothing here is remembered between
            // recompositions.
            val builder = ClipboardPayload.Builder()
            builder.append(
                ResourceResolver.string(
                    StringIds.firstFieldLabel,
                    composer,
                    0,
                ),
            )
            // Runs after the label is appended, so anything it adds comes after the label text.
            appendMaskChar(builder)
            // The built label is taken before the group closes and then passed to Text outside
            // that group.
            val label = builder.build()
            composer.endReplaceGroup()
            Text(
                text = label,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows the plain StringIds.firstFieldText string with no builder step, unlike lambda6.
     */
    @JvmField
    var lambda7: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1579185950, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1579185950,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-7.<anonymous> (GeneralInfoEditorScreen.kt:279)",
                )
            }
            Text(
                text = ResourceResolver.string(
                    StringIds.firstFieldText,
                    composer,
                    0,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same label pattern as lambda6, using StringIds.secondFieldLabel and its own replace-group
     * key.
     */
    @JvmField
    var lambda8: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        1017633929, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1017633929,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-8.<anonymous> (GeneralInfoEditorScreen.kt:309)",
                )
            }
            // Each label lambda uses a different group key, so its group is kept apart from the
            // others' groups.
            composer.startReplaceGroup(
                153953676,
            )
            val builder = ClipboardPayload.Builder()
            builder.append(
                ResourceResolver.string(
                    StringIds.secondFieldLabel,
                    composer,
                    0,
                ),
            )
            // Adds to the builder after the second field's label, as in lambda6.
            appendMaskChar(builder)
            val label = builder.build()
            composer.endReplaceGroup()
            Text(
                text = label,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows the StringIds.secondFieldText string directly.
     */
    @JvmField
    var lambda9: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        61707531, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    61707531,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-9.<anonymous> (GeneralInfoEditorScreen.kt:317)",
                )
            }
            Text(
                text = ResourceResolver.string(
                    StringIds.secondFieldText,
                    composer,
                    0,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same label pattern as lambda6, using StringIds.thirdFieldLabel.
     */
    @JvmField
    var lambda10: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1831291759, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1831291759,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-10.<anonymous> (GeneralInfoEditorScreen.kt:348)",
                )
            }
            // Balanced by endReplaceGroup below; an early return between the two would leave the
            // group open.
            composer.startReplaceGroup(
                1410669453,
            )
            val builder = ClipboardPayload.Builder()
            builder.append(
                ResourceResolver.string(
                    StringIds.thirdFieldLabel,
                    composer,
                    0,
                ),
            )
            // Adds to the builder after the third field's label.
            appendMaskChar(builder)
            val label = builder.build()
            composer.endReplaceGroup()
            Text(
                text = label,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows the StringIds.thirdFieldText string directly.
     */
    @JvmField
    var lambda11: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1353558893, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1353558893,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-11.<anonymous> (GeneralInfoEditorScreen.kt:370)",
                )
            }
            Text(
                text = ResourceResolver.string(
                    StringIds.thirdFieldText,
                    composer,
                    0,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Draws DrawableIds.tintedIcon tinted with the theme's icon tint instead of the 0L used by the
     * other icons.
     */
    @JvmField
    var lambda12: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -7642671, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -7642671,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-12.<anonymous> (GeneralInfoEditorScreen.kt:363)",
                )
            }
            // The tint is read with composer.consume from ThemeColors.localColors(), so this body
            // reads the colors provided in the current composition each time it runs.
            Icon(
                painter = PainterResolver.painter(
                    DrawableIds.tintedIcon,
                    composer,
                    0,
                ),
                contentDescription = null,
                modifier = null,
                tint = composer.consume(ThemeColors.localColors()).iconTint(),
                composer = composer,
                56,
                4,
            )
            // Closes the trace only after the icon call, including its theme lookup.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same label pattern as lambda6, using StringIds.fourthFieldLabel.
     */
    @JvmField
    var lambda13: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        1068677544, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1068677544,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-13.<anonymous> (GeneralInfoEditorScreen.kt:397)",
                )
            }
            // Opens the replace group that holds the fourth label's string lookup and builder
            // work.
            composer.startReplaceGroup(
                -106004272,
            )
            val builder = ClipboardPayload.Builder()
            builder.append(
                ResourceResolver.string(
                    StringIds.fourthFieldLabel,
                    composer,
                    0,
                ),
            )
            // Adds to the builder after the fourth field's label.
            appendMaskChar(builder)
            val label = builder.build()
            composer.endReplaceGroup()
            Text(
                text = label,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows the StringIds.fourthFieldText string directly.
     */
    @JvmField
    var lambda14: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        112751146, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    112751146,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-14.<anonymous> (GeneralInfoEditorScreen.kt:404)",
                )
            }
            Text(
                text = ResourceResolver.string(
                    StringIds.fourthFieldText,
                    composer,
                    0,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same label pattern as lambda6, using StringIds.fifthFieldLabel.
     */
    @JvmField
    var lambda15: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        1119721159, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1119721159,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-15.<anonymous> (GeneralInfoEditorScreen.kt:440)",
                )
            }
            // Opens the replace group that holds the fifth label's string lookup and builder work.
            composer.startReplaceGroup(
                -1117119565,
            )
            val builder = ClipboardPayload.Builder()
            builder.append(
                ResourceResolver.string(
                    StringIds.fifthFieldLabel,
                    composer,
                    0,
                ),
            )
            // Adds to the builder after the fifth field's label.
            appendMaskChar(builder)
            val label = builder.build()
            composer.endReplaceGroup()
            Text(
                text = label,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows the StringIds.fifthFieldText string directly.
     */
    @JvmField
    var lambda16: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        163794761, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    163794761,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-16.<anonymous> (GeneralInfoEditorScreen.kt:447)",
                )
            }
            Text(
                text = ResourceResolver.string(
                    StringIds.fifthFieldText,
                    composer,
                    0,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows the StringIds.fifthFieldNote string; together with lambda15 and lambda16 it supplies
     * the three text parts tied to the fifth field.
     */
    @JvmField
    var lambda17: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -792131637, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -792131637,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-17.<anonymous> (GeneralInfoEditorScreen.kt:453)",
                )
            }
            Text(
                text = ResourceResolver.string(
                    StringIds.fifthFieldNote,
                    composer,
                    0,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Draws a button row: the action icon, a spacer from the ButtonRowScope, then the
     * StringIds.textButtonLabel text.
     */
    @JvmField
    var lambda18: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1223542706, false,
    ) { textButton: ButtonRowScope, composer: Composer, changed: Int ->
        var changed: Int = changed
        // Only bits 1-3 (mask 14) are filled in, since textButton is the single parameter whose
        // change is checked: 4 if it changed, 2 if not.
        if (changed and 14 == 0) {
            changed = changed or (if (composer.changed(textButton)) 4 else 2)
        }
        // The body runs unless (changed and 91) xor 18 is 0 while skipping; e.g. changed = 18
        // masks to 18 and xors to 0, so it may skip, while changed = 2 masks to 2 and xors to 16,
        // so the body runs.
        if (changed and 91 xor 18 != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1223542706,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-18.<anonymous> (GeneralInfoEditorScreen.kt:508)",
                )
            }
            // The icon's modifier comes from textButton.withPadding16(Modifier), so its padding
            // depends on the scope passed in.
            Icon(
                painter = PainterResolver.painter(
                    DrawableIds.actionIcon,
                    composer,
                    0,
                ),
                contentDescription = null,
                modifier = textButton.withPadding16(Modifier),
                tint = 0L,
                composer = composer,
                56,
                8,
            )
            // Only the textButton bits (changed and 14) are passed on, so the spacer sees the same
            // change state as the row.
            textButton.leadingIconSpacer(
                composer,
                changed and 14,
            )
            // The label text comes last, after the icon and spacer, which fixes their order in the
            // row.
            Text(
                text = ResourceResolver.string(
                    StringIds.textButtonLabel,
                    composer,
                    0,
                ),
            )
            // Only reached on the non-skipping path, matching the traceEventStart above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Taken when the masked flags equal 18 and the composer is skipping.
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    @JvmField
    var lambda19: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        214838376, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    214838376,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-19.<anonymous> (GeneralInfoEditorScreen.kt:521)",
                )
            }
            Text(
                text = ResourceResolver.string(
                    StringIds.footerText,
                    composer,
                    0,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    @JvmField
    var lambda20: Function2<Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -741088022, false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -741088022,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-20.<anonymous> (GeneralInfoEditorScreen.kt:533)",
                )
            }
            Text(
                text = ResourceResolver.string(
                    StringIds.footerNote,
                    composer,
                    0,
                ),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows StringIds.thaiButtonText inside a button scope, with the resources' context switched
     * to the Thai locale; the ButtonRowScope receiver is not read.
     */
    @JvmField
    var lambda21: Function3<ButtonRowScope, Composer, Int, Unit> = ComposableLambdas.composableLambdaInstance(
        -1635317485, false,
    ) { button: ButtonRowScope, composer: Composer, changed: Int ->
        if (changed and 81 == 16 && composer.skipping) {
            // Uses the same 81/16 test as lambda1, so the receiver's bits never decide the skip.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1635317485,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.individual.ComposableSingletons\$GeneralInfoEditorScreenKt.lambda-21.<anonymous> (GeneralInfoEditorScreen.kt:555)",
                )
            }
            // The outer replace group spans the locale setup and the provider call and is closed
            // just before the trace end.
            composer.startReplaceGroup(
                -1316417313,
            )
            // Reads the current configuration and context from the composition, so this body reads
            // them again whenever it runs.
            val currentConfig = composer.consume(LocalConfiguration)
            val currentContext = composer.consume(LocalContext)
            // This inner group holds only the remembered-context slot, so the remember step keeps
            // its own slot position.
            composer.startReplaceGroup(
                -164282202,
            )
            // Remembers a context whose configuration uses the Thai locale
            val configChanged: Boolean = composer.changed(currentConfig)
            // rememberedValue returns Composer.Empty the first time this slot is reached, which
            // the check below treats as "nothing cached yet".
            var cached: Any? = composer.rememberedValue()
            // A new context is built only on first composition or when the configuration differs
            // from the stored one; a new LocalContext alone, with an equal configuration, reuses
            // the cached context.
            if (configChanged || cached === Composer.Empty) {
                // Configuration(currentConfig) copies the current configuration, so setting the
                // locale here leaves the shared configuration unchanged.
                val thaiConfig = Configuration(currentConfig).apply {
                        setLocale(
                            Language.Thai.toLocale(),
                        )
                    }
                // createConfigurationContext returns a new Context based on currentContext that
                // uses thaiConfig, including its Thai locale.
                cached = currentContext.createConfigurationContext(thaiConfig)
                // Stores the new context in the slot so later recompositions with the same
                // configuration skip creating it again.
                composer.updateRememberedValue(cached)
            }
            // The cast holds because this slot only ever stores the Context created above.
            val newContext = cached as Context
            // Closes the inner group before the provider call, leaving only the outer group open.
            composer.endReplaceGroup()
            val contextLocal = LocalContext
            // The inner lambda is composed inside CompositionLocalProvider, built from
            // LocalContext and newContext, with a fixed key and a true flag.
            CompositionLocalProvider(
                contextLocal.d(newContext),
                ComposableLambdas.rememberComposableLambda(
                    1529304095, true,
                    { composer: Composer, changed: Int ->
                        if (changed and 11 == 2 && composer.skipping) {
                            // Applies the 11/2 skip test to the inner lambda's own flags,
                            // separately from the outer lambda's test.
                            composer.skipToGroupEnd()
                        } else {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    1529304095,
                                    changed,
                                    -1,
                                    "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)",
                                )
                            }
                            // The inner replace group wraps only the Text call and is closed
                            // before the trace end.
                            composer.startReplaceGroup(
                                -837731020,
                            )
                            // The button text is looked up here, inside the provider call, instead
                            // of in the outer body.
                            Text(
                                text = ResourceResolver.string(
                                    StringIds.thaiButtonText,
                                    composer,
                                    0,
                                ),
                            )
                            // Balances the startReplaceGroup just above; both stay on the
                            // non-skipping path.
                            composer.endReplaceGroup()
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        }
                    },
                    composer,
                    54,
                ) as Function2<Composer, Int, Unit>,
                composer,
                ProvidedValue.i or 48,
            )
            // Closes the outer group opened before the configuration reads, after the provider
            // call returns.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Returns the field as it is when called; since lambda1 is a public var, a new assignment is
     * seen by later callers.
     */
    fun getLambda1(): Function3<AppBarScope, Composer, Int, Unit> {
        return lambda1
    }

    /**
     * Same plain read for lambda2, the only stored lambda with two parameters besides the composer
     * and flags.
     */
    fun getLambda2(): Function4<PaddingModifiers, String, Composer, Int, Unit> {
        return lambda2
    }

    fun getLambda3(): Function2<Composer, Int, Unit> {
        return lambda3
    }

    fun getLambda4(): Function3<AppBarScope, Composer, Int, Unit> {
        return lambda4
    }

    fun getLambda5(): Function2<Composer, Int, Unit> {
        return lambda5
    }

    /**
     * Returns lambda6, the first of the five lambdas that build their label through
     * ClipboardPayload.Builder.
     */
    fun getLambda6(): Function2<Composer, Int, Unit> {
        return lambda6
    }

    fun getLambda7(): Function2<Composer, Int, Unit> {
        return lambda7
    }

    fun getLambda8(): Function2<Composer, Int, Unit> {
        return lambda8
    }

    fun getLambda9(): Function2<Composer, Int, Unit> {
        return lambda9
    }

    fun getLambda10(): Function2<Composer, Int, Unit> {
        return lambda10
    }

    fun getLambda11(): Function2<Composer, Int, Unit> {
        return lambda11
    }

    /**
     * Returns lambda12, the only stored lambda whose icon tint comes from the theme.
     */
    fun getLambda12(): Function2<Composer, Int, Unit> {
        return lambda12
    }

    fun getLambda13(): Function2<Composer, Int, Unit> {
        return lambda13
    }

    fun getLambda14(): Function2<Composer, Int, Unit> {
        return lambda14
    }

    fun getLambda15(): Function2<Composer, Int, Unit> {
        return lambda15
    }

    fun getLambda16(): Function2<Composer, Int, Unit> {
        return lambda16
    }

    fun getLambda17(): Function2<Composer, Int, Unit> {
        return lambda17
    }

    /**
     * Returns lambda18, whose body runs the icon, spacer and label in that order.
     */
    fun getLambda18(): Function3<ButtonRowScope, Composer, Int, Unit> {
        return lambda18
    }

    fun getLambda19(): Function2<Composer, Int, Unit> {
        return lambda19
    }

    fun getLambda20(): Function2<Composer, Int, Unit> {
        return lambda20
    }

    /**
     * Returns lambda21, the only stored lambda that composes its content under a Thai-locale
     * context.
     */
    fun getLambda21(): Function3<ButtonRowScope, Composer, Int, Unit> {
        return lambda21
    }
}
