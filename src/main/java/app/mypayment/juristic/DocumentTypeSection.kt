/*
 * Shows one error message for the juristic certificate, shareholder list and VAT certificate
 * document fields below the section. readErrors turns the error map into a state for those fields.
 * Its current value decides whether t.d_2.d shows its content. The same state object goes to
 * AnimatedVisibilityText, so the shown text follows later changes without rebuilding this lambda.
 */
package app.mypayment.juristic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import form.CorporateField
import kotlin.jvm.internal.Lambda
import app.mypayment.form.CorporateErrorState
import ui.form.NavigableFormSectionContentScope
import state.readErrors

class DocumentTypeSection(private val errorState: CorporateErrorState, private val scope: ColumnScope, private val navScope: NavigableFormSectionContentScope) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips the whole body when the composer allows skipping and the changed flags carry no
        // new input.
        if ((changed and 11) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(1529304095, changed, -1, "com.example.app.core.ui.LocalizeAsThaiLanguage.<anonymous> (Util.kt:98)")
        }

        composer!!.startReplaceableGroup(1572176451)
        // Only these three fields are passed to readErrors, so this section reflects errors
        // reported for them.
        val errors = readErrors(errorState.errorMap(), arrayOf(CorporateField.JuristicCertificateDocument, CorporateField.ListOfShareholdersDocument, CorporateField.VatCertificateDocument), null, composer, 0, 2)
        val scope7 = scope
        val message = errors.value
        // The error text is shown only while one of the document fields has an error
        t.d_2.d(scope7, !message.isNullOrBlank(), null, null, null, null, l1.c_2.e(648104728, true, AnimatedVisibilityText(navScope, errors), composer, 54) as Function3<t.e_2, Composer?, Int, Unit>, composer, 1572864, 30)
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
