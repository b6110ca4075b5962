/*
 * Holds fifteen composable lambdas for the variant main editor screen, each built once by
 * composableLambdaInstance with a fixed integer key and kept in a @JvmField var with a matching
 * getter. Every lambda first checks its changed bits and composer.skipping to decide whether to
 * run or to call skipToGroupEnd. A lambda that runs brackets its body with traceEventStart and
 * traceEventEnd when a trace is in progress. Most bodies resolve one TextIds string with
 * stringResource and pass it to z3_2.b. Two of them build a column layout node by hand around that
 * call, and one puts an icon and a spacer before its label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package editor.variant.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.product.di.DrawableIds
import app.product.di.TextIds
import app.ui.component.ButtonRowScope
import androidx.compose.foundation.layout.ColumnScope
import s0.o1_2
import s0.z3_2
import ui.form.NavigableFormSectionContentScope

/**
 * The fields are mutable vars, so assigning a new lambda to one of them also changes what its
 * getter returns, because each getter reads the field on every call.
 */
object ComposableSingletons {

    /**
     * Takes a ColumnScope receiver, so callers can only place it where a ColumnScope is supplied.
     * The key passed to composableLambdaInstance identifies this lambda's group to the composer,
     * so every lambda here needs a key that no other lambda shares.
     */
    @JvmField
    var appBarTitleLambda: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(84321969, false) { scope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.skipping) {
            // The trace label is only built and recorded while a trace is active. Without tracing,
            // the body runs with no extra cost beyond this check.
            if (isTraceInProgress()) {
                traceEventStart(84321969, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-1.<anonymous> (MainEditorScreen.kt:109)")
            }
            // TextIds.variantEditorTitle is also shown by secondaryTextLambda, so changing the id here
            // leaves that lambda unchanged.
            z3_2.b(stringResource(TextIds.variantEditorTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            // traceEventEnd must pair with the traceEventStart above, so both are guarded by the
            // same isTraceInProgress check.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When the check above shows no changed input and the composer is skipping, the
            // previous output is reused. With changed = 16, 16 and 0x51 is 16, so the body is
            // skipped unless composer.skipping is false.
            composer.skipToGroupEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * This button content ignores its ButtonRowScope receiver and shows only the
     * primaryButtonLabel string, so the skip test looks only at the changed bits.
     */
    @JvmField
    var textButtonLambda: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(1363957655, false) { scope: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1363957655, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-2.<anonymous> (MainEditorScreen.kt:129)")
            }
            // stringResource runs inside the lambda, so the text is looked up again each time the
            // body is not skipped, for example after a configuration change.
            z3_2.b(stringResource(TextIds.primaryButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Despite the name, this body draws no icon. It passes only the secondaryButtonLabel string to
     * z3_2.b.
     */
    @JvmField
    var iconTextButtonLambda: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(-1258985568, false) {
        // The scope parameter is declared but never read, so the receiver passed in has no effect
        // on the output.
        scope: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1258985568, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-3.<anonymous> (MainEditorScreen.kt:146)")
            }
            z3_2.b(stringResource(TextIds.secondaryButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Shows the same TextIds.buttonLabel text as labelButtonLambda. Changing the resource changes
     * both buttons.
     */
    @JvmField
    var secondTextButtonLambda: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(1274489005, false) {
        scope: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1274489005, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-4.<anonymous> (MainEditorScreen.kt:172)")
            }
            // The trailing 0, 0, 131070 arguments go to z3_2.b unchanged in every text call in
            // this object, so all the labels share the same defaults.
            z3_2.b(stringResource(TextIds.buttonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * A receiverless Function2, used where a plain composable slot is expected. Its skip test uses
     * mask 0xB: with changed = 2, 2 and 0xB is 2, so the body is skipped while the composer is
     * skipping, and changed = 0 always runs it.
     */
    @JvmField
    var secondaryTextLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1273434324, false) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1273434324, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-5.<anonymous> (MainEditorScreen.kt:177)")
            }
            z3_2.b(stringResource(TextIds.variantEditorTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Unlike the text-only lambdas, this one reads its NavigableFormSectionContentScope receiver,
     * so it must work out whether the scope changed before it can decide to skip.
     */
    @JvmField
    var columnLambda: Function3<NavigableFormSectionContentScope, Composer, Int, Unit> = composableLambdaInstance(-45224326, false) {
        scope: NavigableFormSectionContentScope, composer: Composer, changed: Int ->
        var dirty = changed
        // When the caller sent no information about the scope (bits 0xE are zero), the composer
        // compares the scope with the last one it saw.
        if ((dirty and 0xE) == 0) {
            // Sets 4 if the scope differs from the previous composition and 2 if it is the same.
            // For example, dirty = 16 with an unchanged scope becomes 18.
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Skips only when the masked flags equal 18, meaning the scope is known to be unchanged,
        // and the composer is skipping. A changed scope adds 4, giving 22, so the body runs.
        if ((dirty and 0x5B) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-45224326, dirty, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-6.<anonymous> (MainEditorScreen.kt:196)")
            }
            // Forwards the scope's own changed bits (dirty and 0xE) together with STABLE_FLAGS, so
            // titleSpacer can skip on its own. It runs before the column node, so the spacer comes
            // ahead of the column's content.
            scope.titleSpacer(composer, dirty and 0xE or NavigableFormSectionContentScope.STABLE_FLAGS)
            val modifierCompanion = Modifier.Companion
            // The column stacks its children from the top and aligns them to the start edge.
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // The composite key hash is read before the node starts, so it reflects this call
            // site's position in the composition.
            val compositeKeyHash = currentCompositeKeyHash(composer, 0)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            // Modifier.Companion is the empty modifier, so the node gets no padding, size or other
            // modifiers from here.
            val modifier = composer.materialize(modifierCompanion)
            val nodeCompanion = ComposeUiNode.Companion
            val factory: () -> ComposeUiNode = nodeCompanion.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // startReusableNode must be matched by the endNode call below. Everything emitted in
            // between becomes a child of this node.
            composer.startReusableNode()
            // On first composition a new ComposeUiNode is created from the factory. On later
            // passes the existing node is reused and only updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater.set runs each setter when the node is new or when the value differs from the
            // one last set, so an unchanged policy, local map or modifier costs nothing on
            // recomposition.
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
            updater.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = nodeCompanion.SetCompositeKeyHash
            // The hash is stored in the composer's remembered slot. It is written to the node when
            // the node is new or when the stored hash differs. With an unchanged hash on
            // recomposition, the setter is not applied again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier is applied after the measure policy, locals and key hash, the same
            // order the other node properties follow here.
            updater.set(modifier, nodeCompanion.SetModifier)
            val columnScope = ColumnScopeInstance
            // The section text is composed between the node's start and end, so whatever z3_2.b
            // emits is laid out by the column policy set above.
            z3_2.b(stringResource(TextIds.sectionText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            // Closes the node opened by startReusableNode. Leaving it out would leave later
            // emissions parented to this column.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<NavigableFormSectionContentScope, Composer, Int, Unit>

    /**
     * Shows TextIds.headingText, the same resource as titleTextLambda, so the two slots always
     * show the same text.
     */
    @JvmField
    var plainTextLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1514963616, false) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1514963616, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-7.<anonymous> (MainEditorScreen.kt:184)")
            }
            // Like the other receiverless lambdas, this one has no input of its own. After the
            // first pass it recomposes only when forced by the caller or when the composer is not
            // skipping.
            z3_2.b(stringResource(TextIds.headingText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows TextIds.helperText, the same resource as helperTextLambda.
     */
    @JvmField
    var detailTextLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1975118985, false) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1975118985, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-8.<anonymous> (MainEditorScreen.kt:207)")
            }
            // The null and zero defaults leave all styling to z3_2.b. Styling this text means
            // changing these arguments, not the resource.
            z3_2.b(stringResource(TextIds.helperText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows TextIds.subtitleText, a resource not used by any other lambda in this object.
     */
    @JvmField
    var subtitleTextLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(363371589, false) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(363371589, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-9.<anonymous> (MainEditorScreen.kt:267)")
            }
            z3_2.b(stringResource(TextIds.subtitleText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Reads its ButtonRowScope receiver through leadingIconSpacer, so, like columnLambda, it first
     * works out whether the scope changed.
     */
    @JvmField
    var iconLabelButtonLambda: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(-846564612, false) {
        scope: ButtonRowScope, composer: Composer, changed: Int ->
        var dirty = changed
        // Bits 0xE carry the scope's state. When they are zero, composer.changed decides between 4
        // (changed) and 2 (same).
        if ((dirty and 0xE) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // Uses the same mask 0x5B and target 18 as the column lambdas. An unchanged scope with
        // dirty = 18 skips while the composer is skipping.
        if ((dirty and 0x5B) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-846564612, dirty, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-10.<anonymous> (MainEditorScreen.kt:322)")
            }
            // The painter comes from DrawableIds.buttonIcon and is handed to o1_2.a with the flag
            // values 56 and 12 as they stand.
            o1_2.a(painterResource(DrawableIds.buttonIcon, composer, 0), null, null, 0L, composer, 56, 12)
            // Passes only the scope's bits (dirty and 0xE), without the STABLE_FLAGS that
            // titleSpacer receives, and it sits between the icon and the label so the spacer
            // separates them.
            scope.leadingIconSpacer(composer, dirty and 0xE)
            // The label comes last, after the icon and the spacer, so it is the third thing
            // emitted inside the button row.
            z3_2.b(stringResource(TextIds.iconButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Shows the same text as secondTextButtonLambda (TextIds.buttonLabel) and, like it, ignores
     * its ButtonRowScope receiver.
     */
    @JvmField
    var labelButtonLambda: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(-688269913, false) {
        scope: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-688269913, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-11.<anonymous> (MainEditorScreen.kt:347)")
            }
            z3_2.b(stringResource(TextIds.buttonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Shows TextIds.bodyText. The skip logic is the same 0xB test used by the other receiverless
     * lambdas.
     */
    @JvmField
    var textLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1696139366, false) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1696139366, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-12.<anonymous> (MainEditorScreen.kt:352)")
            }
            z3_2.b(stringResource(TextIds.bodyText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Has the same body as columnLambda: the same spacer, column node and TextIds.sectionText
     * text. Only the key differs, so a change to one column needs the same change in the other to
     * keep the two screens' sections alike.
     */
    @JvmField
    var columnTextLambda: Function3<NavigableFormSectionContentScope, Composer, Int, Unit> = composableLambdaInstance(796953652, false) {
        scope: NavigableFormSectionContentScope, composer: Composer, changed: Int ->
        var dirty = changed
        if ((dirty and 0xE) == 0) {
            dirty = dirty or if (composer.changed(scope)) 4 else 2
        }
        // With an unchanged scope (2) plus bit 16, dirty is 18, and the whole column, spacer
        // included, is skipped.
        if ((dirty and 0x5B) != 18 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(796953652, dirty, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-13.<anonymous> (MainEditorScreen.kt:376)")
            }
            scope.titleSpacer(composer, dirty and 0xE or NavigableFormSectionContentScope.STABLE_FLAGS)
            val modifierCompanion = Modifier.Companion
            val measurePolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = currentCompositeKeyHash(composer, 0)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = composer.materialize(modifierCompanion)
            val nodeCompanion = ComposeUiNode.Companion
            val factory: () -> ComposeUiNode = nodeCompanion.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, nodeCompanion.SetMeasurePolicy)
            updater.set(localMap, nodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = nodeCompanion.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(modifier, nodeCompanion.SetModifier)
            val columnScope = ColumnScopeInstance
            z3_2.b(stringResource(TextIds.sectionText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<NavigableFormSectionContentScope, Composer, Int, Unit>

    /**
     * Shows TextIds.headingText, the same resource as plainTextLambda.
     */
    @JvmField
    var titleTextLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1327870246, false) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1327870246, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-14.<anonymous> (MainEditorScreen.kt:359)")
            }
            z3_2.b(stringResource(TextIds.headingText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows TextIds.helperText, matching detailTextLambda. This is the last field the getters
     * below expose.
     */
    @JvmField
    var helperTextLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(57758339, false) { composer: Composer, changed: Int ->
        if ((changed and 0xB) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(57758339, changed, -1, "com.example.renvizo.feature.product.presentation.screen.editor.variant.main.ComposableSingletons\$MainEditorScreenKt.lambda-15.<anonymous> (MainEditorScreen.kt:390)")
            }
            z3_2.b(stringResource(TextIds.helperText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Getter of lambda #1 (key = 84321969)
     *
     * @see MainEditorScreen
     */
    fun getAppBarTitleLambda(): Function3<ColumnScope, Composer, Int, Unit> = appBarTitleLambda

    /**
     * Getter of lambda #10 (key = -846564612)
     *
     * @see MainEditorScreen
     */
    fun getIconLabelButtonLambda(): Function3<ButtonRowScope, Composer, Int, Unit> = iconLabelButtonLambda

    /**
     * Getter of lambda #11 (key = -688269913)
     *
     * @see MainEditorScreen
     */
    fun getLabelButtonLambda(): Function3<ButtonRowScope, Composer, Int, Unit> = labelButtonLambda

    /**
     * Getter of lambda #12 (key = 1696139366)
     *
     * @see MainEditorScreen
     */
    fun getTextLambda(): Function2<Composer, Int, Unit> = textLambda

    /**
     * Getter of lambda #13 (key = 796953652)
     *
     * @see MainEditorScreen
     */
    fun getColumnTextLambda(): Function3<NavigableFormSectionContentScope, Composer, Int, Unit> = columnTextLambda

    /**
     * Getter of lambda #14 (key = -1327870246)
     *
     * @see MainEditorScreen
     */
    fun getTitleTextLambda(): Function2<Composer, Int, Unit> = titleTextLambda

    /**
     * Getter of lambda #15 (key = 57758339)
     *
     * @see MainEditorScreen
     */
    fun getHelperTextLambda(): Function2<Composer, Int, Unit> = helperTextLambda

    /**
     * Getter of lambda #2 (key = 1363957655)
     *
     * @see MainEditorScreen
     */
    fun getTextButtonLambda(): Function3<ButtonRowScope, Composer, Int, Unit> = textButtonLambda

    /**
     * Getter of lambda #3 (key = -1258985568)
     *
     * @see MainEditorScreen
     */
    fun getIconTextButtonLambda(): Function3<ButtonRowScope, Composer, Int, Unit> = iconTextButtonLambda

    /**
     * Getter of lambda #4 (key = 1274489005)
     *
     * @see MainEditorScreen
     */
    fun getSecondTextButtonLambda(): Function3<ButtonRowScope, Composer, Int, Unit> = secondTextButtonLambda

    /**
     * Getter of lambda #5 (key = -1273434324)
     *
     * @see MainEditorScreen
     */
    fun getSecondaryTextLambda(): Function2<Composer, Int, Unit> = secondaryTextLambda

    /**
     * Getter of lambda #6 (key = -45224326)
     *
     * @see MainEditorScreen
     */
    fun getColumnLambda(): Function3<NavigableFormSectionContentScope, Composer, Int, Unit> = columnLambda

    /**
     * Getter of lambda #7 (key = 1514963616)
     *
     * @see MainEditorScreen
     */
    fun getPlainTextLambda(): Function2<Composer, Int, Unit> = plainTextLambda

    /**
     * Getter of lambda #8 (key = 1975118985)
     *
     * @see MainEditorScreen
     */
    fun getDetailTextLambda(): Function2<Composer, Int, Unit> = detailTextLambda

    /**
     * Getter of lambda #9 (key = 363371589)
     *
     * @see MainEditorScreen
     */
    fun getSubtitleTextLambda(): Function2<Composer, Int, Unit> = subtitleTextLambda
}
