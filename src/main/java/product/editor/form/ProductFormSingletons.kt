/*
 * Supplies the product editor form with fixed composable pieces: a loading indicator, a warning
 * icon, three kinds of spacer, plain, hint and upper-cased labels, button contents, and
 * required-field labels ending in an asterisk colored with AppColors.paletteColor35. Each field is
 * created once, when the object is first accessed, by composableLambdaInstance under its own int
 * key, so every caller receives the same instance. Every body follows one order: test the change
 * flags and skip when the composer allows it, open a trace section only while tracing is active,
 * emit content through the composer it was given, then close the section. Four lambdas take a
 * ButtonRowScope or NavigableFormSectionContentScope receiver, and only lambda-23 and lambda-25
 * call that scope's spacers.
 */
package product.editor.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import composelambda.composableLambdaInstance
import app.ui.component.ButtonRowScope
import designsystem.CircularProgressIndicator
import app.ui.AppColors
import app.product.di.TextIds
import productres.DrawableResIds
import app.resources2.StyleIds
import resources.ResourceResolver
import resources.painterResource
import spacers.HorizontalSpacer
import spacers.SectionSpacer
import spacers.VerticalSpacer
import ui.form.NavigableFormSectionContentScope
import material.Text
import material.Icon
import text.AnnotatedString
import text.SpanStyle
import text.buildAnnotatedString
import textstyle.TextOverflow
import java.util.Locale

// Composable lambdas of the product editor form screen, created once and shared by all its calls.
object ProductFormSingletons {
    /**
     * Shows a loading indicator and no text. The key 2048790350 is given both to
     * composableLambdaInstance and to traceEventStart below, so the lambda and its trace section
     * carry the same id.
     */
    val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2048790350,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                // Reached only when the masked flags equal 2 and composer.skipping is true. For
                // example, i = 2 gives 2 and 11 = 2, so the group is skipped and the previously
                // emitted indicator stays; i = 3 gives 3, so the body runs again.
                composer.skipToGroupEnd()
            } else {
                // Tracing work happens only while a trace is being captured, so an ordinary run
                // costs just this check.
                if (isTraceInProgress()) {
                    // Receives the lambda key and the raw flags i; the string argument only labels
                    // this section in a trace.
                    traceEventStart(
                        2048790350,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-1.<anonymous> (ProductEditorFormScreen.kt:146)"
                    )
                }
                // Emits the indicator through the composer passed into the lambda, so it becomes
                // part of the caller's group rather than a separate tree.
                CircularProgressIndicator(null, true, composer, 48, 1)
                if (isTraceInProgress()) {
                    // Closes the section opened above. Start and end sit behind the same check, so
                    // in a normal run they come in pairs.
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * A required-field label built from TextIds.requiredLabelLine350 plus a colored asterisk. It
     * is the only annotated label in this object whose Text call passes TextOverflow.Ellipsis.
     */
    val `lambda-10`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -139766126,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                // Same skip rule as lambda-1: flags that mask to 2, together with a skipping
                // composer, leave the previous label in place.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -139766126,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-10.<anonymous> (ProductEditorFormScreen.kt:350)"
                    )
                }
                // Opens a replaceable group keyed -8855106 around the string building, because
                // stringResource inside the builder is a composable call. The matching
                // endReplaceableGroup must run before Text, so Text stays outside this group.
                composer.startReplaceableGroup(-8855106)
                // buildAnnotatedString runs the builder once and returns the finished text. For
                // example, a resource of "Name" yields "Name*" with one style span covering only
                // index 4 to 5, which is the asterisk.
                val annotatedString = buildAnnotatedString(fun AnnotatedString.Builder.() {
                    // The plain part is appended first, so the span pushed next starts exactly
                    // where the resource text ends.
                    val plainText = ResourceResolver.stringResource(TextIds.requiredLabelLine350, composer, 0)
                    append(plainText)
                    // the trailing asterisk marks the field as required
                    val styledStart = pushStyle(
                        SpanStyle(
                            AppColors.paletteColor35,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            65534,
                            null
                        )
                    )
                    // styledStart holds the index that pushStyle returned, which lets the pop
                    // below close this style and no other.
                    try {
                        // The asterisk is a literal rather than a resource, so it is the same in
                        // every language while the text before it is localized.
                        append("*")
                    } finally {
                        // Popping in finally closes the span even if append throws, so the builder
                        // is never converted with a style still open.
                        pop(styledStart)
                    }
                })
                // Closes the group opened above. Start and end must balance on every path, and no
                // branch in between returns early.
                composer.endReplaceableGroup()
                // Besides the annotated string, this call passes TextOverflow.Ellipsis and a 1 in
                // slots where the other annotated labels pass 0, and its trailing ints are 0,
                // 3120, 514046 instead of 0, 0, 524286.
                Text(
                    annotatedString,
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
                    TextOverflow.Ellipsis,
                    false,
                    1,
                    0,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    0,
                    3120,
                    514046
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Hint text from TextIds.fieldHint. lambda-15, lambda-17 and lambda-9 show the same resource,
     * but each is a separate instance with its own key.
     */
    val `lambda-11`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2000998864,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                // i = 0 gives 0 and 11 = 0, which is not 2, so the hint is emitted even when the
                // composer could skip.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2000998864,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-11.<anonymous> (ProductEditorFormScreen.kt:361)"
                    )
                }
                // The string is looked up through this lambda's own composer parameter and not a
                // captured one, which is what lets one shared instance serve every call site.
                val plainText = ResourceResolver.stringResource(TextIds.fieldHint, composer, 0)
                // A plain String goes to Text here. Every style argument is zero or null, and the
                // last int is 131070, the same call shape as every plain-string label in this
                // object.
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Plain label from TextIds.labelLine391. It differs from lambda-13 only in its resource id and
     * its key.
     */
    val `lambda-12`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1419821466,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                // Skip path: when the flags mask to 2 and the composer is skipping, nothing is
                // read or emitted and the previous text remains.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1419821466,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-12.<anonymous> (ProductEditorFormScreen.kt:391)"
                    )
                }
                // The lookup happens inside the body, so each run that is not skipped reads the
                // resource again instead of reusing a value cached in the object.
                val plainText = ResourceResolver.stringResource(TextIds.labelLine391, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Plain label from TextIds.labelLine392, built the same way as lambda-12 under its own key
     * -834931624.
     */
    val `lambda-13`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -834931624,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -834931624,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-13.<anonymous> (ProductEditorFormScreen.kt:392)"
                    )
                }
                // Resolved and then passed straight to Text with no transformation, unlike
                // lambda-7, which upper-cases its label.
                val plainText = ResourceResolver.stringResource(TextIds.labelLine392, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Plain label from TextIds.labelLine429 with no receiver. It paints only the text, with no
     * spacer or icon.
     */
    val `lambda-14`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1687366363,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1687366363,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-14.<anonymous> (ProductEditorFormScreen.kt:429)"
                    )
                }
                // The resource id is a fixed constant, so across runs only recomposition itself,
                // not the inputs, decides whether this call runs.
                val plainText = ResourceResolver.stringResource(TextIds.labelLine429, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * A further TextIds.fieldHint hint. Its key -567386727 keeps it apart from the other hint
     * lambdas, even though they emit the same text.
     */
    val `lambda-15`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -567386727,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -567386727,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-15.<anonymous> (ProductEditorFormScreen.kt:430)"
                    )
                }
                // Same resource as lambda-11, lambda-17 and lambda-9; changing that one resource
                // changes all four hints.
                val plainText = ResourceResolver.stringResource(TextIds.fieldHint, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Required label from TextIds.requiredLabelLine469 with the same colored asterisk as
     * lambda-10, but its Text call has no ellipsis overflow.
     */
    val `lambda-16`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1954911260,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                // Skipped only on masked flags of 2 while the composer is skipping; any other flag
                // value rebuilds the annotated string.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1954911260,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-16.<anonymous> (ProductEditorFormScreen.kt:469)"
                    )
                }
                // Group key 1252766868 is unique among the annotated labels here, so this group
                // can be told apart from the others.
                composer.startReplaceableGroup(1252766868)
                // Yields the resource text followed by "*", with the asterisk alone carrying the
                // palette color.
                val annotatedString = buildAnnotatedString(fun AnnotatedString.Builder.() {
                    // The resource string is appended before any style is pushed, so it keeps the
                    // default style of the Text.
                    val plainText = ResourceResolver.stringResource(TextIds.requiredLabelLine469, composer, 0)
                    append(plainText)
                    // The pushed SpanStyle gives only AppColors.paletteColor35 as a value; every
                    // other argument is a zero or null placeholder.
                    val styledStart = pushStyle(
                        SpanStyle(
                            AppColors.paletteColor35,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            65534,
                            null
                        )
                    )
                    // The try/finally pairs this push with exactly one pop, even when append
                    // fails.
                    try {
                        append("*")
                    } finally {
                        // Popping to styledStart ends the colored span right after the asterisk,
                        // so nothing appended later would be colored.
                        pop(styledStart)
                    }
                })
                // Closes group 1252766868 before Text, keeping the Text call outside the group
                // that holds the string building.
                composer.endReplaceableGroup()
                // The same Text shape as lambda-8, lambda-19, lambda-20 and lambda-21: an
                // annotated string, with 0, 0, 524286 as the trailing ints.
                Text(
                    annotatedString,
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
                    null,
                    null,
                    composer,
                    0,
                    0,
                    524286
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Hint from TextIds.fieldHint, identical in content to lambda-11 but created as its own
     * instance under key -299841830.
     */
    val `lambda-17`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -299841830,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -299841830,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-17.<anonymous> (ProductEditorFormScreen.kt:478)"
                    )
                }
                // Passed as a plain String, so no span or color applies to the hint.
                val plainText = ResourceResolver.stringResource(TextIds.fieldHint, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Plain label from TextIds.labelLine505 under key -1231789279.
     */
    val `lambda-18`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1231789279,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                // The masked-flag test runs before any resource lookup, so a skipped run does no
                // string work at all.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1231789279,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-18.<anonymous> (ProductEditorFormScreen.kt:505)"
                    )
                }
                // Looked up through the composer parameter and handed unchanged to Text.
                val plainText = ResourceResolver.stringResource(TextIds.labelLine505, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Required label from TextIds.requiredLabelLine550, using the same colored-asterisk pattern as
     * lambda-16.
     */
    val `lambda-19`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1034272963,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                // Skipping leaves the annotated text from the last run as it is; the builder below
                // does not run.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1034272963,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-19.<anonymous> (ProductEditorFormScreen.kt:550)"
                    )
                }
                // Group key -263904568 wraps the builder, because the builder makes a composable
                // resource call.
                composer.startReplaceableGroup(-263904568)
                // For a resource of "Price", this yields "Price*" with a span over index 5 to 6.
                val annotatedString = buildAnnotatedString(fun AnnotatedString.Builder.() {
                    // Plain part first: the span start recorded by pushStyle equals the length of
                    // this string.
                    val plainText = ResourceResolver.stringResource(TextIds.requiredLabelLine550, composer, 0)
                    append(plainText)
                    // Pushes the palette color as the only style that is set, and keeps the
                    // returned index for the pop.
                    val styledStart = pushStyle(
                        SpanStyle(
                            AppColors.paletteColor35,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            65534,
                            null
                        )
                    )
                    try {
                        // A literal asterisk, so the required mark stays the same whatever the
                        // locale of the resource.
                        append("*")
                    } finally {
                        // The pop in finally keeps push and pop paired even if appending throws.
                        pop(styledStart)
                    }
                })
                // Closes group -263904568; it must come after the builder finishes and before
                // Text.
                composer.endReplaceableGroup()
                // Renders the annotated string with all other Text arguments at zero or null.
                Text(
                    annotatedString,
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
                    null,
                    null,
                    composer,
                    0,
                    0,
                    524286
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * A warning icon from DrawableResIds.icn_warning, whose description string comes from
     * StyleIds.warningIconDescription rather than TextIds.
     */
    val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1401559225,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                // Flags that mask to 2 on a skipping composer leave the icon untouched.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1401559225,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-2.<anonymous> (ProductEditorFormScreen.kt:208)"
                    )
                }
                // Both the painter and the description are resolved through this composer during
                // the body, so neither is held in the object between runs.
                Icon(
                    painterResource(DrawableResIds.icn_warning, composer, 0),
                    ResourceResolver.stringResource(
                        StyleIds.warningIconDescription,
                        composer,
                        0
                    ),
                    null,
                    0L,
                    composer,
                    8,
                    12
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Required label from TextIds.requiredLabelLine602 with the colored trailing asterisk.
     */
    val `lambda-20`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1219143956,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                // Skip rule: masked flags of 2 and composer.skipping together; otherwise the label
                // is rebuilt.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1219143956,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-20.<anonymous> (ProductEditorFormScreen.kt:602)"
                    )
                }
                // Replaceable group keyed 1498710329 around the annotated string building.
                composer.startReplaceableGroup(1498710329)
                // For a resource of "Size", this yields "Size*" with only the asterisk in
                // AppColors.paletteColor35.
                val annotatedString = buildAnnotatedString(fun AnnotatedString.Builder.() {
                    val plainText = ResourceResolver.stringResource(TextIds.requiredLabelLine602, composer, 0)
                    append(plainText)
                    // The span begins at the current end of the text, right after the appended
                    // resource string.
                    val styledStart = pushStyle(
                        SpanStyle(
                            AppColors.paletteColor35,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            65534,
                            null
                        )
                    )
                    try {
                        append("*")
                    } finally {
                        // Pops exactly the style pushed above; the finally makes this hold even if
                        // append fails.
                        pop(styledStart)
                    }
                })
                // Ends group 1498710329 so that the following Text is outside it.
                composer.endReplaceableGroup()
                Text(
                    annotatedString,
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
                    null,
                    null,
                    composer,
                    0,
                    0,
                    524286
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Required label from TextIds.requiredLabelLine657, the last of the annotated labels in key
     * order.
     */
    val `lambda-21`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1260099317,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1260099317,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-21.<anonymous> (ProductEditorFormScreen.kt:657)"
                    )
                }
                // Group key 993154707 separates this builder's group from the other annotated
                // labels.
                composer.startReplaceableGroup(993154707)
                val annotatedString = buildAnnotatedString(fun AnnotatedString.Builder.() {
                    // Appended unstyled; only the asterisk that follows takes the palette color.
                    val plainText = ResourceResolver.stringResource(TextIds.requiredLabelLine657, composer, 0)
                    append(plainText)
                    // The color argument is the same AppColors.paletteColor35 as every other
                    // required label, so all asterisks match.
                    val styledStart = pushStyle(
                        SpanStyle(
                            AppColors.paletteColor35,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            65534,
                            null
                        )
                    )
                    try {
                        append("*")
                    } finally {
                        // Closing in finally leaves the builder with no open style when
                        // buildAnnotatedString returns.
                        pop(styledStart)
                    }
                })
                // Ends the group before Text, which keeps start and end balanced on every path.
                composer.endReplaceableGroup()
                Text(
                    annotatedString,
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
                    null,
                    null,
                    composer,
                    0,
                    0,
                    524286
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Plain label from TextIds.labelLine775 under key -1181282273.
     */
    val `lambda-22`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1181282273,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1181282273,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-22.<anonymous> (ProductEditorFormScreen.kt:775)"
                    )
                }
                // Resolved through the lambda's own composer and passed as a plain String.
                val plainText = ResourceResolver.stringResource(TextIds.labelLine775, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Section heading content run inside a NavigableFormSectionContentScope. The receiver is part
     * of the change check, because the body calls one of its spacers.
     */
    val `lambda-23`: Function3<NavigableFormSectionContentScope, Composer, Int, Unit> =
        composableLambdaInstance(
            488721617,
            false,
            { navigableFormSectionContentScope: NavigableFormSectionContentScope, composer: Composer, i: Int ->
                var dirty = i
                // When the low flag bits (dirty and 14) are 0, the caller gave no change state for
                // the scope, so it is computed here.
                if ((dirty and 14) == 0) {
                    // Adds 4 if the scope changed since the last run, else 2. For example, i = 16
                    // with an unchanged scope becomes 18.
                    dirty = dirty or (if (composer.changed(navigableFormSectionContentScope)) 4 else 2)
                }
                // Skip rule over both the scope bits and the other flags. dirty = 18 gives 18 and
                // 91 = 18, so it skips; a changed scope gives 20, and 20 and 91 = 16, so it runs.
                if ((dirty and 91) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        // Receives dirty instead of i, so the trace shows the flags after the
                        // scope check.
                        traceEventStart(
                            488721617,
                            dirty,
                            -1,
                            "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-23.<anonymous> (ProductEditorFormScreen.kt:784)"
                        )
                    }
                    // Places the scope's small title spacer before the title, passing on the
                    // scope's change bits combined with the scope's `$stable` value.
                    navigableFormSectionContentScope.smallTitleSpacer(
                        composer,
                        (dirty and 14) or NavigableFormSectionContentScope.`$stable`
                    )
                    // Title text from TextIds.formSectionTitle, emitted right after the spacer so
                    // the spacer comes first.
                    val plainText = ResourceResolver.stringResource(TextIds.formSectionTitle, composer, 0)
                    Text(
                        plainText,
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
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }) as Function3<NavigableFormSectionContentScope, Composer, Int, Unit>

    /**
     * Button content showing TextIds.buttonLabel. It takes a ButtonRowScope receiver but never
     * reads it, so the receiver is not part of the change check.
     */
    val `lambda-24`: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
        471175384,
        false,
        { buttonRowScope: ButtonRowScope, composer: Composer, i: Int ->
            if ((i and 81) == 16 && composer.skipping) {
                // Skipped when i and 81 equals 16 while the composer is skipping. For example, i =
                // 16 skips, while i = 17 gives 17 and runs.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        471175384,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-24.<anonymous> (ProductEditorFormScreen.kt:798)"
                    )
                }
                // Same resource as lambda-3; the two differ only in their keys.
                val plainText = ResourceResolver.stringResource(TextIds.buttonLabel, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Button content with a leading icon from DrawableResIds.icn_x, the row's leading icon spacer,
     * and text from TextIds.iconButtonLabel.
     */
    val `lambda-25`: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
        2001029187,
        false,
        { buttonRowScope: ButtonRowScope, composer: Composer, i: Int ->
            var dirty = i
            // The scope is checked here because the body calls buttonRowScope.leadingIconSpacer
            // and must rerun when the scope changes.
            if ((dirty and 14) == 0) {
                // An unchanged scope sets 2 and a changed one sets 4. For example, i = 16 becomes
                // 18 or 20.
                dirty = dirty or (if (composer.changed(buttonRowScope)) 4 else 2)
            }
            // 18 and 91 = 18 skips on a skipping composer; 20 and 91 = 16 forces a run after the
            // scope changed.
            if ((dirty and 91) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2001029187,
                        dirty,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-25.<anonymous> (ProductEditorFormScreen.kt:813)"
                    )
                }
                // The icon gets null where lambda-2 passes a description string.
                Icon(
                    painterResource(DrawableResIds.icn_x, composer, 0),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12
                )
                // Passes only the scope's bits (dirty and 14) to the spacer. It must sit between
                // the icon and the text to separate them.
                buttonRowScope.leadingIconSpacer(composer, dirty and 14)
                // Text is resolved after the icon and spacer, so the order emitted is icon, gap,
                // label.
                val plainText = ResourceResolver.stringResource(TextIds.iconButtonLabel, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * Button content with TextIds.buttonLabel, matching lambda-24. The unused ButtonRowScope
     * receiver is left out of the change check.
     */
    val `lambda-3`: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
        -2013587549,
        false,
        { buttonRowScope: ButtonRowScope, composer: Composer, i: Int ->
            if ((i and 81) == 16 && composer.skipping) {
                // Masked flags of 16 (i and 81) with a skipping composer keep the previous label.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2013587549,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-3.<anonymous> (ProductEditorFormScreen.kt:220)"
                    )
                }
                // Resolved through this lambda's composer, so the same instance can be used by
                // several buttons.
                val plainText = ResourceResolver.stringResource(TextIds.buttonLabel, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function3<ButtonRowScope, Composer, Int, Unit>

    /**
     * A full-width VerticalSpacer. The lambda has no inputs of its own, so its output is the same
     * on every run.
     */
    val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1853571546,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                // Skip test as elsewhere: masked flags of 2 on a skipping composer.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1853571546,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-4.<anonymous> (ProductEditorFormScreen.kt:231)"
                    )
                }
                // The width comes from Modifier.fillMaxWidth; the spacer gets 6 and 0 as its
                // trailing ints.
                VerticalSpacer(
                    Modifier.fillMaxWidth(),
                    composer,
                    6,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * A full-width HorizontalSpacer with the same call shape as lambda-4.
     */
    val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1404485539,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1404485539,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-5.<anonymous> (ProductEditorFormScreen.kt:237)"
                    )
                }
                // Built from a fresh Modifier.fillMaxWidth on each run, and no value is kept
                // between runs.
                HorizontalSpacer(
                    Modifier.fillMaxWidth(),
                    composer,
                    6,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * A full-width SectionSpacer, the third spacer kind, with the same arguments as lambda-4 and
     * lambda-5.
     */
    val `lambda-6`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1399242398,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1399242398,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-6.<anonymous> (ProductEditorFormScreen.kt:243)"
                    )
                }
                // Only the spacer type differs from lambda-4 and lambda-5.
                SectionSpacer(
                    Modifier.fillMaxWidth(),
                    composer,
                    6,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Header label from TextIds.headerLabel, shown in upper case.
     */
    val `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -176307530,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -176307530,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-7.<anonymous> (ProductEditorFormScreen.kt:274)"
                    )
                }
                val plainText = ResourceResolver.stringResource(TextIds.headerLabel, composer, 0)
                // Locale.ROOT makes the result the same on every device: "title" becomes "TITLE"
                // even under a Turkish locale, where the default rules would turn "i" into a
                // dotted capital.
                val upperCase = plainText.uppercase(Locale.ROOT)
                // The upper-cased copy is what is displayed; the resource itself is not changed.
                Text(
                    upperCase,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * Required label from TextIds.requiredLabelLine305 with the colored asterisk.
     */
    val `lambda-8`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        2061240227,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        2061240227,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-8.<anonymous> (ProductEditorFormScreen.kt:305)"
                    )
                }
                // Group key -1970046431 wraps the builder, whose resource lookup is a composable
                // call.
                composer.startReplaceableGroup(-1970046431)
                // For a resource of "Title", this yields "Title*" with a span over index 5 to 6.
                val annotatedString = buildAnnotatedString(fun AnnotatedString.Builder.() {
                    val plainText = ResourceResolver.stringResource(TextIds.requiredLabelLine305, composer, 0)
                    append(plainText)
                    // The index pushStyle returns is kept for the pop, so only this style is
                    // closed.
                    val styledStart = pushStyle(
                        SpanStyle(
                            AppColors.paletteColor35,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            null,
                            65534,
                            null
                        )
                    )
                    try {
                        append("*")
                    } finally {
                        // The finally guarantees the pop runs, so the span ends right after the
                        // asterisk.
                        pop(styledStart)
                    }
                })
                // Closes the group before Text, matching the start above.
                composer.endReplaceableGroup()
                Text(
                    annotatedString,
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
                    null,
                    null,
                    composer,
                    0,
                    0,
                    524286
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>

    /**
     * The fourth TextIds.fieldHint hint, under key 1249956321.
     */
    val `lambda-9`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1249956321,
        false,
        { composer: Composer, i: Int ->
            if ((i and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1249956321,
                        i,
                        -1,
                        "com.linecorp.renvizo.feature.product.presentation.screen.editor.main.ComposableSingletons\$ProductEditorFormScreenKt.lambda-9.<anonymous> (ProductEditorFormScreen.kt:314)"
                    )
                }
                // Plain String passed to Text, with no color or span, like the other hints.
                val plainText = ResourceResolver.stringResource(TextIds.fieldHint, composer, 0)
                Text(
                    plainText,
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
                    composer,
                    0,
                    0,
                    131070
                )
                if (isTraceInProgress()) {
                    // Ends the trace section opened for key 1249956321; it is reached only when
                    // tracing is active, like the start.
                    traceEventEnd()
                }
            }
        }) as Function2<Composer, Int, Unit>
}
