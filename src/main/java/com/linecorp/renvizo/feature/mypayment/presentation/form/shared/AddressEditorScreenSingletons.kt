/*
 * Holds the fixed slot content of an address editor form as Compose lambdas that capture nothing:
 * a navigation icon, field labels, an input hint, an error text, a button label and a selector
 * title. Each lambda has the same shape. It reads the caller's changed bitmask and skips to the
 * end of its group when that mask shows nothing new and the composer allows skipping. Otherwise it
 * wraps its Text or Icon call in optional trace events. Several labels build their text with a
 * ClipboardPayload.Builder and appendMaskChar, and the button lambda remembers a Thai-locale
 * Context that it provides to its inner content.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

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
import com.linecorp.renvizo.core.ui.component.form.AddressComponent
import app.ui.component.ButtonRowScope
import app.ui.component.PaddingModifiers
import app.compose.internal.ComposableLambdas
import layout.AppBarScope
import app.common2.Language
import material.Icon
import material.Text
import res.Drawables
import res.Strings
import resources.ResourceResolver
import resources.painterResource
import text.ClipboardPayload
import textformat.appendMaskChar
import textstyle.Overflow

/**
 * Composable lambdas of the address editor screen that capture no state, each created once.
 */
internal object AddressEditorScreenSingletons {

    // ── Static slot composables (no captured state) ────────────────────────────────────────────

    /** Icon content of the nav icon button. */
    val navIconButtonLambda: (PaddingModifiers, String, androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(1568222279, false) { buttonScope, text, composer,
            changed ->
            var effectiveChanged = changed
            // When the caller's bits under mask 14 are zero, effectiveChanged takes 4 or 2 there,
            // depending on composer.changed(buttonScope); caller-supplied bits are kept as they are.
            if ((changed and 14) == 0) {
                effectiveChanged = (if (composer.changed(buttonScope)) 4 else 2) or changed
            }
            // The text argument gets bits under mask 112 the same way: 32 if
            // composer.changed(text) reports a change, 16 if not, and only when the caller left
            // those bits zero. For changed = 0 with a new buttonScope and a new text,
            // effectiveChanged ends as 4 or 32 = 36.
            if ((changed and 112) == 0) {
                effectiveChanged = effectiveChanged or (if (composer.changed(text)) 32 else 16)
            }

            // The body is bypassed only when the bits under 731 are exactly 146 (2 + 16 + 128) and
            // composer.skipping holds. Bit 128 is never set here, so it must come from the caller; the
            // value 18 above fails the test, and the body runs.
            if ((effectiveChanged and 731) == 146 && composer.skipping) {
                // skipToGroupEnd moves the composer past this lambda's group and keeps the Icon
                // emitted on the last run, so nothing is read or drawn on this path.
                composer.skipToGroupEnd()
            } else {
                // The guard keeps trace calls off when no trace is running; the event carries this
                // lambda's key and the effective mask so a profiler can attribute the work to it.
                if (isTraceInProgress()) traceEventStart(1568222279, effectiveChanged, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-1.<anonymous> (AddressEditorScreen.kt:532)")
                // Only the text's bits under mask 112 reach Icon, or-ed with 8; the buttonScope
                // bits are dropped because the scope is used only to build the modifier. With
                // effectiveChanged = 20 (buttonScope changed, text not), Icon gets 20 and 112 =
                // 16, or 8 = 24.
                Icon(painterResource(Drawables.navIcon, composer, 0), text, buttonScope.withContentPadding(Modifier), 0L, composer, effectiveChanged and 112 or 8, 8)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /** Empty content. */
    val emptyContentLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(127065537, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                // The body is bypassed when changed and 11 equals 2 and skipping holds: changed =
                // 2 skips, while changed = 3 gives 3 and 11 = 3 and runs. Nothing is emitted
                // between the trace calls, so running the body does nothing beyond tracing.
                if (isTraceInProgress()) traceEventStart(127065537, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-2.<anonymous> (AddressEditorScreen.kt:569)")
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Shows the dialog title resource followed by what appendMaskChar adds, both in one
     * ClipboardPayload handed to Text.
     */
    val dialogTitleLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(1225739758, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(1225739758, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-3.<anonymous> (AddressEditorScreen.kt:603)")
                // The replace group with its own key brackets the text building. startReplaceGroup
                // and endReplaceGroup must pair, or the composer's group stack gets out of step
                // for everything after this lambda.
                composer.startReplaceGroup(344005567)
                val labelText = run {
                    val builder = ClipboardPayload.Builder()
                    builder.append(ResourceResolver.stringResource(Strings.dialogTitle, composer, 0))
                    appendMaskChar(builder)
                    // build() closes the builder. Nothing is remembered, so the value is built
                    // again on every run of the body that is not skipped.
                    builder.build()
                }
                composer.endReplaceGroup()
                // Text takes the built value here rather than a String. This call shape has two
                // more null arguments and the trailing int 524286, where the plain-string labels
                // use 131070.
                Text(labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Shows the input hint resource as a plain String. It differs from the plain labels by passing
     * Overflow.ellipsis() and 1 where they pass 0 and 0, and 3120 and 120830 as trailing ints
     * where they pass 0 and 131070.
     */
    val inputHintLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-858742868, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-858742868, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-4.<anonymous> (AddressEditorScreen.kt:611)")
                // The resource is resolved on each run that is not skipped, so a changed resource
                // value shows the next time this body runs.
                Text(ResourceResolver.stringResource(Strings.inputHint, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, Overflow.ellipsis(), false, 1, 0, null, null, composer, 0, 3120, 120830)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain resource label for the error text. Its call pattern is shared by every plain label
     * below, so a change to the Text signature must be matched in each of them.
     */
    val errorTextLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-1817811945, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-1817811945, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-5.<anonymous> (AddressEditorScreen.kt:656)")
                Text(ResourceResolver.stringResource(Strings.errorText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain label for the zip code field: it resolves Strings.zipCodeLabel and passes the String
     * to Text with the plain-label argument pattern.
     */
    val zipCodeLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-1824901642, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-1824901642, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-6.<anonymous> (AddressEditorScreen.kt:697)")
                Text(ResourceResolver.stringResource(Strings.zipCodeLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain label for the street field; it is built the same way as the zip code label and differs
     * only in its resource and lambda key.
     */
    val streetLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-1831991339, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-1831991339, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-7.<anonymous> (AddressEditorScreen.kt:738)")
                Text(ResourceResolver.stringResource(Strings.streetLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain label for the building field, using Strings.buildingLabel with the shared plain-label
     * arguments.
     */
    val buildingLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-1839081036, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-1839081036, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-8.<anonymous> (AddressEditorScreen.kt:779)")
                Text(ResourceResolver.stringResource(Strings.buildingLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain label for the contact field. The skip test is the same as in every two-argument lambda
     * here: changed and 11 must equal 2, and skipping must hold.
     */
    val contactLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-1846170733, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-1846170733, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-9.<anonymous> (AddressEditorScreen.kt:820)")
                Text(ResourceResolver.stringResource(Strings.contactLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain label for the name field, with Strings.nameLabel as its only distinct input.
     */
    val nameLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-1853260430, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-1853260430, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-10.<anonymous> (AddressEditorScreen.kt:861)")
                Text(ResourceResolver.stringResource(Strings.nameLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain label for the phone field. Each lambda has its own key, and keys must stay distinct so
     * the composer can tell the groups apart.
     */
    val phoneLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-1860350127, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-1860350127, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-11.<anonymous> (AddressEditorScreen.kt:902)")
                Text(ResourceResolver.stringResource(Strings.phoneLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Postal label built like the dialog title. The postal resource is appended first and
     * appendMaskChar's output second, inside its own replace group.
     */
    val postalLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-837721120, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-837721120, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-12.<anonymous> (AddressEditorScreen.kt:931)")
                // This replace group has a key distinct from the dialog title's group, so the two
                // text-building groups are not mistaken for one another.
                composer.startReplaceGroup(943684645)
                val labelText = run {
                    val builder = ClipboardPayload.Builder()
                    builder.append(ResourceResolver.stringResource(Strings.postalLabel, composer, 0))
                    appendMaskChar(builder)
                    builder.build()
                }
                composer.endReplaceGroup()
                // The built payload goes to the longer Text overload that ends in 524286, matching
                // the other builder-based labels.
                Text(labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain label for the city field, using Strings.cityLabel with the plain-label argument
     * pattern.
     */
    val cityLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-1171625374, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-1171625374, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-13.<anonymous> (AddressEditorScreen.kt:939)")
                Text(ResourceResolver.stringResource(Strings.cityLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Country label built through a ClipboardPayload.Builder. appendMaskChar runs after the
     * country resource is appended, so its output always follows the resolved text.
     */
    val countryLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-528824951, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-528824951, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-14.<anonymous> (AddressEditorScreen.kt:965)")
                // Opens the replace group around the text building; it is closed before Text is
                // called, so Text itself sits outside this group.
                composer.startReplaceGroup(-67430882)
                val labelText = run {
                    val builder = ClipboardPayload.Builder()
                    builder.append(ResourceResolver.stringResource(Strings.countryLabel, composer, 0))
                    appendMaskChar(builder)
                    builder.build()
                }
                composer.endReplaceGroup()
                Text(labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain label for the province field. It resolves a resource directly, unlike selectorLambda,
     * which gets its province text from componentLabelOf.
     */
    val provinceLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(711734155, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(711734155, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-15.<anonymous> (AddressEditorScreen.kt:973)")
                Text(ResourceResolver.stringResource(Strings.provinceLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * District label built like the other builder-based labels, with the district resource
     * followed by appendMaskChar's output.
     */
    val districtLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-535914648, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-535914648, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-16.<anonymous> (AddressEditorScreen.kt:1002)")
                composer.startReplaceGroup(-1078546229)
                val labelText = run {
                    val builder = ClipboardPayload.Builder()
                    builder.append(ResourceResolver.stringResource(Strings.districtLabel, composer, 0))
                    appendMaskChar(builder)
                    builder.build()
                }
                // Closing the group here, before the Text call, keeps the group bracketing only
                // the builder work, as in the other builder-based labels.
                composer.endReplaceGroup()
                Text(labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain label for the subdistrict field, using Strings.subdistrictLabel and the shared
     * arguments.
     */
    val subdistrictLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(704644458, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(704644458, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-17.<anonymous> (AddressEditorScreen.kt:1010)")
                Text(ResourceResolver.stringResource(Strings.subdistrictLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Note label built through a ClipboardPayload.Builder, with appendMaskChar's output placed
     * after the note resource.
     */
    val noteLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-543004345, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(-543004345, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-18.<anonymous> (AddressEditorScreen.kt:1039)")
                composer.startReplaceGroup(-2089661557)
                val labelText = run {
                    val builder = ClipboardPayload.Builder()
                    builder.append(ResourceResolver.stringResource(Strings.noteLabel, composer, 0))
                    appendMaskChar(builder)
                    builder.build()
                }
                composer.endReplaceGroup()
                // The built note payload is shown through the same Text overload and trailing int
                // as the other builder-based labels.
                Text(labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null, composer, 0, 0, 524286)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    /**
     * Plain label for the remark field, the last of the plain resource labels.
     */
    val remarkLabelLambda: (androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(697554761, false) { composer, changed ->
            if ((changed and 11) == 2 && composer.skipping) composer.skipToGroupEnd() else {
                if (isTraceInProgress()) traceEventStart(697554761, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-19.<anonymous> (AddressEditorScreen.kt:1047)")
                Text(ResourceResolver.stringResource(Strings.remarkLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    // ── Button content, its label shown in Thai ────────────────────────────────────────────────
    val buttonLambda: (ButtonRowScope, androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(772345063, false) { buttonScope, composer, changed ->
            if ((changed and 81) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                // Three-argument lambdas use a different skip test: changed and 81 must equal 16.
                // For example, changed = 16 with skipping set skips, while changed = 17 gives 17
                // and 81 = 17, so the body runs.
                if (isTraceInProgress()) traceEventStart(772345063, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-20.<anonymous> (AddressEditorScreen.kt:1069)")
                composer.startReplaceGroup(-1316417313)
                // Reading both composition locals makes this group recompose when either one
                // changes; the configuration is the key for the remembered context below.
                val configuration = composer.consume(LocalConfiguration)
                val baseContext = composer.consume(LocalContext)

                // Context with a Thai locale, recreated when the configuration changes
                composer.startReplaceGroup(-164282202)
                // composer.changed stores the configuration and reports whether it differs from
                // the one stored on the previous run.
                val configurationChanged = composer.changed(configuration)
                var remembered = composer.rememberedValue()
                // Composer.Empty means the slot has never been filled, as on first composition.
                // Only a new configuration, not a new base context, rebuilds the remembered
                // context.
                if (configurationChanged || remembered === Composer.Empty) {
                    // A copy is made so that setLocale changes only the copy and leaves the
                    // configuration read from LocalConfiguration as it was.
                    val thaiConfiguration = Configuration(configuration)
                    thaiConfiguration.setLocale(Language.Thai.toLocale())
                    // createConfigurationContext returns a new Context from the base context that
                    // uses the Thai configuration; storing it with updateRememberedValue lets
                    // later runs reuse it.
                    remembered = baseContext.createConfigurationContext(thaiConfiguration)
                    composer.updateRememberedValue(remembered)
                }

                // The slot is written only with the created Context, so the cast matches what was
                // stored. The replace group closes right after, so the remembered slot stays at a
                // fixed position.
                val context = remembered as Context
                composer.endReplaceGroup()
                // The inner content is remembered under its own key and passed to the provider.
                // Anything it reads from LocalContext therefore sees the Thai-locale context, not
                // the base one.
                val content = ComposableLambdas.rememberComposableLambda(1529304095, true, { composer2: Composer, changed2: Int ->
                    if ((changed2 and 11) == 2 && composer2.skipping) composer2.skipToGroupEnd() else {
                        if (isTraceInProgress()) traceEventStart(1529304095, changed2, -1, "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)")
                        // The inner replace group brackets the Text call that shows
                        // Strings.buttonLabel, which is resolved with composer2, the composer of
                        // the provided scope.
                        composer2.startReplaceGroup(354624956)
                        Text(ResourceResolver.stringResource(Strings.buttonLabel, composer2, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070)
                        composer2.endReplaceGroup()
                        if (isTraceInProgress()) traceEventEnd()
                    }
                }, composer, 54)
                // Provides the Thai context as LocalContext only for content. Code outside this
                // provider keeps the base context.
                CompositionLocalProvider(LocalContext.d(context), content, composer, ProvidedValue.i or 48)
                // Closes the outer replace group opened before the locals were read; this call
                // must pair with that start call, or the group structure breaks.
                composer.endReplaceGroup()
                if (isTraceInProgress()) traceEventEnd()
            }
        }

    // ── Province label of the single selector screen ───────────────────────────────────────────
    val selectorLambda: (AppBarScope, androidx.compose.runtime.Composer, Int) -> Unit =
        ComposableLambdas.composableLambdaInstance(-142735789, false) { appBarScope, composer, changed ->
            if ((changed and 81) == 16 && composer.skipping) composer.skipToGroupEnd() else {
                // This lambda uses the same mask-81 skip test as the button lambda. The
                // appBarScope argument is not used in the body.
                if (isTraceInProgress()) traceEventStart(-142735789, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${"$"}AddressEditorScreenKt.lambda-21.<anonymous> (AddressEditorScreen.kt:1180)")
                // The text comes from componentLabelOf for AddressComponent.Province, called with
                // 6 as its changed argument, rather than from a string resource resolved here.
                Text(componentLabelOf(AddressComponent.Province, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                if (isTraceInProgress()) traceEventEnd()
            }
        }
}
