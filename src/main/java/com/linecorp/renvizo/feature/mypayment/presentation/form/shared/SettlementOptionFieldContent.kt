/*
 * Composable field content that shows the settlement option label in Thai regardless of the device
 * language. It consumes the current configuration and context, remembers a context derived from a
 * Thai-locale copy of that configuration, and supplies it as LocalContext to a
 * ThaiSettlementOptionLabel sharing this error map. The two replace groups must be closed in
 * reverse order of opening.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.ui.state.ErrorMap
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.common2.Language

internal class SettlementOptionFieldContent(
  private val errorMap: ErrorMap
) : Lambda<Unit>(3), Function3<t.e_2, Composer, Int, Unit> {
  @OptIn(InternalComposeApi::class)
  override fun invoke(
    fieldScope: t.e_2,
    composer: Composer,
    changed: Int
  ) {
    // Both trace calls depend on the same isTraceInProgress check, which keeps the start and the
    // end paired.
    if (isTraceInProgress()) traceEventStart(
      1523944971,
      changed,
      -1,
      "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.PayoutInfoEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PayoutInfoEditorScreen.kt:472)"
    )
    // Provide a context whose configuration uses the Thai locale
    composer.startReplaceGroup(-1316417313)
    val configuration = composer.consume(LocalConfiguration)
    val context = composer.consume(LocalContext)
    composer.startReplaceGroup(-164282202)
    // A new Thai context is made on first composition, while the remembered slot is still
    // Composer.Empty, or when the configuration has changed; otherwise the stored context is
    // reused.
    val configurationChanged = composer.changed(configuration)
    var thaiContext = composer.rememberedValue()
    if (configurationChanged || thaiContext === Composer.Empty) {
      // Working on a copy keeps the caller's configuration free of the Thai locale.
      val thaiConfig = Configuration(configuration)
      thaiConfig.setLocale(Language.Thai.toLocale())
      thaiContext = context.createConfigurationContext(thaiConfig)
      composer.updateRememberedValue(thaiContext)
    }
    composer.endReplaceGroup()
    // The Thai context is scoped to this provider's content only.
    CompositionLocalProvider(
      LocalContext provides (thaiContext as Context),
      rememberComposableLambda(1529304095, true, ThaiSettlementOptionLabel(errorMap), composer, 54),
      composer,
      androidx.compose.runtime.f2_2.i or 0x30
    )
    composer.endReplaceGroup()
    if (isTraceInProgress()) traceEventEnd()
  }
}
