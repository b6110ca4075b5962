/*
 * Wraps the postal-code slot of the address form so its content composes with a Context whose
 * configuration carries the Thai locale. It consumes the current configuration and context, copies
 * the configuration, sets Language.Thai's locale on the copy and builds a configuration context
 * from it. That context is cached until the configuration changes. It is then handed, together
 * with a PostalCodeTextContent lambda, to CompositionLocalKt.a.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.w_2 as CompositionLocalKt
import androidx.compose.runtime.f2_2 as ProvidedValue
import androidx.compose.ui.platform.AndroidCompositionLocalsJoins as AndroidCompositionLocals_androidKt
import app.compose.internal.c_2
import app.common2.Language
import t.e_2
import app.ui.state.ErrorMap

internal class LocalizedAddressFieldContent(private val errors: ErrorMap) : (e_2, Composer, Int) -> Unit {
    override fun invoke(p1: e_2, p2: Composer, p3: Int) {
        if (ComposerKt.J()) {
            ComposerKt.S(197374075, p3, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.shared.AddressDetailEditorScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddressEditorScreen.kt:1051)")
        }
        p2.startReplaceGroup(-1316417313)
        val baseConfiguration = p2.consume(AndroidCompositionLocals_androidKt.f())
        val context = p2.consume(AndroidCompositionLocals_androidKt.g())
        p2.startReplaceGroup(-164282202)
        // Context with the Thai locale, recreated only when the configuration changes
        val configurationChanged = p2.changed(baseConfiguration)
        val remembered = p2.rememberedValue()
        val next = if (configurationChanged || remembered == Composer.Empty) {
            // The copy constructor leaves the consumed configuration object untouched, so setting
            // the locale affects only the new context.
            val configuration = Configuration(baseConfiguration)
            configuration.setLocale(Language.Thai.toLocale())
            val thaiContext = context.createConfigurationContext(configuration)
            p2.updateRememberedValue(thaiContext)
            thaiContext
        } else {
            remembered
        }
        p2.endReplaceGroup()
        // rememberedValue is untyped, so next needs the cast. It holds either the freshly built
        // Thai context or the one cached on an earlier pass.
        CompositionLocalKt.a(AndroidCompositionLocals_androidKt.g().d(next as Context), c_2.e(1529304095, true, PostalCodeTextContent(errors), p2, 54), p2, ProvidedValue.i or 48)
        p2.endReplaceGroup()
        if (ComposerKt.J()) {
            ComposerKt.R()
        }
    }
}
