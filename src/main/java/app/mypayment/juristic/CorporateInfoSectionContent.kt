/*
 * Renders the corporate info part of the juristic verification form as a callable that takes a
 * section scope, a composer and a changed mask. It builds a summary from the company's trade name,
 * registered name, registration type and branch name. The summary goes to t.d_2.d with an
 * AnimatedVisibilityLabel, under a flag that is true only when it is not blank. It then gives
 * w_2.a a Thai-localized context and a DocumentTypeSection built from the error state, appBarScope
 * and the scope.
 */
package app.mypayment.juristic

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.call
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.platform.AndroidCompositionLocalsJoins as o0_2
import app.common2.Language
import app.mypayment.form.CorporateErrorState
import app.mypayment.verification2.JuristicVerificationState
import com.linecorp.renvizo.feature.mypayment.model.generateJuristicCorporateInfoSummary
import ui.form.NavigableFormSectionContentScope

/**
 * Holds only references received at construction; no field is written afterwards.
 */
internal class CorporateInfoSectionContent(
    private val state: JuristicVerificationState,
    private val appBarScope: ColumnScope,
    private val corporateErrors: CorporateErrorState,
) : (NavigableFormSectionContentScope, l_2, Int) -> Unit {

    override operator fun invoke(navigableFormSectionContentScope: NavigableFormSectionContentScope, composer: l_2, changed: Int) {
        var dirty: Int = changed
        // A zero scope slot in changed means the caller did not know the state, so the composer
        // compares the scope and sets 0b0100 or 0b0010.
        if (changed and 0b1110 == 0) {
            dirty = dirty or if (composer.changed(navigableFormSectionContentScope)) 0b0100 else 0b0010
        }
        // Skips only when the masked dirty bits equal 0b0010010 and the composer is skipping. A
        // dirty of 0b0010 alone masks to 0b0000010 and still runs the body.
        if (dirty and 0b1011011 xor 0b0010010 != 0 || !composer.skipping) {
            if (o_2.J()) {
                o_2.S(2065933284, dirty, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:728)")
            }

            // Corporate Info Collapsed Section
            val company = state.company
            composer.startReplaceGroup(-534221651)
            // registrationType is passed as it is, while the other three company fields pass their
            // current value.
            val corporateInfoSummary = composer.call { generateJuristicCorporateInfoSummary(
                company.tradeName.value,
                company.registeredName.value,
                company.registrationType,
                company.branchName.value,
                composer,
                0
            ) }
            composer.endReplaceGroup()

            // Show collapsed section only when summary is not blank
            t.d_2.d(
                appBarScope,
                !corporateInfoSummary.j().isBlank(),
                null,
                null,
                null,
                null,
                l1.c_2.e(-1789664068, true, AnimatedVisibilityLabel(navigableFormSectionContentScope, corporateInfoSummary), composer, 54) as (t.e_2, l_2, Int) -> Unit,
                composer,
                1572864,
                30
            )

            // Content rendered with a Thai-localized context
            composer.startReplaceGroup(-1316417313)
            // Configuration and context are read straight from this composer because the localized
            // content sits at the section's top level, not inside a t.d_2.d lambda.
            val configuration: Configuration = composer.consume(o0_2.f())
            val context: Context = composer.consume(o0_2.g())
            composer.startReplaceGroup(-164282202)
            val configurationChanged = composer.changed(configuration)
            var localizedContext = composer.rememberedValue()
            // The Thai context is rebuilt only when composer.V flags the configuration or
            // composer.rememberedValue() returns Composer.Empty. Otherwise the earlier one is reused.
            if (configurationChanged || localizedContext === androidx.compose.runtime.Composer.Empty) {
                // Only the copy gets Language.Thai.locale, so the configuration read above stays
                // as it was.
                val thaiConfiguration = Configuration(configuration)
                thaiConfiguration.setLocale(Language.Thai.locale)
                localizedContext = context.createConfigurationContext(thaiConfiguration)
                // Cached in the remembered slot, so later passes with an unchanged configuration
                // reuse this context instead of creating another.
                composer.updateRememberedValue(localizedContext)
            }
            val thaiContext = localizedContext as Context
            composer.endReplaceGroup()
            val localContext: e2_2<Context> = o0_2.g()
            // DocumentTypeSection gets the error state, appBarScope and the scope, and it is
            // handed to w_2.a along with thaiContext under the o0_2.g() key.
            w_2.a(
                localContext.d(thaiContext),
                l1.c_2.e(1529304095, true, DocumentTypeSection(corporateErrors, appBarScope, navigableFormSectionContentScope), composer, 54) as (l_2, Int) -> Unit,
                composer,
                f2_2.i or 0b110000
            )
            // Closes the outer group opened before the configuration read; the inner group was
            // closed right after the remember check.
            composer.endReplaceGroup()
            if (o_2.J()) {
                o_2.R()
            }
        } else {
            // When skipped, the summary, the remembered context and the localized content all stay
            // as they were last emitted.
            composer.skipToGroupEnd()
        }
    }
}
