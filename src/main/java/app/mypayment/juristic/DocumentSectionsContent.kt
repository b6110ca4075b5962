/*
 * Composes one full-width row node holding two upload fields for a document entry: national ID
 * first, then name change. For each field it reads that field's error list from errors and the
 * editable flag from the form restriction, then builds an error-content lambda and an
 * upload-content object carrying entry, errors, viewModel and navController. It passes these, with
 * a remembered MutableInteractionSource, to FormFieldLayout, whose body is a FormUploadFieldBody
 * or NameChangeUploadFieldBody given Int.MAX_VALUE as maxLines. Every replace group and the node
 * opened here are closed in reverse order of opening.
 */
package app.mypayment.juristic

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import form.PersonnelField
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.JuristicVerificationState
import app.ui.form.FormFieldLayout
import app.ui.form.formFieldSpacing
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction

class DocumentSectionsContent(
    private val errors: ErrorMap,
    private val form: MyPaymentFormRestriction.CynoRex,
    private val entry: JuristicVerificationState.DocumentEntry,
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The row is skipped only when the masked change bits equal 0b0010 and the composer allows
        // skipping: changed 0b0010 masks to 0b0010 and skips, while 0b0011 masks to 0b0011 and
        // composes.
        if (changed and 0b1011 == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // traceEventStart runs only while tracing is in progress, and the same check guards
            // traceEventEnd at the end.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1866045779,
                    changed,
                    -1,
                    "com.linecorp.renvizo.core.ui.LocalizeNormally.<anonymous> (Util.kt:128)",
                )
            }
            // Row node filling the width, its children spaced by formFieldSpacing
            composer.startReplaceGroup(194100102)
            val modifierCompanion = Modifier
            val rowModifier = modifierCompanion.fillMaxWidth()
            val verticalAlignment = Alignment.Bottom
            val measurePolicy =
                androidx.compose.foundation.layout.g0_2.b(
                    Arrangement.spacedBy(formFieldSpacing),
                    verticalAlignment,
                    composer,
                    48,
                )
            val compositeKeyHash = androidx.compose.runtime.j_2.a(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c_2.c(composer, rowModifier)
            val nodeCompanion = p2.g_2.m0
            val nodeFactory = nodeCompanion.a()
            if (composer.applier !is Applier<*>) {
                androidx.compose.runtime.j_2.c()
            }
            // On first composition (inserting) a node is created from nodeFactory; otherwise the
            // existing node is reused. In both cases the node stays open until endNode.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // measurePolicy, localMap and materializedModifier are each written to the node
            // through nodeComposer, each paired with a value taken from nodeCompanion.
            val nodeComposer = androidx.compose.runtime.c4_2.a(composer)
            androidx.compose.runtime.c4_2.c(nodeComposer, measurePolicy, nodeCompanion.e())
            androidx.compose.runtime.c4_2.c(nodeComposer, localMap, nodeCompanion.g())
            val setCompositeKeyHash = nodeCompanion.b()
            // The key hash is stored and applied only when the node is new or the remembered hash
            // differs, so recomposing with an unchanged hash writes nothing.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                nodeComposer.updateRememberedValue(compositeKeyHash)
                nodeComposer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c4_2.c(nodeComposer, materializedModifier, nodeCompanion.f())
            val rowScope = c0.m0_2.a

            // Opens the national-ID field's group, which is closed by the second of the two
            // endReplaceGroup calls after FormFieldLayout.
            composer.startReplaceGroup(1505416961)
            val nationalIdField = PersonnelField.NationalIdDocument
            // errors must hold a List under this field for the cast to succeed; an empty list
            // makes hasNationalIdError false, and a list with one entry makes it true.
            val nationalIdErrors = (errors as Map<PersonnelField, *>)[nationalIdField] as List<*>
            val hasNationalIdError = !nationalIdErrors.isEmpty()
            // The same editable flag goes both to FormFieldLayout and to UploadFieldContent, so
            // both see one value per composition.
            val nationalIdEditable = form.personnel.nationalIdDocument.isEditable
            val nationalIdModifier =
                RowScope.b(rowScope, rowScope.c(modifierCompanion, n2.b_2.a()), 1.0f, false, 2, null)
            val singletons = PersonnelSectionSingletons
            val nationalIdTitle = singletons.nationalIdTitle
            val nationalIdErrorContent =
                l1.c_2.e(-1648939130, true, NationalIdErrorContent(nationalIdErrors), composer, 54)
            val nationalIdUploadContent =
                l1.c_2.e(
                    1432503504,
                    true,
                    UploadFieldContent(entry, nationalIdField, errors, viewModel, nationalIdEditable, navController),
                    composer,
                    54,
                )
            composer.startReplaceGroup(-967697336)
            composer.startReplaceGroup(-818562097)
            // The interaction source is created once, while the slot still holds Composer.Empty,
            // and is reused on every later composition; no key is compared, so it is never
            // replaced.
            var nationalIdInteractionValue = composer.rememberedValue()
            if (nationalIdInteractionValue == Composer.Empty) {
                nationalIdInteractionValue = MutableInteractionSource()
                composer.updateRememberedValue(nationalIdInteractionValue)
            }
            val nationalIdInteraction = nationalIdInteractionValue as MutableInteractionSource
            composer.endReplaceGroup()
            // nationalIdUploadContent is not given to FormFieldLayout directly; it is wrapped in
            // FormUploadFieldBody, which hands it on to FlowRowItemsContent.
            FormFieldLayout(
                nationalIdModifier,
                nationalIdEditable,
                nationalIdTitle,
                null,
                nationalIdErrorContent,
                null,
                hasNationalIdError,
                nationalIdInteraction,
                null,
                l1.c_2.e(
                    -2022340214,
                    true,
                    FormUploadFieldBody(Int.MAX_VALUE, nationalIdUploadContent),
                    composer,
                    54,
                ),
                composer,
                805331328,
                256,
            )
            // These close the inner group opened with key -967697336 and then the national-ID
            // field group, in reverse order of opening.
            composer.endReplaceGroup()
            composer.endReplaceGroup()

            // The name-change field group is built the same way; its inner keys -967697336 and
            // -818562097 repeat the national-ID ones but sit under a different outer group.
            composer.startReplaceGroup(194104026)
            val nameChangeField = PersonnelField.NameChangeDocument
            // A List must also be stored under nameChangeField; an empty list leaves
            // hasNameChangeError false.
            val nameChangeErrors = (errors as Map<PersonnelField, *>)[nameChangeField] as List<*>
            val hasNameChangeError = !nameChangeErrors.isEmpty()
            val nameChangeEditable = form.personnel.nameChangeDocument.isEditable
            val nameChangeModifier =
                RowScope.b(rowScope, rowScope.c(modifierCompanion, n2.b_2.a()), 1.0f, false, 2, null)
            val nameChangeTitle = singletons.nameChangeTitle
            val nameChangeErrorContent =
                l1.c_2.e(1135759613, true, NameChangeErrorContent(nameChangeErrors), composer, 54)
            // UploadFieldContent2 receives nameChangeEditable as its enabled flag, plus the same
            // entry, errors, viewModel and navController as the national-ID upload.
            val nameChangeUploadContent =
                l1.c_2.e(
                    -1125303353,
                    true,
                    UploadFieldContent2(entry, nameChangeField, errors, viewModel, nameChangeEditable, navController),
                    composer,
                    54,
                )
            composer.startReplaceGroup(-967697336)
            composer.startReplaceGroup(-818562097)
            var nameChangeInteractionValue = composer.rememberedValue()
            if (nameChangeInteractionValue == Composer.Empty) {
                nameChangeInteractionValue = MutableInteractionSource()
                composer.updateRememberedValue(nameChangeInteractionValue)
            }
            val nameChangeInteraction = nameChangeInteractionValue as MutableInteractionSource
            composer.endReplaceGroup()
            FormFieldLayout(
                nameChangeModifier,
                nameChangeEditable,
                nameChangeTitle,
                null,
                nameChangeErrorContent,
                null,
                hasNameChangeError,
                nameChangeInteraction,
                null,
                l1.c_2.e(
                    -2022340214,
                    true,
                    NameChangeUploadFieldBody(Int.MAX_VALUE, nameChangeUploadContent),
                    composer,
                    54,
                ),
                composer,
                805331328,
                256,
            )
            composer.endReplaceGroup()
            composer.endReplaceGroup()

            // endNode must come before the final endReplaceGroup, because the node was opened
            // inside that outer group.
            composer.endNode()
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
