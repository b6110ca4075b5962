/*
 * Shows the error messages of one corporate field under a Thai locale, whatever the device
 * language. The outer lambda copies the current Configuration and sets its locale to
 * Language.Thai. It builds a Context from that copy, caches it in the composer until
 * LocalConfiguration changes, and provides it as LocalContext to ThaiLocalizedText.
 * ThaiLocalizedText looks up the field in the error map and passes the result to errorMessages.
 * That output then goes to s0.z3_2.b, so any lookup through LocalContext inside that subtree
 * resolves against the Thai configuration.
 */
package app.mypayment.juristic

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.common2.Language
import error.errorMessages
import form.CorporateField
import kotlin.jvm.internal.Lambda
import app.mypayment.form.CorporateErrorState

private class ThaiLocalizedField(
    private val errorState: CorporateErrorState,
    private val field: CorporateField
) : Lambda<Unit>(3), Function3<t.e_2, Composer?, Int, Unit> {
    override fun invoke(visibilityScope: t.e_2, composer: Composer?, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(1885626597, changed, -1, "com.example.app.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:655)")
        }

        val errorState2 = errorState
        val field2 = field
        composer!!.startReplaceableGroup(-1316417313)
        // Both values are read from the composition, so a configuration change recomposes this
        // lambda.
        val configuration = composer.consume(LocalConfiguration)
        val context = composer.consume(LocalContext)
        composer.startReplaceableGroup(-164282202)
        // Only the configuration acts as a key. The cached Thai context is rebuilt on the first
        // run or after LocalConfiguration changes, not when LocalContext alone changes.
        val configurationChanged = composer.changed(configuration)
        val remembered = composer.rememberedValue()
        // Context whose configuration uses the Thai locale
        val thaiContext = if (configurationChanged || remembered == Composer.Empty) {
            // The configuration is copied so that setLocale changes only the copy and the shared
            // LocalConfiguration value is left untouched.
            val thaiConfiguration = Configuration(configuration)
            thaiConfiguration.setLocale(Language.Thai.toLocale())
            // createConfigurationContext returns a new Context whose resources use the Thai
            // locale, and the original context stays as it was.
            val created = context.createConfigurationContext(thaiConfiguration)
            composer.updateRememberedValue(created)
            created
        } else {
            remembered
        } as Context?
        composer.endReplaceableGroup()
        // Only content composed inside ThaiLocalizedText sees the Thai context as LocalContext;
        // everything outside keeps the original one.
        CompositionLocalProvider(LocalContext.provides(thaiContext!!), l1.c_2.e(1529304095, true, ThaiLocalizedText(errorState2, field2), composer, 54) as Function2<Composer?, Int, Unit>, composer, androidx.compose.runtime.f2_2.i or 48)
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    class ThaiLocalizedText(private val errorState: CorporateErrorState, private val field: CorporateField) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, changed: Int) {
            // Skips the body when the composer allows skipping and the changed flags carry no new
            // input.
            if ((changed and 11) == 2 && composer!!.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(1529304095, changed, -1, "com.example.app.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)")
            }

            composer!!.startReplaceableGroup(1446335647)
            // The error map is cast to Map<*, *> so it can be indexed by the CorporateField. A
            // field with no entry yields null, which is passed to errorMessages unchanged.
            s0.z3_2.b(errorMessages((errorState.errorMap() as Map<*, *>)[field] as Collection<*>?, composer, 8), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            composer.endReplaceableGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
