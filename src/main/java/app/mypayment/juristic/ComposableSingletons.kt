/*
 * Holds ready-made composable content blocks (icons, plain and annotated text labels, an empty
 * slot, an unfocusable icon button and a label shown under a Thai-locale context), each built once
 * and exposed as an internal field. Every field wraps one nested function object through
 * composableLambdaInstance, passing the same integer key that the object's body later hands to
 * traceEventStart. Each invoke follows one pattern: fold the arguments' change state into the
 * incoming flags, skip to the group end when the flags show nothing new and the composer is
 * skipping, and otherwise emit its content between optional trace events. The only link between
 * blocks at run time is the form selector body, which reuses trailingIconLambda as its button
 * content.
 */
package app.mypayment.juristic

import android.content.Context
import android.content.res.Configuration
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.common2.Language
import app.mypayment.R
import app.ui.appendMaskChar
import app.ui.component.ButtonRowScope
import app.ui.component.PaddingModifiers
import c0.FormSelectorScope
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Being a singleton, each field below is created once, when the object is first touched, and the
 * same lambda instance is handed to every caller, so passing it again compares equal to the
 * previous argument.
 */
object ComposableSingletons {

    /**
     * Takes a PaddingModifiers scope and a content description and draws the nav_icon drawable
     * through NavIconLambda; the tracked flag is false because the wrapped object captures nothing
     * that changes.
     */
    internal val navIconLambda: Function4<PaddingModifiers, String, Composer, Int, Unit> = composableLambdaInstance(1382522368, false, NavIconLambda) as Function4<PaddingModifiers, String, Composer, Int, Unit>

    /**
     * Wraps LeadingIconLambda; like every Function2 field here it takes only the composer and the
     * change flags.
     */
    internal val leadingIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-669436119, false, LeadingIconLambda) as Function2<Composer, Int, Unit>

    /**
     * Slot content that draws nothing (see EmptySlotLambda).
     */
    internal val emptySlotLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-2107424098, false, EmptySlotLambda) as Function2<Composer, Int, Unit>

    /**
     * Annotated label: the section_header string followed by whatever appendMaskChar adds.
     */
    internal val sectionHeaderLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1969305967, false, SectionHeaderLambda) as Function2<Composer, Int, Unit>

    /**
     * Plain helper_text label.
     */
    internal val helperTextLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(2058253203, false, HelperTextLambda) as Function2<Composer, Int, Unit>

    /**
     * Annotated input_label text, built the same way as sectionHeaderLambda.
     */
    internal val inputLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(926980410, false, InputLabelLambda) as Function2<Composer, Int, Unit>

    /**
     * Plain error_text label.
     */
    internal val errorTextLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1645809084, false, ErrorTextLambda) as Function2<Composer, Int, Unit>

    /**
     * Annotated placeholder text, built like sectionHeaderLambda.
     */
    internal val placeholderLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(101736770, false, PlaceholderLambda) as Function2<Composer, Int, Unit>

    /**
     * Plain supporting_text label.
     */
    internal val supportingTextLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-593642172, false, SupportingTextLambda) as Function2<Composer, Int, Unit>

    /**
     * Trailing icon tinted with the current LocalContentColor; formSelectorLambda's button also
     * shows it as its content.
     */
    internal val trailingIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1002402174, false, TrailingIconLambda) as Function2<Composer, Int, Unit>

    /**
     * Receives a FormSelectorScope, which supplies the align call that positions the icon button.
     */
    internal val formSelectorLambda: Function3<FormSelectorScope, Composer, Int, Unit> = composableLambdaInstance(-509750626, false, FormSelectorLambda) as Function3<FormSelectorScope, Composer, Int, Unit>

    /**
     * Annotated styled_label text.
     */
    internal val styledLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1334007897, false, StyledLabelLambda) as Function2<Composer, Int, Unit>

    /**
     * Plain text_label label.
     */
    internal val textLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(2052836571, false, TextLabelLambda) as Function2<Composer, Int, Unit>

    /**
     * Annotated title_label text.
     */
    internal val titleLabelLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(1741035384, false, TitleLabelLambda) as Function2<Composer, Int, Unit>

    /**
     * Plain subtitle label.
     */
    internal val subtitleLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1835103238, false, SubtitleLambda) as Function2<Composer, Int, Unit>

    /**
     * Plain caption label.
     */
    internal val captionLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1116274564, false, CaptionLambda) as Function2<Composer, Int, Unit>

    /**
     * Receives a ButtonRowScope that its body never reads; shows the thai_locale_label string
     * resolved under the Thai locale whatever the device language is.
     */
    internal val thaiLocaleLambda: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(-1462144572, false, ThaiLocaleButtonLambda) as Function3<ButtonRowScope, Composer, Int, Unit>
    /**
     * Shows a label inside a CompositionLocalProvider that replaces LocalContext with a context
     * whose resources use the Thai locale.
     */
    internal object ThaiLocaleButtonLambda : Lambda<Unit>(3), Function3<ButtonRowScope, Composer, Int, Unit> {
        override fun invoke(scope: ButtonRowScope, composer: Composer, changed: Int): Unit {
            // Mask 81 keeps bits 0, 4 and 6: with changed = 16 the result is 16, so the body is
            // skipped while the composer is skipping; with changed = 0 or with bit 0 set the body
            // runs.
            if (changed and 81 == 16 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                // The matching traceEventEnd at the end of the body is guarded by the same check.
                if (isTraceInProgress())
                    traceEventStart(-1462144572, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-17.<anonymous> (ContactPersonInfoEditorScreen.kt:484)")
                // Opens a replace group that the endReplaceGroup after the provider call closes;
                // the skip branch opens none, so both paths leave the groups balanced.
                composer.startReplaceGroup(-1316417313)
                // The current configuration is the base that is copied for the Thai context, and
                // the current context is the one it is derived from.
                val configuration: Configuration = composer.consume(LocalConfiguration)
                val context: Context = composer.consume(LocalContext)
                // Remembers a context whose configuration uses the Thai locale
                composer.startReplaceGroup(-164282202)
                // True when the configuration differs from the one seen at the last composition;
                // the Thai context is then rebuilt so its other configuration fields stay current.
                val invalid: Boolean = composer.changed(configuration)
                var remembered: Any? = composer.rememberedValue()
                // Composer.Empty means nothing is stored in this slot yet, which is the case on
                // the first composition.
                if (invalid || remembered === Composer.Empty) {
                    // Works on a copy, so setLocale changes only this copy and not the
                    // configuration shared through LocalConfiguration.
                    val thaiConfiguration = Configuration(configuration)
                    thaiConfiguration.setLocale(Language.Thai.locale)
                    // createConfigurationContext returns a new context whose resources resolve
                    // with the Thai locale; the original context is left as it was.
                    remembered = context.createConfigurationContext(thaiConfiguration)
                    // Stores the new context so later recompositions reuse it until the
                    // configuration changes.
                    composer.updateRememberedValue(remembered)
                }
                // The cast holds because this slot only ever receives the Context stored above.
                val thaiContext: Context = remembered as Context
                composer.endReplaceGroup()
                // Provides thaiContext as LocalContext for the label body alone; stringResource
                // reads LocalContext, so the label comes from Thai resources. Each run passes a
                // new ThaiLocaleTextLambda to rememberComposableLambda under key 1529304095, the
                // same key its trace event uses.
                CompositionLocalProvider(LocalContext.provides(thaiContext), rememberComposableLambda(1529304095, true, ThaiLocaleTextLambda(), composer, 54) as Function2<Composer, Int, Unit>, composer, ProvidedValue.`$stable` or 48)
                // Closes the group opened at the top of the body; leaving it open would unbalance
                // the composer's groups.
                composer.endReplaceGroup()
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }

        // Reads thai_locale_label under whatever LocalContext is in scope, so it shows the Thai
        // text only while the enclosing provider supplies the Thai context.
        class ThaiLocaleTextLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
            override fun invoke(composer: Composer, changed: Int): Unit {
                // Mask 11 keeps bits 0, 1 and 3: changed = 2 gives 2, so the body is skipped while
                // the composer is skipping, while changed = 3 gives 3 and the body runs.
                if (changed and 11 == 2 && composer.skipping)
                    composer.skipToGroupEnd()
                else {
                    if (isTraceInProgress())
                        traceEventStart(1529304095, changed, -1, "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)")
                    composer.startReplaceGroup(1284823162)
                    // The mask 131070 sets every bit from 1 to 16 but not bit 0, so only the first
                    // argument, the string, is taken and every other Text parameter keeps its
                    // default.
                    Text(stringResource(R.string.thai_locale_label, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    composer.endReplaceGroup()
                    if (isTraceInProgress())
                        traceEventEnd()
                }
            }
        }
    }

    /**
     * Draws the nav_icon drawable with the caller's content description, padded through the
     * scope's withContentPadding.
     */
    internal object NavIconLambda : Lambda<Unit>(4), Function4<PaddingModifiers, String, Composer, Int, Unit> {
        override fun invoke(scope: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int): Unit {
            // Adds each argument's change state to the incoming flags
            var dirty: Int = changed
            // Zero in bits 1 to 3 (mask 14) means the caller did not say whether scope changed, so
            // the composer is asked: 4 when it changed, 2 when it is the same.
            if (changed and 14 == 0) {
                if (composer.changed(scope))
                    dirty = 4 or changed
                else
                    dirty = 2 or changed
            }
            // The same test for the description in bits 4 to 6 (mask 112): 32 when it changed, 16
            // when it is the same.
            if (changed and 112 == 0) {
                if (composer.changed(contentDescription))
                    dirty = dirty or 32
                else
                    dirty = dirty or 16
            }
            // The body is skipped only when the masked flags equal 146, for example changed = 128
            // with both arguments the same gives 128 or 2 or 16 = 146; a changed argument sets 4
            // or 32 instead of 2 or 16, and neither of those bits is in 731, so the result cannot
            // be 146 and the body runs.
            if (dirty and 731 == 146 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(1382522368, dirty, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-1.<anonymous> (ContactPersonInfoEditorScreen.kt:213)")
                // Passes on only the description's bits (dirty and 112) with 8 added; the default
                // mask 8 leaves the tint, Icon's fourth parameter, at its default, which is why 0L
                // stands in that place.
                Icon(painterResource(R.drawable.nav_icon, composer, 0), contentDescription, scope.withContentPadding(Modifier.Companion), 0L, composer, dirty and 112 or 8, 8)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Draws the leading_icon drawable with no content description.
     */
    internal object LeadingIconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(-669436119, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-2.<anonymous> (ContactPersonInfoEditorScreen.kt:242)")
                // Default mask 12 sets bits 2 and 3, so the modifier and the tint fall back to
                // Icon's defaults, and the null description leaves the icon without an
                // accessibility label.
                Icon(painterResource(R.drawable.leading_icon, composer, 0), null, null, 0L, composer, 56, 12)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Emits no UI and only brackets optional trace events, so a caller gets a non-null slot that
     * renders nothing.
     */
    internal object EmptySlotLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(-2107424098, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-3.<anonymous> (ContactPersonInfoEditorScreen.kt:263)")
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Builds the section_header string plus the appendMaskChar output as an AnnotatedString inside
     * its own replace group, then shows it.
     */
    internal object SectionHeaderLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(-1969305967, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-4.<anonymous> (ContactPersonInfoEditorScreen.kt:279)")
                composer.startReplaceGroup(1849573662)
                val builder: AnnotatedString.Builder = AnnotatedString.Builder()
                builder.append(stringResource(R.string.section_header, composer, 0))
                // appendMaskChar comes from app.ui and runs after the label text, so whatever it
                // adds follows the string.
                builder.appendMaskChar()
                val text: AnnotatedString = builder.toAnnotatedString()
                composer.endReplaceGroup()
                // The mask 524286 sets bits 1 to 18, so only the AnnotatedString is given and
                // every other parameter of this Text overload keeps its default.
                Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Plain helper_text label that leaves every Text parameter at its default.
     */
    internal object HelperTextLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(2058253203, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-5.<anonymous> (ContactPersonInfoEditorScreen.kt:286)")
                Text(stringResource(R.string.helper_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Same build as SectionHeaderLambda, using input_label.
     */
    internal object InputLabelLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(926980410, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-6.<anonymous> (ContactPersonInfoEditorScreen.kt:317)")
                composer.startReplaceGroup(838458152)
                val builder: AnnotatedString.Builder = AnnotatedString.Builder()
                builder.append(stringResource(R.string.input_label, composer, 0))
                builder.appendMaskChar()
                val text: AnnotatedString = builder.toAnnotatedString()
                composer.endReplaceGroup()
                Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Plain error_text label; colour and style are left to Text's defaults and the surrounding
     * theme.
     */
    internal object ErrorTextLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(1645809084, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-7.<anonymous> (ContactPersonInfoEditorScreen.kt:324)")
                Text(stringResource(R.string.error_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Same build as SectionHeaderLambda, using placeholder.
     */
    internal object PlaceholderLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(101736770, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-8.<anonymous> (ContactPersonInfoEditorScreen.kt:355)")
                composer.startReplaceGroup(-172657398)
                val builder: AnnotatedString.Builder = AnnotatedString.Builder()
                builder.append(stringResource(R.string.placeholder, composer, 0))
                builder.appendMaskChar()
                val text: AnnotatedString = builder.toAnnotatedString()
                composer.endReplaceGroup()
                Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Plain supporting_text label with Text defaults.
     */
    internal object SupportingTextLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(-593642172, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-9.<anonymous> (ContactPersonInfoEditorScreen.kt:377)")
                Text(stringResource(R.string.supporting_text, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Draws the trailing_icon drawable without a description.
     */
    internal object TrailingIconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(-1002402174, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-10.<anonymous> (ContactPersonInfoEditorScreen.kt:370)")
                // The default mask 4 covers only the modifier, and the tint is read from
                // LocalContentColor where this lambda is invoked, so the icon follows the colour
                // its caller provides.
                Icon(painterResource(R.drawable.trailing_icon, composer, 0), null, null, composer.consume(LocalContentColor), composer, 56, 4)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Places an icon button whose content is trailingIconLambda; the button is positioned through
     * the FormSelectorScope, ignores clicks and cannot take focus.
     */
    internal object FormSelectorLambda : Lambda<Unit>(3), Function3<FormSelectorScope, Composer, Int, Unit> {
        override fun invoke(scope: FormSelectorScope, composer: Composer, changed: Int): Unit {
            // Adds the scope's change state to the incoming flags
            var dirty: Int = changed
            // Zero in mask 14 means the caller gave no change state for scope, so the composer is
            // asked: 4 when it changed, 2 when it is the same.
            if (changed and 14 == 0) {
                if (composer.changed(scope))
                    dirty = dirty or 4
                else
                    dirty = dirty or 2
            }
            // Mask 91 keeps bits 0, 1, 3, 4 and 6: changed = 16 with the same scope gives dirty
            // 18, and 18 and 91 = 18, so the body is skipped while the composer is skipping; a
            // changed scope sets 4 instead of 2 and the body runs.
            if (dirty and 91 == 18 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(-509750626, dirty, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-11.<anonymous> (ContactPersonInfoEditorScreen.kt:363)")
                // The modifier applies focusProperties before scope.align, the enabled flag is
                // true, and the content is the shared trailingIconLambda field, so no new lambda
                // is made on each run.
                composer.call { IconButton(EmptyClickHandler, scope.align(Modifier.Companion.focusProperties(DisableFocusAction), Alignment.Companion.f()), true, null, ComposableSingletons.trailingIconLambda, composer, 24966, 8) }
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }

        /**
         * Click handler with an empty body; as a singleton the same instance is passed on every
         * run.
         */
        internal object EmptyClickHandler : Lambda<Unit>(0), Function0<Unit> {
            override fun invoke(): Unit {
            }
        }

        /**
         * Sets canFocus to false, so the button cannot take focus.
         */
        internal object DisableFocusAction : Lambda<Unit>(1), Function1<FocusProperties, Unit> {
            override fun invoke(properties: FocusProperties): Unit {
                properties.canFocus = false
            }
        }
    }

    /**
     * Same build as SectionHeaderLambda, using styled_label.
     */
    internal object StyledLabelLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(1334007897, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-12.<anonymous> (ContactPersonInfoEditorScreen.kt:404)")
                composer.startReplaceGroup(-1135522978)
                val builder: AnnotatedString.Builder = AnnotatedString.Builder()
                builder.append(stringResource(R.string.styled_label, composer, 0))
                builder.appendMaskChar()
                val text: AnnotatedString = builder.toAnnotatedString()
                composer.endReplaceGroup()
                Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Plain text_label label with Text defaults.
     */
    internal object TextLabelLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(2052836571, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-13.<anonymous> (ContactPersonInfoEditorScreen.kt:411)")
                Text(stringResource(R.string.text_label, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Same build as SectionHeaderLambda, using title_label.
     */
    internal object TitleLabelLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(1741035384, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-14.<anonymous> (ContactPersonInfoEditorScreen.kt:447)")
                composer.startReplaceGroup(-2146638247)
                val builder: AnnotatedString.Builder = AnnotatedString.Builder()
                builder.append(stringResource(R.string.title_label, composer, 0))
                builder.appendMaskChar()
                val text: AnnotatedString = builder.toAnnotatedString()
                composer.endReplaceGroup()
                Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Plain subtitle label with Text defaults.
     */
    internal object SubtitleLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(-1835103238, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-15.<anonymous> (ContactPersonInfoEditorScreen.kt:454)")
                Text(stringResource(R.string.subtitle, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }

    /**
     * Plain caption label with Text defaults.
     */
    internal object CaptionLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int): Unit {
            if (changed and 11 == 2 && composer.skipping)
                composer.skipToGroupEnd()
            else {
                if (isTraceInProgress())
                    traceEventStart(-1116274564, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.ComposableSingletons${'$'}ContactPersonInfoEditorScreenKt.lambda-16.<anonymous> (ContactPersonInfoEditorScreen.kt:463)")
                Text(stringResource(R.string.caption, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress())
                    traceEventEnd()
            }
        }
    }
}
