/*
 * Holds prebuilt composable lambdas for a corporate-information form: icons, a title, a notice
 * banner, labels, hints and notes for three fields, an empty slot, and two texts shown in Thai.
 * Each lambda is made once by composableLambdaInstance, stored in a field and reused on every
 * composition, so callers get the same function object each time. Most bodies check the changed
 * bits and the composer's skipping flag first; if nothing changed, they call skipToGroupEnd and
 * keep the previous output. Otherwise they draw an Icon or Text, with optional trace markers
 * around the work. The two Thai lambdas remember a Thai-locale context and provide it as
 * LocalContext before they read their string.
 */
package app.mypayment.juristic

import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.call
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.common2.Language
import app.mypayment.di.DrawableIds
import app.mypayment.di.StringIds
import app.ui.AppColors
import app.ui.appendMaskChar
import app.ui.component.ButtonRowScope
import app.ui.component.PaddingModifiers
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

/**
 * Holds only stateless lambdas, so every screen that uses them shares one instance per field; the
 * only state involved is what each lambda remembers inside the composer.
 */
internal object ComposableSingletonsKt {

    /**
     * Takes an AnimatedVisibilityScope receiver but never uses it. There is no skip check, so
     * every call draws the icon, even when nothing has changed.
     */
    val appBarTitle = composableLambdaInstance(
        -1734679748,
        false,
    ) { animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, changed: Int ->
        if (isTraceInProgress()) {
            // Tracing runs only when a trace is active. Each traceEventStart here is matched by
            // the traceEventEnd after the Icon, and it is keyed with the same number that was
            // passed to composableLambdaInstance.
            traceEventStart(
                -1734679748,
                changed,
                -1,
                "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-1.<anonymous> (CorporateInfoEditorScreen.kt:174)",
            )
        }
        // Decorative icon with no content description, tinted with a fixed palette colour instead
        // of the inherited content colour.
        Icon(
            painter = painterResource(DrawableIds.visibilityIcon, composer, 0),
            contentDescription = null,
            tint = AppColors.paletteColor14,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } as Function3<AnimatedVisibilityScope, Composer, Int, Unit>

    /**
     * Skips when (changed and 81) == 16. 81 keeps bits 0, 4 and 6, so a skip needs bit 4 set and
     * bits 0 and 6 clear. Bits 1 to 3 are left out, so the ColumnScope receiver never affects the
     * decision. For example, changed = 16 gives 16 and can skip, while changed = 17 gives 17 and
     * forces a redraw.
     */
    val myShopAppBarTitle = composableLambdaInstance(
        1356446170,
        false,
    ) { appBarScope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1356446170,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-2.<anonymous> (CorporateInfoEditorScreen.kt:213)"
                )
            }
            // The title string is read through this composer on each run that is not skipped, so a
            // configuration change that alters the resource shows up here.
            composer.call { Text(text = stringResource(StringIds.screenTitle, composer, 0)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Leaves the group's earlier output in place. This branch is taken only when the skip
            // bits match and the composer reports that skipping is allowed.
            composer.skipToGroupEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Takes two parameters and builds a local dirty mask from changed. A parameter is compared
     * only when the caller left its bits at zero.
     */
    val navIconButtonContent = composableLambdaInstance(
        1718742864,
        false,
    ) { paddingModifiers: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int ->
        var dirty = changed
        // Bits 1 to 3 (mask 14) describe paddingModifiers. When they are zero, the composer
        // compares the value with the one stored last time and ORs in 4 if it differs or 2 if it
        // matches. For example, changed = 0 with an equal paddingModifiers gives dirty = 2.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(paddingModifiers)) 4 else 2
        }

        // The same check for contentDescription in bits 4 to 6 (mask 112), adding 32 when it
        // differs and 16 when it matches. Continuing the example, an equal description gives dirty
        // = 2 or 16 = 18.
        if ((changed and 112) == 0) {
            dirty = dirty or if (composer.changed(contentDescription)) 32 else 16
        }

        // 731 keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is bits 1, 4 and 7. A skip therefore
        // needs both parameters reported as equal plus bit 7, which only the caller's changed can
        // supply. From the example, dirty = 18 alone gives 18 and forces a redraw, while changed =
        // 128 with both parameters equal gives 146 and can skip.
        if ((731 and dirty) != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1718742864,
                    dirty,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-3.<anonymous> (CorporateInfoEditorScreen.kt:228)",
                )
            }
            // Uses the caller's description for accessibility. The modifier comes from
            // paddingModifiers applied to an empty Modifier, so its padding is the only modifier
            // on the icon.
            Icon(
                painter = painterResource(DrawableIds.navigationIcon, composer, 0),
                contentDescription = contentDescription,
                modifier = paddingModifiers.withContentPadding(Modifier),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function4<PaddingModifiers, String, Composer, Int, Unit>

    /**
     * Has no parameters, so the mask 11 (bits 0, 1 and 3) must equal 2. Only changed values with
     * bit 1 set and bits 0 and 3 clear can skip.
     */
    val bannerIconContent = composableLambdaInstance(
        1713978873,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1713978873,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-4.<anonymous> (CorporateInfoEditorScreen.kt:257)"
                )
            }
            // No content description is given, so accessibility services get no label from this
            // icon.
            Icon(
                painter = painterResource(DrawableIds.bannerIcon, composer, 0),
                contentDescription = null,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Uses the same 81/16 skip rule as the title lambda. The ColumnScope receiver is ignored, and
     * only the banner message text is drawn.
     */
    val noticeBannerContent = composableLambdaInstance(
        -951252532,
        false,
    ) { noticeBannerCardScope: ColumnScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -951252532,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-5.<anonymous> (CorporateInfoEditorScreen.kt:264)"
                )
            }
            composer.call { Text(text = stringResource(StringIds.noticeBannerMessage, composer, 0)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Emits no UI at all. A run that is not skipped only opens and closes the trace, so passing
     * this lambda leaves its slot empty.
     */
    val emptyContent = composableLambdaInstance(
        -264695570,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -264695570,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-6.<anonymous> (CorporateInfoEditorScreen.kt:271)"
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The label text is rebuilt on every run that is not skipped. The AnnotatedString is not
     * remembered, so each run allocates a new one.
     */
    val firstFieldLabelContent = composableLambdaInstance(
        -197351071,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -197351071,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-7.<anonymous> (CorporateInfoEditorScreen.kt:287)"
                )
            }
            // This replaceable group wraps only the building of the text and must be closed before
            // the Text call. Unbalanced start and end calls would corrupt the composer's group
            // structure.
            composer.startReplaceableGroup(-530424728)
            val builder = AnnotatedString.Builder()

            // The resource label comes first, and appendMaskChar adds its content after it. The
            // order decides where that addition appears in the finished label.
            builder.append(stringResource(StringIds.firstFieldLabel, composer, 0))
            builder.appendMaskChar()
            val text = builder.toAnnotatedString()
            composer.endReplaceableGroup()

            composer.call { Text(text = text) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * A plain hint text using the same 11/2 skip rule as the other parameterless lambdas.
     */
    val firstFieldHintContent = composableLambdaInstance(
        280381795,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    280381795,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-8.<anonymous> (CorporateInfoEditorScreen.kt:294)"
                )
            }
            composer.call { Text(text = stringResource(StringIds.firstFieldHint, composer, 0)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Builds its label in the same way as the first field's label, with its own group key and
     * string resource.
     */
    val secondFieldLabelContent = composableLambdaInstance(
        -1571917430,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1571917430,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-9.<anonymous> (CorporateInfoEditorScreen.kt:327)"
                )
            }
            composer.startReplaceableGroup(-1541540156)
            val builder = AnnotatedString.Builder()

            builder.append(stringResource(StringIds.secondFieldLabel, composer, 0))
            builder.appendMaskChar()
            val text = builder.toAnnotatedString()
            composer.endReplaceableGroup()

            composer.call { Text(text = text) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * A plain hint for the second field, read fresh on each run that is not skipped.
     */
    val secondFieldHintContent = composableLambdaInstance(
        -2032133876,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2032133876,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-10.<anonymous> (CorporateInfoEditorScreen.kt:334)"
                )
            }
            composer.call { Text(text = stringResource(StringIds.secondFieldHint, composer, 0)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * A note shown with the second field. It follows the same skip and trace pattern and takes no
     * input.
     */
    val secondFieldNoteContent = composableLambdaInstance(
        1802616974,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1802616974,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-11.<anonymous> (CorporateInfoEditorScreen.kt:340)"
                )
            }
            composer.call { Text(text = stringResource(StringIds.secondFieldNote, composer, 0)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Builds its label in the same way as the other two field labels, appending the mask content
     * after the resource text.
     */
    val thirdFieldLabelContent = composableLambdaInstance(
        -1308786596,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1308786596,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-12.<anonymous> (CorporateInfoEditorScreen.kt:363)"
                )
            }
            composer.startReplaceableGroup(-2128727696)
            val builder = AnnotatedString.Builder()
            builder.append(stringResource(StringIds.thirdFieldLabel, composer, 0))
            builder.appendMaskChar()
            val text = builder.toAnnotatedString()
            composer.endReplaceableGroup()

            composer.call { Text(text = text) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * A plain hint for the third field with the standard parameterless skip rule.
     */
    val thirdFieldHintContent = composableLambdaInstance(
        -532729250,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -532729250,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-13.<anonymous> (CorporateInfoEditorScreen.kt:370)"
                )
            }
            composer.call { Text(text = stringResource(StringIds.thirdFieldHint, composer, 0)) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Shows one string in Thai whatever the device locale is. It remembers a context with a
     * Thai-locale configuration, provides it as LocalContext, and reads the string inside that
     * scope.
     */
    val thaiLocalizedTextContent = composableLambdaInstance(
        1565220949,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1565220949,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-14.<anonymous> (CorporateInfoEditorScreen.kt:400)"
                )
            }
            // This outer group spans both the remember step and the CompositionLocalProvider call,
            // and is closed once the provider returns.
            composer.startReplaceableGroup(-1316417313)
            val configuration = composer.consume(LocalConfiguration)
            val context = composer.consume(LocalContext)
            composer.startReplaceableGroup(-164282202)
            // changed(configuration) is true whenever the current configuration differs from the
            // one stored at this slot. rememberedValue is Composer.Empty on first composition.
            // Either case rebuilds the context.
            var changedConfiguration = composer.changed(configuration)
            var rememberedValue = composer.rememberedValue()
            // Remembers a context whose configuration uses the Thai locale
            if (changedConfiguration || rememberedValue == Composer.Empty) {
                // The configuration is copied before setLocale, so the shared LocalConfiguration
                // object is never mutated.
                val newConfiguration = Configuration(configuration)
                newConfiguration.setLocale(Language.Thai.toLocale())
                // createConfigurationContext returns a separate Context. Storing it means later
                // recompositions with the same configuration reuse it instead of creating another.
                rememberedValue = context.createConfigurationContext(newConfiguration)
                composer.updateRememberedValue(rememberedValue)
            }
            // The cast relies on this slot holding only the Context stored above.
            val localizedContext = rememberedValue as Context
            composer.endReplaceableGroup()

            // Inside this block LocalContext is the Thai context, so stringResource reads its text
            // through that context's resources. LocalConfiguration itself is not overridden here.
            CompositionLocalProvider(
                LocalContext provides localizedContext,
                rememberComposableLambda(1529304095, true, { innerComposer: Composer, innerChanged: Int ->
                    if ((innerChanged and 11) != 2 || !innerComposer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1529304095,
                                innerChanged,
                                -1,
                                "com.example.bizapp.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)"
                            )
                        }
                        // The inner group wraps the single Thai text. It is opened and closed
                        // inside the remembered lambda, so it stays balanced on its own.
                        innerComposer.startReplaceableGroup(-35113336)
                        innerComposer.call { Text(text = stringResource(StringIds.thaiLocalizedText, innerComposer, 0)) }
                        innerComposer.endReplaceableGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        innerComposer.skipToGroupEnd()
                    }
                }, composer, 54) as Function2<Composer, Int, Unit>,
            )
            // Closes the outer group opened before LocalConfiguration was read. Without it, the
            // following trace end and skip handling would run inside the wrong group.
            composer.endReplaceableGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Repeats the Thai-context steps for a button label. The ButtonRowScope receiver is ignored,
     * and the 81/16 rule from the scoped lambdas decides skipping.
     */
    val thaiButtonContent = composableLambdaInstance(
        1884309780,
        false,
    ) { buttonRowScope: ButtonRowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1884309780,
                    changed,
                    -1,
                    "com.example.bizapp.feature.mypayment.presentation.form.juristic.ComposableSingletons\$CorporateInfoEditorScreenKt.lambda-15.<anonymous> (CorporateInfoEditorScreen.kt:428)"
                )
            }
            // The same remember-and-provide sequence as the Thai text above, so a configuration
            // change rebuilds this lambda's Thai context on its own.
            composer.startReplaceableGroup(-1316417313)
            val configuration = composer.consume(LocalConfiguration)
            val context = composer.consume(LocalContext)
            composer.startReplaceableGroup(-164282202)
            var changedConfiguration = composer.changed(configuration)
            var rememberedValue = composer.rememberedValue()
            // Remembers a context whose configuration uses the Thai locale
            if (changedConfiguration || rememberedValue == Composer.Empty) {
                val newConfiguration = Configuration(configuration)
                newConfiguration.setLocale(Language.Thai.toLocale())
                rememberedValue = context.createConfigurationContext(newConfiguration)
                composer.updateRememberedValue(rememberedValue)
            }
            val localizedContext = rememberedValue as Context
            composer.endReplaceableGroup()

            CompositionLocalProvider(
                LocalContext provides localizedContext,
                rememberComposableLambda(1529304095, true, { innerComposer: Composer, innerChanged: Int ->
                    if ((innerChanged and 11) != 2 || !innerComposer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1529304095,
                                innerChanged,
                                -1,
                                "com.example.bizapp.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)"
                            )
                        }
                        innerComposer.startReplaceableGroup(-4092358)
                        // The button text resolves through the Thai context provided just above,
                        // not through the device's locale.
                        innerComposer.call { Text(text = stringResource(StringIds.thaiButtonText, innerComposer, 0)) }
                        innerComposer.endReplaceableGroup()
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        innerComposer.skipToGroupEnd()
                    }
                }, composer, 54) as Function2<Composer, Int, Unit>,
            )
            composer.endReplaceableGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function3<ButtonRowScope, Composer, Int, Unit>
}
