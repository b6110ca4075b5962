/*
 * Holds prebuilt composable lambdas for the gifting section of the product editor, each built once
 * by ComposableLambdaKt.composableLambdaInstance under a fixed key so the same instance is handed
 * out on every composition. Most bodies follow one shape: return early when the changed flags and
 * the composer allow skipping, wrap the work in trace events while tracing runs, then emit content
 * read from string and drawable resources. Three fields form a chain: lambda9 provides a content
 * color around lambda8, which applies a text style around lambda7, which lays out an icon and info
 * text in a row. Kotlin initializes the fields in declaration order, so a field can only reference
 * fields declared above it.
 */
package product.editor.section

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.product.di.DrawableIds
import app.product.di.TextIds
import app.resources2.AccountStrings
import app.ui.AppColors
import app.ui.bodyFontFamily
import app.ui.component.ButtonRowScope
import ui.form.NavigableFormSectionIconScope
import androidx.compose.material.LocalContentColor
import s0.o1_2
import s0.t1_2
import s0.z3_2

/**
 * As an object, its fields are created once on first access and then shared by every caller.
 */
object GiftingSectionLambdas {
    /**
     * Reads the giftingTitle string in the current composition and passes it as the first argument
     * to z3_2.b, with the remaining slots given zeros and nulls.
     */
    val lambda1: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-1434677764, false, { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        // Start and end are each guarded by the same tracing check, so an event is only closed
        // when one was opened.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1434677764, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$GiftingSectionKt.lambda-1.<anonymous> (GiftingSection.kt:79)")
        }
        z3_2.b(StringResources_androidKt.stringResource(TextIds.giftingTitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (Composer, Int) -> Unit

    val lambda2: (NavigableFormSectionIconScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(428278803, false, { FormSectionIcon: NavigableFormSectionIconScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 0x10) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(428278803, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$GiftingSectionKt.lambda-2.<anonymous> (GiftingSection.kt:80)")
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (NavigableFormSectionIconScope, Composer, Int) -> Unit

    val lambda3: (ButtonRowScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-1172422235, false, { row: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 0x10) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1172422235, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$GiftingSectionKt.lambda-3.<anonymous> (GiftingSection.kt:126)")
        }
        // The label is a literal string here rather than a stringResource lookup, unlike the other
        // labels in this object.
        z3_2.b("Register", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (ButtonRowScope, Composer, Int) -> Unit

    /**
     * Has no skip check, so the body runs on every invocation regardless of the changed flags.
     */
    val lambda4: (AnimatedVisibilityScope, Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-150013214, false, { Banner: AnimatedVisibilityScope, composer: Composer, changed: Int ->
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-150013214, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$GiftingSectionKt.lambda-4.<anonymous> (GiftingSection.kt:136)")
        }
        val text = StringResources_androidKt.stringResource(TextIds.giftingMessage, composer, 0)
        val color = AppColors.messageText
        // copy replaces only the font family of the style from t1_2 and keeps its other
        // properties.
        val style = t1_2.a.c(composer, t1_2.b).b().copy(fontFamily = bodyFontFamily)
        // The bottom padding of 16.dp separates the message from whatever follows it inside the
        // banner.
        z3_2.b(text, Modifier.padding(bottom = 16.dp), color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (AnimatedVisibilityScope, Composer, Int) -> Unit

    val lambda5: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(1648462936, false, { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1648462936, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$GiftingSectionKt.lambda-5.<anonymous> (GiftingSection.kt:174)")
        }
        // Loads the giftingIcon painter and passes AppColors.highlight as the fourth argument to
        // o1_2.a.
        o1_2.a(PainterResources_androidKt.painterResource(AccountStrings.giftingIcon, composer, 0), null, null, AppColors.highlight, composer, 0x38, 0x4)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (Composer, Int) -> Unit

    val lambda6: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-429179279, false, { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-429179279, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$GiftingSectionKt.lambda-6.<anonymous> (GiftingSection.kt:197)")
        }
        // The replace groups keep the composer's group structure balanced around the resource
        // reads made while the string is built.
        composer.startReplaceGroup(1978297300)
        val builder = AnnotatedString.Builder()
        val value = StringResources_androidKt.stringResource(TextIds.giftingLabel, composer, 0)
        builder.append(value)
        composer.startReplaceGroup(1978297426)
        // pushStyle returns an index, and pop in the finally block closes that span even if the
        // resource read throws, so the builder is never left with an open style.
        val internalPushComposeStyle = builder.pushStyle(SpanStyle(color = AppColors.highlight))
        try {
            // If the label is "Gift" and the note is "optional", the result is "Gift (optional)",
            // with only " (optional)" in the highlight color.
            val str = " (" + StringResources_androidKt.stringResource(TextIds.giftingLabelNote, composer, 0) + ")"
            builder.append(str)
        } finally {
            builder.pop(internalPushComposeStyle)
        }
        composer.endReplaceGroup()
        val annotated = builder.toAnnotatedString()
        composer.endReplaceGroup()
        // Passes the styled AnnotatedString to z3_2.c instead of a plain String.
        z3_2.c(annotated, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (Composer, Int) -> Unit

    val lambda7: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(792463150, false, { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(792463150, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$GiftingSectionKt.lambda-7.<anonymous> (GiftingSection.kt:248)")
        }
        // Builds a Row node by hand: 16.dp padding on all sides and 8.dp between children.
        val modifier = Modifier.padding(16.dp)
        val alignment = Alignment.Companion.i()
        val arrangement = Arrangement.spacedBy(8.dp)
        val measurePolicy = RowKt.rowMeasurePolicy(arrangement, alignment, composer, 54)
        // The composite key hash is read before the node starts and applied below only when the
        // node is new or the remembered hash differs, which avoids setting it again on every
        // recomposition.
        val scopeUpdateScope = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val modifier2 = ComposedModifierKt.materializeModifier(composer, modifier)
        val injectionProperties = ComposeUiNode.Companion
        val factory = injectionProperties.Constructor
        // Fails fast when the current applier is not an Applier before any node is created.
        if (composer.applier !is Applier<*>) {
            ComposablesKt.invalidApplier()
        }
        // A reusable node is started first; a new node is created only while inserting, otherwise
        // the existing node is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Measure policy and composition locals are set on every pass, and Updater applies a value
        // only when it changed.
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, injectionProperties.SetMeasurePolicy)
        updater.set(localMap, injectionProperties.SetResolvedCompositionLocals)
        val setCompositeKeyHash = injectionProperties.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != scopeUpdateScope) {
            composer.updateRememberedValue(scopeUpdateScope)
            composer.apply(scopeUpdateScope, setCompositeKeyHash)
        }
        updater.set(modifier2, injectionProperties.SetModifier)
        // Children are emitted in order between the node start and endNode, so the info icon comes
        // before the text in the row.
        o1_2.a(PainterResources_androidKt.painterResource(DrawableIds.infoIcon, composer, 0), null, null, 0L, composer, 0x38, 0xC)
        z3_2.b(StringResources_androidKt.stringResource(TextIds.giftingInfo, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        // Closes the node opened by startReusableNode; the two calls must stay paired.
        composer.endNode()
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (Composer, Int) -> Unit

    /**
     * Applies a 14.sp text style with 22.sp line height and the body font family to lambda7, which
     * must be declared above this field.
     */
    val lambda8: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-1925610945, false, { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1925610945, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$GiftingSectionKt.lambda-8.<anonymous> (GiftingSection.kt:240)")
        }
        z3_2.a(TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Companion.c(), fontFamily = bodyFontFamily, lineHeight = 22.sp), lambda7, composer, 0x30)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (Composer, Int) -> Unit

    /**
     * Outermost link of the chain: lambda9 calls lambda8, and lambda8 calls lambda7.
     */
    val lambda9: (Composer, Int) -> Unit = ComposableLambdaKt.composableLambdaInstance(-1558388993, false, { composer: Composer, changed: Int ->
        if ((changed and 0xB) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return@composableLambdaInstance
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1558388993, changed, -1, "com.example.storeapp.feature.product.presentation.screen.editor.main.section.ComposableSingletons\$GiftingSectionKt.lambda-9.<anonymous> (GiftingSection.kt:239)")
        }
        // Content inside lambda8 and lambda7 reads AppColors.infoContent as LocalContentColor
        // unless one of them overrides it.
        CompositionLocalKt.CompositionLocalProvider(LocalContentColor.provides(AppColors.infoContent), lambda8, composer, ProvidedValue.`$stable` or 0x30)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
    }) as (Composer, Int) -> Unit
}
