/*
 * Holds ready-made composable lambdas for one form screen, each created once as a field of a
 * singleton object so callers reuse the same instance on every composition. All but one lambda
 * take only a Composer and change bits, skip their body when the composer allows it, and otherwise
 * show one icon or text. Most texts are plain string resources. Several are built with
 * AnnotatedString.Builder, adding a mask character or a space plus optional postfix. Two lambdas
 * build a remembered context set to the Thai locale and provide it as LocalContext, so lookups
 * inside that block use the Thai context.
 */
package mypayment.form

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import app.ui.component.PaddingModifiers
import app.common2.Language
import resources.DrawableIds
import resources.StringIds
import richtext.appendMaskChar
import richtext.appendOptionalPostfix
import spacing.sectionPadding

/**
 * Each val is set once when the object is first touched and never reassigned, so the same lambda
 * instance is handed to every caller; the numeric key given to composableLambdaInstance is what
 * the runtime uses to tell these lambdas apart, so two fields must not share one.
 */
internal object ComposableSingletons {
    /**
     * Draws the DrawableIds.navIcon painter as an Icon, using the caller's contentDescription and
     * a modifier built by contentPadding.withContentPadding from a bare Modifier;
     * Color.Unspecified as tint leaves the drawable's own colours untouched.
     */
    val navIconButtonLambda: (PaddingModifiers, String, Composer, Int) -> Unit = composableLambdaInstance(
        key = 36454012,
        tracked = false,
    ) { contentPadding: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int ->
        var dirty = changed
        // When the caller has set no bits under mask 14 for contentPadding, the lambda asks the
        // composer whether that argument differs from the last composition and records 4 if it
        // does or 2 if not, so dirty always carries an answer for it.
        if (changed and 14 == 0) {
            dirty = dirty or if (composer.changed(contentPadding)) 4 else 2
        }
        // Same check for contentDescription under mask 112, recording 32 when it changed and 16
        // when it did not; the two checks are independent, so either order gives the same dirty
        // value.
        if (changed and 112 == 0) {
            dirty = dirty or if (composer.changed(contentDescription)) 32 else 16
        }
        // The body runs unless the masked bits show nothing changed and the composer is skipping.
        // Worked case: caller passes changed = 128 and neither argument changed, so dirty = 128 |
        // 2 | 16 = 146, and 146 and 731 = 146; with composer.skipping true the else branch skips.
        // If contentPadding had changed, dirty = 128 | 4 | 16 = 148, which is not 146, so the icon
        // is redrawn.
        if (dirty and 731 != 146 || !composer.skipping) {
            // Tracing is paid for only while a trace is recording; each traceEventStart here is
            // matched by the traceEventEnd after the content, and both sit inside the same branch
            // so they stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    36454012,
                    dirty,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-1.<anonymous> (MyPaymentVerificationFormScreen.kt:217)",
                )
            }
            // The change bits passed down are (dirty and 112) or 8, keeping only
            // contentDescription's bits. For dirty = 36 (4 | 32) this gives 32 or 8 = 40, so Icon
            // learns the description changed but sees nothing about contentPadding.
            Icon(
                painter = painterResource(id = DrawableIds.navIcon, composer, 0),
                contentDescription = contentDescription,
                modifier = contentPadding.withContentPadding(Modifier),
                tint = Color.Unspecified,
                composer,
                dirty and 112 or 8,
                8,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Taken only when nothing changed and skipping is allowed; the composer keeps the icon
            // from the previous composition instead of running the body again.
            composer.skipToGroupEnd()
        }
    }
    /**
     * Shows the StringIds.topLabel string. The body runs unless changed and 11 equals 2 while the
     * composer is skipping. For changed = 2, 2 and 11 = 2, so a skipping composer jumps to the
     * group end; for changed = 0 the result is 0 and the text is composed.
     */
    val topLabelLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1037826480,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1037826480,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-2.<anonymous> (MyPaymentVerificationFormScreen.kt:316)",
                )
            }
            // stringResource is evaluated inside the composer.call block, so the lookup happens
            // during composition with the current composer; softWrap = false with
            // TextOverflow.Clip keeps the text on its line and cuts off whatever does not fit.
            composer.call { Text(
                text = stringResource(
                    id = StringIds.topLabel,
                    composer,
                    0,
                ),
                modifier = null,
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = null,
                composer,
                0,
                0,
                131070,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reuses the text emitted last time, so the resource is not looked up again while
            // nothing changed.
            composer.skipToGroupEnd()
        }
    }
    /**
     * Same shape as topLabelLambda, but shows the StringIds.subtitle string; the skip test and
     * trace pairing work the same way.
     */
    val subtitleLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -806157969,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -806157969,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-3.<anonymous> (MyPaymentVerificationFormScreen.kt:317)",
                )
            }
            composer.call { Text(
                text = stringResource(
                    id = StringIds.subtitle,
                    composer,
                    0,
                ),
                modifier = null,
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = null,
                composer,
                0,
                0,
                131070,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Shows the StringIds.bulletList string followed by whatever appendMaskChar adds, as a single
     * AnnotatedString.
     */
    val bulletListLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -133891710,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -133891710,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-4.<anonymous> (MyPaymentVerificationFormScreen.kt:334)",
                )
            }
            // The builder steps sit in their own replaceable group with a fixed key; the group
            // must be closed before Text is called so the slot layout of the text and of this
            // block stay separate.
            composer.startReplaceableGroup(1040699139)
            // A new builder is made on every run of the body, so text from an earlier composition
            // is never carried over.
            val builder = AnnotatedString.Builder()
            builder.append(
                stringResource(
                    id = StringIds.bulletList,
                    composer,
                    0,
                ),
            )
            // Called after the resource text is appended, so whatever it adds comes after that
            // text, never before it.
            builder.appendMaskChar()
            // The builder is turned into an immutable AnnotatedString before the group closes;
            // later changes to the builder would not reach the Text.
            val annotatedText = builder.toAnnotatedString()
            composer.endReplaceableGroup()
            // Takes the AnnotatedString overload, so any styling that appendMaskChar attached is
            // kept when the text is shown.
            Text(
                text = annotatedText,
                modifier = null,
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                null,
                null,
                null,
                null,
                composer,
                0,
                0,
                524286,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Shows the StringIds.fieldLabel string with the same skip and trace handling as the other
     * plain labels.
     */
    val fieldLabelLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1253041472,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1253041472,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-5.<anonymous> (MyPaymentVerificationFormScreen.kt:352)",
                )
            }
            composer.call { Text(
                text = stringResource(
                    id = StringIds.fieldLabel,
                    composer,
                    0,
                ),
                modifier = null,
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = null,
                composer,
                0,
                0,
                131070,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Builds one AnnotatedString from the StringIds.spacedLabel string, a single space, and
     * whatever appendOptionalPostfix appends while the Thai-locale context is provided, then shows
     * it.
     */
    val spacedLabelLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -220372309,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -220372309,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-6.<anonymous> (MyPaymentVerificationFormScreen.kt:378)",
                )
            }
            // Outer group for the whole builder sequence; it is closed last, at the
            // endReplaceableGroup just before Text, after the inner groups have closed in reverse
            // order.
            composer.startReplaceableGroup(29584014)
            val builder = AnnotatedString.Builder()
            builder.append(
                stringResource(
                    id = StringIds.spacedLabel,
                    composer,
                    0,
                ),
            )
            // The space is appended before the locale block, so it always separates the label from
            // the postfix even when the postfix adds nothing.
            builder.append(" ")
            // Group around the locale override; the same key and layout are used in
            // thaiLocaleLambda, so both keep their remembered Thai context in matching slot
            // positions.
            composer.startReplaceableGroup(-1316417313)
            // Both values are read from the current composition: the configuration as the base for
            // the copy, the context as the one that creates the configuration context.
            val configuration = composer.consume(LocalConfiguration)
            val context = composer.consume(LocalContext)
            composer.startReplaceableGroup(-164282202)
            // A changed configuration (for example after a device setting changes) forces the Thai
            // context to be rebuilt from the new one instead of keeping the stale remembered
            // context.
            val changed2 = composer.changed(configuration)
            var rememberedValue = composer.rememberedValue()
            // Remembers a context whose configuration uses the Thai locale
            if (changed2 || rememberedValue === Composer.Empty) {
                // Copying the configuration before setLocale leaves the object read from
                // LocalConfiguration untouched; only the copy carries the Thai locale.
                rememberedValue = Configuration(configuration).apply {
                    setLocale(Language.Thai.toLocale())
                }
                // createConfigurationContext gives a context whose resources resolve against the
                // copied configuration, so resource lookups through it use Thai. That context, not
                // the Configuration, is what gets stored.
                val configurationContext = context.createConfigurationContext(rememberedValue)
                composer.updateRememberedValue(configurationContext)
                rememberedValue = configurationContext
            }
            // The cast holds because the slot read under this group only ever receives the context
            // stored just above; on the first pass the Empty marker is replaced before this line.
            val thaiContext = rememberedValue as Context
            composer.endReplaceableGroup()
            val localContext = LocalContext
            // Inside the content lambda, LocalContext reads give thaiContext instead of the outer
            // context; reads outside this call, including the Text below, still see the original
            // context.
            CompositionLocalProvider(
                localContext.provides(thaiContext),
                rememberComposableLambda(
                    key = 1529304095,
                    tracked = true,
                    block = { composer: Composer, changed: Int ->
                        if (changed and 11 != 2 || !composer.skipping) {
                            // Tracing for the inner block follows the same start/end pairing as
                            // the outer lambda.
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    1529304095,
                                    changed,
                                    -1,
                                    "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)",
                                )
                            }
                            composer.startReplaceableGroup(-1375072913)
                            // Appends into the builder captured from the outer lambda. It runs
                            // while CompositionLocalProvider composes its content, which is before
                            // toAnnotatedString is called below.
                            builder.appendOptionalPostfix(composer, 0)
                            composer.endReplaceableGroup()
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        } else {
                            composer.skipToGroupEnd()
                        }
                    },
                    composer,
                    54,
                ),
                composer,
                48 or ProvidedValue.`$stable`,
            )
            // Closes the locale group opened before the configuration was read; it must come after
            // the provider call so the remembered context and the provided block stay in the same
            // group.
            composer.endReplaceableGroup()
            // Read only after the provider has returned, so the string holds the label, the space
            // and any postfix added inside the Thai block.
            val annotatedText = builder.toAnnotatedString()
            composer.endReplaceableGroup()
            // Passed as an AnnotatedString, so any spans added by appendOptionalPostfix reach the
            // rendered text.
            Text(
                text = annotatedText,
                modifier = null,
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                null,
                null,
                null,
                null,
                composer,
                0,
                0,
                524286,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Shows the StringIds.hint string as plain text with the shared skip and trace pattern.
     */
    val hintLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1981469591,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1981469591,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-7.<anonymous> (MyPaymentVerificationFormScreen.kt:400)",
                )
            }
            composer.call { Text(
                text = stringResource(
                    id = StringIds.hint,
                    composer,
                    0,
                ),
                modifier = null,
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = null,
                composer,
                0,
                0,
                131070,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Shows the StringIds.singleLineLabel string plus the mask character, limited to one line.
     */
    val singleLineLabelLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -545168357,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -545168357,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-8.<anonymous> (MyPaymentVerificationFormScreen.kt:428)",
                )
            }
            // The builder work again sits in its own keyed group, so the text and the builder keep
            // separate slot positions.
            composer.startReplaceableGroup(-981530954)
            val builder = AnnotatedString.Builder()
            builder.append(
                stringResource(
                    id = StringIds.singleLineLabel,
                    composer,
                    0,
                ),
            )
            // The mask character comes after the label, so if the line is too long the ellipsis
            // cuts the end first and may hide it.
            builder.appendMaskChar()
            val annotatedText = builder.toAnnotatedString()
            composer.endReplaceableGroup()
            // maxLines = 1 with TextOverflow.Ellipsis and softWrap = false keeps the label on one
            // line and ends it with an ellipsis when it is wider than the space given.
            Text(
                text = annotatedText,
                modifier = null,
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                minLines = 0,
                null,
                null,
                null,
                null,
                composer,
                0,
                3120,
                514046,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Shows the StringIds.unit string as plain text with the shared skip and trace pattern.
     */
    val unitLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -685244131,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -685244131,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-9.<anonymous> (MyPaymentVerificationFormScreen.kt:438)",
                )
            }
            composer.call { Text(
                text = stringResource(
                    id = StringIds.unit,
                    composer,
                    0,
                ),
                modifier = null,
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = TextOverflow.Clip,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = null,
                composer,
                0,
                0,
                131070,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Shows the StringIds.thaiLocaleText string looked up through a remembered Thai-locale
     * context, so that string comes from the Thai resources whatever locale the outer context has.
     */
    val thaiLocaleLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = 1626377620,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1626377620,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-10.<anonymous> (MyPaymentVerificationFormScreen.kt:465)",
                )
            }
            // Same locale setup as in spacedLabelLambda: the current configuration is copied, set
            // to Language.Thai, and turned into a context that is remembered until the
            // configuration changes.
            composer.startReplaceableGroup(-1316417313)
            val configuration = composer.consume(LocalConfiguration)
            val context = composer.consume(LocalContext)
            composer.startReplaceableGroup(-164282202)
            // If the configuration changed since the last run, the remembered Thai context is
            // rebuilt below instead of reused.
            val changed2 = composer.changed(configuration)
            var rememberedValue = composer.rememberedValue()
            // Remembers a context whose configuration uses the Thai locale
            if (changed2 || rememberedValue === Composer.Empty) {
                rememberedValue = Configuration(configuration).apply {
                    setLocale(Language.Thai.toLocale())
                }
                val configurationContext = context.createConfigurationContext(rememberedValue)
                composer.updateRememberedValue(configurationContext)
                rememberedValue = configurationContext
            }
            // Safe to cast only because this slot receives nothing but the context created in the
            // branch above.
            val thaiContext = rememberedValue as Context
            composer.endReplaceableGroup()
            val localContext = LocalContext
            // stringResource inside the content reads LocalContext, so providing thaiContext here
            // decides which resources supply the text.
            CompositionLocalProvider(
                localContext.provides(thaiContext),
                rememberComposableLambda(
                    key = 1529304095,
                    tracked = true,
                    block = { composer: Composer, changed: Int ->
                        if (changed and 11 != 2 || !composer.skipping) {
                            if (isTraceInProgress()) {
                                traceEventStart(
                                    1529304095,
                                    changed,
                                    -1,
                                    "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)",
                                )
                            }
                            // The Text sits in its own group inside the provided block, so its
                            // slots stay apart from the remembered context outside.
                            composer.startReplaceableGroup(228544743)
                            // The resource lookup runs inside the provider, where LocalContext is
                            // the Thai context; moving it outside the block would resolve the
                            // string with the outer locale.
                            composer.call { Text(
                                text = stringResource(
                                    id = StringIds.thaiLocaleText,
                                    composer,
                                    0,
                                ),
                                modifier = null,
                                color = Color.Unspecified,
                                fontSize = 0L,
                                fontStyle = null,
                                fontWeight = null,
                                fontFamily = null,
                                letterSpacing = 0L,
                                textDecoration = null,
                                textAlign = null,
                                lineHeight = 0L,
                                overflow = 0,
                                softWrap = false,
                                maxLines = 0,
                                minLines = 0,
                                onTextLayout = null,
                                style = null,
                                composer,
                                0,
                                0,
                                131070,
                            ) }
                            composer.endReplaceableGroup()
                            if (isTraceInProgress()) {
                                traceEventEnd()
                            }
                        } else {
                            composer.skipToGroupEnd()
                        }
                    },
                    composer,
                    54,
                ),
                composer,
                48 or ProvidedValue.`$stable`,
            )
            // Closes the locale group; unlike spacedLabelLambda there is no outer builder group,
            // so this is the last group end before tracing stops.
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Shows the StringIds.builderText string followed by whatever appendMaskChar adds, built the
     * same way as bulletListLambda.
     */
    val builderTextLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -735559421,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -735559421,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-11.<anonymous> (MyPaymentVerificationFormScreen.kt:486)",
                )
            }
            // Keyed group around the builder steps, closed before Text so the text's slots stay
            // separate from the builder work.
            composer.startReplaceableGroup(64604855)
            val builder = AnnotatedString.Builder()
            builder.append(
                stringResource(
                    id = StringIds.builderText,
                    composer,
                    0,
                ),
            )
            // Appended after the resource text, so the mask character always comes last in the
            // shown string.
            builder.appendMaskChar()
            val annotatedText = builder.toAnnotatedString()
            composer.endReplaceableGroup()
            Text(
                text = annotatedText,
                modifier = null,
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                null,
                null,
                null,
                null,
                composer,
                0,
                0,
                524286,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Shows the StringIds.helperText string with horizontal padding of sectionPadding on both
     * sides.
     */
    val helperTextLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -328791737,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -328791737,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-12.<anonymous> (MyPaymentVerificationFormScreen.kt:571)",
                )
            }
            // The padding modifier is the only non-default styling here; the resource is looked up
            // inside composer.call during composition.
            composer.call { Text(
                text = stringResource(
                    id = StringIds.helperText,
                    composer,
                    0,
                ),
                modifier = Modifier.padding(horizontal = sectionPadding),
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = null,
                composer,
                0,
                0,
                131068,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
    /**
     * Same as helperTextLambda but shows the StringIds.paddedText string, also with sectionPadding
     * horizontal padding.
     */
    val paddedTextLambda: (Composer, Int) -> Unit = composableLambdaInstance(
        key = -1033652058,
        tracked = false,
    ) { composer: Composer, changed: Int ->
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1033652058,
                    changed,
                    -1,
                    "com.linecorp.renvizo.feature.mypayment.presentation.form.ComposableSingletons\$MyPaymentVerificationFormScreenKt.lambda-13.<anonymous> (MyPaymentVerificationFormScreen.kt:577)",
                )
            }
            // Both padded texts use the same sectionPadding, so changing that value moves both
            // texts together.
            composer.call { Text(
                text = stringResource(
                    id = StringIds.paddedText,
                    composer,
                    0,
                ),
                modifier = Modifier.padding(horizontal = sectionPadding),
                color = Color.Unspecified,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = null,
                composer,
                0,
                0,
                131068,
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
