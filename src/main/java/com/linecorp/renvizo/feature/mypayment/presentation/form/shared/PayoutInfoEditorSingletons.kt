/*
 * Holds a fixed set of Compose content lambdas, built once when the object is first used so that
 * every recomposition gets the same instances. The content is a title, two icons, a notice text,
 * four labelled fields with descriptions and notes, an empty slot and a button label. Most lambdas
 * resolve one string resource with stringResource and pass it to z3_2.b or z3_2.c, and the icon
 * lambdas pass a painterResource to o1_2.a. Each lambda follows the same order: test its changed
 * flags against composer.skipping, open a trace section if tracing is on, emit content and close
 * the trace, or else call skipToGroupEnd. The only remembered state is the locale-adjusted Context
 * in `lambda-16`, which is keyed on the current Configuration.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceEnabled
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.foundation.layout.ColumnScope
import app.ui.component.ButtonRowScope
import app.ui.component.PaddingModifiers
import h3.t_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function4
import app.common2.Language
import resources.Drawables
import resources.Strings
import s0.o1_2
import s0.z3_2
import textformat.appendMaskChar

/**
 * Each field is created once at object initialisation with a distinct integer key passed to
 * composableLambdaInstance; Compose uses these keys to match each lambda's group across
 * recompositions, so they must stay unique within this object.
 */
internal object PayoutInfoEditorSingletons {
  /**
   * The body is skipped only when changed masked with 0x51 equals 16 and the composer allows
   * skipping. For example, changed 16 while skipping goes to skipToGroupEnd, but changed 17 gives
   * 17 after masking, so the title is emitted again.
   */
  val `lambda-1`: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
      -636236032, false) { myShopAppBarScope: ColumnScope, composer: Composer, changed: Int ->
    if ((changed and 0x51) != 16 || !composer.skipping) {
      // The trace section is opened only when tracing is enabled and must be closed by the
      // matching traceEventEnd below; the string only labels the section.
      if (isTraceEnabled()) {
        traceEventStart(-636236032, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-1.<anonymous> (PayoutInfoEditorScreen.kt:258)")
      }
      // The title is resolved through stringResource on every run, so it follows the current
      // configuration; every other argument to z3_2.b is null or zero, with 131070 as the last
      // flag.
      z3_2.b(
          stringResource(Strings.payoutInfoEditorTitle, composer, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 0, 0, 131070
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      // In the skip branch, skipToGroupEnd keeps the content emitted last time and keeps the
      // composer's group structure balanced; omitting it would leave the group unfinished.
      composer.skipToGroupEnd()
    }
  } as Function3<ColumnScope, Composer, Int, Unit>

  val `lambda-2`: Function4<PaddingModifiers, String, Composer, Int, Unit> = composableLambdaInstance(
      -556345306, false) { navIconScope: PaddingModifiers, contentDescription: String, composer: Composer, changed: Int ->
    var dirty = changed
    // Zero bits under mask 14 mean the caller did not report whether navIconScope changed, so
    // composer.changed is asked; it contributes 4 for changed and 2 for unchanged.
    if (((changed and 14) == 0)) {
      dirty = changed or (if (composer.changed(navIconScope)) 4 else 2)
    }
    // The same check applies to contentDescription in the next slot (mask 112), which contributes
    // 32 for changed or 16 for unchanged.
    if (((changed and 112) == 0)) {
      dirty = dirty or (if (composer.changed(contentDescription)) 32 else 16)
    }
    // Example: if changed is 146, both slots are already set, so composer.changed is not called,
    // dirty stays 146 and the body is skipped while skipping. If changed is 0 and both arguments
    // are unchanged, dirty becomes 18 and 18 masked with 731 is 18, not 146, so the body runs.
    if (((dirty and 731) != 146) || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(-556345306, dirty, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-2.<anonymous> (PayoutInfoEditorScreen.kt:275)")
      }
      // The icon comes from Drawables.navigationIcon, and its modifier is
      // navIconScope.withContentPadding(Modifier). The flag passes on only contentDescription's
      // slot bits of dirty, ORed with 8; for example, dirty 18 gives 24.
      o1_2.a(
          painterResource(Drawables.navigationIcon, composer, 0),
          contentDescription,
          navIconScope.withContentPadding(Modifier),
          0L,
          composer,
          (dirty and 112) or 8,
          8
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function4<PaddingModifiers, String, Composer, Int, Unit>

  /**
   * For lambdas with only the composer, the skip test uses mask 11: the body is skipped only when
   * changed masked with 11 equals 2 and the composer is skipping.
   */
  val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -865755141, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(-865755141, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-3.<anonymous> (PayoutInfoEditorScreen.kt:309)")
      }
      // Draws Drawables.noticeIcon with a null content description and a null modifier, using the
      // constant flags 56 and 12.
      o1_2.a(
          painterResource(Drawables.noticeIcon, composer, 0),
          null,
          null,
          0L,
          composer,
          56,
          12
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Uses the same 0x51 skip rule as `lambda-1`, but emits the notice text resource instead of the
   * title.
   */
  val `lambda-4`: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
      674037128, false) { noticeBannerCardScope: ColumnScope, composer: Composer, changed: Int ->
    if ((changed and 0x51) != 16 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(674037128, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-4.<anonymous> (PayoutInfoEditorScreen.kt:316)")
      }
      z3_2.b(
          stringResource(Strings.payoutInfoNoticeText, composer, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 0, 0, 131070
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function3<ColumnScope, Composer, Int, Unit>

  /**
   * Emits no content; when it runs, it only opens and closes a trace section.
   */
  val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      727145324, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(727145324, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-5.<anonymous> (PayoutInfoEditorScreen.kt:324)")
      }
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-6`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -135851960, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(-135851960, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-6.<anonymous> (PayoutInfoEditorScreen.kt:338)")
      }
      // The replace group wraps the builder so that its stringResource call sits in its own group;
      // it must be closed by endReplaceGroup before the text is passed on.
      composer.startReplaceGroup(-803859654)
      val builder = AnnotatedString.Builder()
      builder.append(stringResource(Strings.firstFieldLabel, composer, 0))
      // The mask character is appended after the label, so the resulting AnnotatedString reads as
      // the label text followed by that character.
      builder.appendMaskChar()
      val text = builder.toAnnotatedString()
      composer.endReplaceGroup()
      // This call and the one in `lambda-13` pass t_2.a.b(), 1 and flags 3120/514046, where
      // `lambda-8` and `lambda-11` pass zeros and 0/524286; changing one group does not change the
      // other.
      z3_2.c(
          text,
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, t_2.a.b(), false, 1, 0, null, null, null, null,
          composer, 0, 3120, 514046
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      295200774, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(295200774, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-7.<anonymous> (PayoutInfoEditorScreen.kt:347)")
      }
      // Emits the first field's description as a plain String through z3_2.b, with no
      // AnnotatedString step.
      z3_2.b(
          stringResource(Strings.firstFieldDescription, composer, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 0, 0, 131070
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-8`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      912066329, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(912066329, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-8.<anonymous> (PayoutInfoEditorScreen.kt:374)")
      }
      // Builds the same label-plus-mask-character text as `lambda-6`, inside its own replace group
      // with a different key.
      composer.startReplaceGroup(-1814975300)
      val builder = AnnotatedString.Builder()
      builder.append(stringResource(Strings.secondFieldLabel, composer, 0))
      builder.appendMaskChar()
      val text = builder.toAnnotatedString()
      composer.endReplaceGroup()
      // Unlike the first field's label, every optional argument here is null or zero, with the
      // same 0 and 524286 flags that `lambda-11` uses.
      z3_2.c(
          text,
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null,
          composer, 0, 0, 524286
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-9`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1534848471, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(1534848471, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-9.<anonymous> (PayoutInfoEditorScreen.kt:390)")
      }
      // Emits the second field's description; the note below is a separate lambda so the two can
      // be placed independently.
      z3_2.b(
          stringResource(Strings.secondFieldDescription, composer, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 0, 0, 131070
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-10`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -2137336683, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(-2137336683, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-10.<anonymous> (PayoutInfoEditorScreen.kt:393)")
      }
      // Emits the second field's note through the same z3_2.b call shape as the other plain-text
      // lambdas.
      z3_2.b(
          stringResource(Strings.secondFieldNote, composer, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 0, 0, 131070
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-11`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -736687792, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(-736687792, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-11.<anonymous> (PayoutInfoEditorScreen.kt:421)")
      }
      // Third field label: the same builder pattern and z3_2.c flags as the second field's label.
      composer.startReplaceGroup(-2216419)
      val builder = AnnotatedString.Builder()
      builder.append(stringResource(Strings.thirdFieldLabel, composer, 0))
      builder.appendMaskChar()
      val text = builder.toAnnotatedString()
      composer.endReplaceGroup()
      z3_2.c(
          text,
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, null,
          composer, 0, 0, 524286
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-12`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      756496526, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(756496526, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-12.<anonymous> (PayoutInfoEditorScreen.kt:437)")
      }
      // Emits the third field's description as plain text.
      z3_2.b(
          stringResource(Strings.thirdFieldDescription, composer, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 0, 0, 131070
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-13`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1531151039, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(1531151039, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-13.<anonymous> (PayoutInfoEditorScreen.kt:460)")
      }
      // Fourth field label: it uses the same t_2.a.b() and 3120/514046 variant as the first
      // field's label.
      composer.startReplaceGroup(-1013331930)
      val builder = AnnotatedString.Builder()
      builder.append(stringResource(Strings.fourthFieldLabel, composer, 0))
      builder.appendMaskChar()
      val text = builder.toAnnotatedString()
      composer.endReplaceGroup()
      z3_2.c(
          text,
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, t_2.a.b(), false, 1, 0, null, null, null, null,
          composer, 0, 3120, 514046
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-14`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -838999299, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(-838999299, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-14.<anonymous> (PayoutInfoEditorScreen.kt:469)")
      }
      // Emits the fourth field's description as plain text.
      z3_2.b(
          stringResource(Strings.fourthFieldDescription, composer, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 0, 0, 131070
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-15`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1085817659, false) { composer: Composer, changed: Int ->
    if ((changed and 11) != 2 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(1085817659, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-15.<anonymous> (PayoutInfoEditorScreen.kt:479)")
      }
      // Emits the fourth field's note; it is the last of the plain-text lambdas in this object.
      z3_2.b(
          stringResource(Strings.fourthFieldNote, composer, 0),
          null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
          composer, 0, 0, 131070
      )
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  val `lambda-16`: Function3<ButtonRowScope, Composer, Int, Unit> = composableLambdaInstance(
      -960814202, false) { buttonScope: ButtonRowScope, composer: Composer, changed: Int ->
    if ((changed and 0x51) != 16 || !composer.skipping) {
      if (isTraceEnabled()) {
        traceEventStart(-960814202, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.ComposableSingletons${'$'}PayoutInfoEditorScreenKt.lambda-16.<anonymous> (PayoutInfoEditorScreen.kt:543)")
      }
      // The button label is shown through a context whose configuration uses the Thai locale.
      composer.startReplaceGroup(-1316417313)
      // Both values are read from composition locals, so this group is invalidated when either
      // ambient value changes.
      val configuration = composer.consume(LocalConfiguration)
      val context = composer.consume(LocalContext)
      composer.startReplaceGroup(-164282202)
      // invalid is true when the Configuration differs from the one seen in the previous
      // composition of this group.
      val invalid = composer.changed(configuration)
      var value = composer.rememberedValue()
      // The context is rebuilt on first composition (when Composer.Empty is returned) or after a
      // configuration change; otherwise the remembered context is reused, so
      // createConfigurationContext is not called on every recomposition.
      if (invalid || value == Composer.Empty) {
        // The Configuration copy constructor leaves the ambient configuration untouched; only the
        // copy, named newFontScale here, gets the locale from Language.Thai.toLocale().
        val newFontScale = Configuration(configuration)
        newFontScale.setLocale(Language.Thai.toLocale())
        // createConfigurationContext returns a new Context whose resources follow the copied
        // configuration, and that context is stored as the remembered value.
        value = context.createConfigurationContext(newFontScale)
        composer.updateRememberedValue(value)
      }
      // The cast holds because value is either the context just created or the one stored earlier
      // by updateRememberedValue in this same group.
      val localContext = value as Context
      composer.endReplaceGroup()
      val contextLocal: ProvidableCompositionLocal<Context> = LocalContext
      // Inside this provider, LocalContext resolves to localContext. stringResource reads its
      // resources from LocalContext, so the label below is looked up through the locale-adjusted
      // context. The inner lambda is remembered under its own key with the composer.
      CompositionLocalProvider(
          contextLocal.d(localContext),
          rememberComposableLambda(
              1529304095,
              true,
              { contentComposer: Composer, contentChanged: Int ->
                if ((contentChanged and 11) != 2 || !contentComposer.skipping) {
                  if (isTraceEnabled()) {
                    traceEventStart(
                        1529304095,
                        contentChanged,
                        -1,
                        "com.linecorp.renvizo.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)",
                    )
                  }
                  // The replace group isolates the label's stringResource call inside the provided
                  // content and is closed right after the text call.
                  contentComposer.startReplaceGroup(1801311158)
                  // The resource lookup uses contentComposer, the composer passed into the
                  // provided content, so it runs in that content's own group.
                  z3_2.b(
                      stringResource(Strings.buttonLabel, contentComposer, 0),
                      null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                      contentComposer, 0, 0, 131070,
                  )
                  contentComposer.endReplaceGroup()
                  if (isTraceEnabled()) {
                    traceEventEnd()
                  }
                } else {
                  contentComposer.skipToGroupEnd()
                }
              },
              composer,
              54,
          ) as Function2<Composer, Int, Unit>,
          composer,
          (f2_2.i or 0x30),
      )
      // Closes the replace group opened before the locals were consumed; without it, the groups of
      // this lambda would not nest correctly.
      composer.endReplaceGroup()
      if (isTraceEnabled()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as Function3<ButtonRowScope, Composer, Int, Unit>
}
