/*
 * Renders a row holding two document upload fields for a juristic contact person: first the
 * attorney identity document, then the power of attorney document. Each field takes its title from
 * juristicState.owner and its required flag from cynoRex.contactPersonDocuments. Its error flag
 * depends only on whether corporateErrors.contactPersonInfoErrors holds the field's
 * ContactPersonField key. For each field the composer remembers one value from z1_2.a(0f), which
 * is shared by an alignment line object and the label content. FormField then receives the box
 * modifier, label, supporting text, error flag, an interaction source and a content lambda that
 * places the upload area. The attorney upload area is a FormUploadFieldContent instance, while the
 * power area is built inline from a picker launcher and remembered callbacks over viewModel and
 * navController. Every group opened on the composer is closed in reverse order before endNode
 * closes the row.
 */
package app.mypayment.juristic

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.runtime.c4_2
import androidx.compose.runtime.call
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.z1_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.o0_2
import androidx.navigation.NavController
import app.mypayment.component2.VerificationFormUploadArea
import app.mypayment.component2.createFormPickerResultHandler
import app.mypayment.form.CorporateErrorState
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.JuristicVerificationState
import bringintoview.bringIntoView
import androidx.compose.foundation.layout.RowScope
import c0.m0_2
import androidx.compose.foundation.layout.FlowRowScope
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormRestriction
import components.FormField
import components.sectionPadding
import form.ContactPersonField
import kotlin.jvm.internal.Lambda

/**
 * Holds only the five constructor inputs; every value remembered across passes lives in the
 * composer slots, not in this object.
 */
internal class CynoRexContent(
    private val juristicState: JuristicVerificationState,
    private val corporateErrors: CorporateErrorState,
    private val cynoRex: MyPaymentFormRestriction.CynoRex,
    private val viewModel: MyPaymentVerificationViewModel,
    private val navController: NavController,
) : Lambda<Unit>(3), Function3<t.e_2, l_2, Int, Unit> {

    /**
     * changed is forwarded only to o_2.S, and this body has no skip check of its own, unlike the
     * nested lambdas, so it runs in full on every call.
     */
    override fun invoke(bannerScope: t.e_2, composer: l_2, changed: Int) {
        // Each o_2.S call made when o_2.J() is true is matched by an o_2.R at the end of the same
        // block, so the paired checks must stay in step.
        if (o_2.J()) {
            o_2.S(-558674125, changed, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous> (Main.kt:222)")
        }
        // The row modifier is built from Modifier through d0_2.m and d0_2.k, both given
        // sectionPadding; j0_2.h on that result gives source, which is later turned into
        // materializedModifier.
        val modifier = d0_2.k(
            d0_2.m(Modifier, 0f, sectionPadding, 0f, 0f, 13, null),
            sectionPadding,
            0f,
            2,
            null
        )
        val source = j0_2.h(modifier, 0f, 1, null)
        // The name says centered, but the value handed to g0_2.b is Alignment.Bottom.
        val centerVertically = Alignment.Bottom
        // The horizontal arrangement is built from sectionPadding, the same value the outer
        // modifier uses.
        val horizontalArrangement = androidx.compose.foundation.layout.d_2.a.o(sectionPadding)
        // layout comes from the arrangement and alignment and is handed with nodeFactory.e() to
        // the first c4_2.c call on the updater.
        val layout = androidx.compose.foundation.layout.g0_2.b(
            horizontalArrangement,
            centerVertically,
            composer,
            48
        )

        // Emits the row node that holds both document fields
        val compositeKeyHash = androidx.compose.runtime.j_2.a(composer, 0)
        // localMap and materializedModifier are taken before the node starts because both are
        // passed to c4_2.c right after the node is created or reused.
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.c_2.c(composer, source)
        val nodeFactory = p2.g_2.m0
        val constructor = nodeFactory.a()
        // When the composer's applier is not an f_2, j_2.c() is called before any node work.
        if (composer.applier !is androidx.compose.runtime.f_2<*>) {
            androidx.compose.runtime.j_2.c()
        }
        // startReusableNode pairs with the endNode after both fields; every group in between
        // belongs to this one row node.
        composer.startReusableNode()
        // On the first composition the node is created from the factory's constructor; otherwise
        // useNode takes the existing one, and the updater calls below run in both cases.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = c4_2.a(composer)
        c4_2.c(updater, layout, nodeFactory.e())
        c4_2.c(updater, localMap, nodeFactory.g())
        val setCompositeKeyHash = nodeFactory.b()
        // The composite key hash is written only when updater.g() is true or updater.C() differs
        // from the current hash, so an unchanged hash is not written again on a later pass.
        if (updater.g() || updater.C() != compositeKeyHash) {
            updater.s(compositeKeyHash)
            updater.D(compositeKeyHash, setCompositeKeyHash)
        }
        c4_2.c(updater, materializedModifier, nodeFactory.f())
        // rowScope is m0_2.a and is the receiver for the box modifiers of both fields below.
        val rowScope = m0_2.a

        // Attorney identity document
        composer.startReplaceGroup(1252037620)
        // The attorney section stays inside the replace group opened just above until the second
        // endReplaceGroup after its FormField; the title feeds both the label and the upload area.
        val attorneyTitle = juristicState.owner.attorneyIdentityDocumentTitle
        val attorneyField = ContactPersonField.AttorneyIdentityDocument
        // Only the presence of the key counts, so a key stored with any value marks the field as
        // in error; the stored error itself is not read here.
        val attorneyError = corporateErrors.contactPersonInfoErrors.containsKey(attorneyField)
        // required comes from the restriction rather than the state, and it is passed both to
        // FormField and to the upload area.
        val attorneyRequired = cynoRex.contactPersonDocuments.attorneyIdentityDocument.required
        composer.startReplaceGroup(1572151392)
        // On the first composition the slot holds composerCompanion.a(), so z1_2.a(0f) is stored;
        // every later pass gets that same object back.
        var attorneyHeightValue = composer.rememberedValue()
        val composerCompanion = l_2.a
        if (attorneyHeightValue == composerCompanion.a()) {
            attorneyHeightValue = z1_2.a(0f)
            composer.updateRememberedValue(attorneyHeightValue)
        }
        val attorneyHeight = attorneyHeightValue as n1_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(1572151559)
        var attorneyAlignmentValue = composer.rememberedValue()
        if (attorneyAlignmentValue == composerCompanion.a()) {
            // The alignment line is remembered with no key and built once around attorneyHeight.
            // That is sound only because attorneyHeight is the same object on every pass; if the
            // height were recreated, the line would keep wrapping the old one.
            attorneyAlignmentValue = AttorneyAlignmentLine(attorneyHeight)
            composer.updateRememberedValue(attorneyAlignmentValue)
        }
        val attorneyAlignment = attorneyAlignmentValue as AttorneyAlignmentLine
        composer.endReplaceGroup()
        // Both boxes pass 1.0f to RowScope.b with the same rowScope; changing one value alone makes
        // the two fields differ.
        val attorneyBox = bringIntoView(
            RowScope.b(rowScope, rowScope.d(Modifier, attorneyAlignment), 1.0f, false, 2, null),
            attorneyField,
            null,
            null,
            6,
            null
        )
        // The label content gets the same attorneyHeight object that the alignment line wraps, so
        // the label and the box alignment share one value.
        val attorneyLambda = l1.c_2.e(
            -1071298067,
            true,
            SupportingTextContent(attorneyTitle, attorneyHeight),
            composer,
            54
        )
        // Supporting text for the attorney field is ThaiContextFormField over the whole error map
        // and the key, while the power field uses ThaiLanguageFormField.
        val attorneyLengthText = l1.c_2.e(
            319311392,
            true,
            ThaiContextFormField(corporateErrors, attorneyField),
            composer,
            54
        )
        // The attorney upload area is a FormUploadFieldContent carrying the title, key, errors,
        // viewModel, required flag and navController; the flow row content below invokes it.
        val attorneyUploadArea = l1.c_2.e(
            652407530,
            true,
            FormUploadFieldContent(attorneyTitle, attorneyField, corporateErrors, viewModel, attorneyRequired, navController),
            composer,
            54
        )
        // The power field opens the same two keys. Each call path still creates and stores its own
        // MutableInteractionSource.
        composer.startReplaceGroup(-967697336)
        composer.startReplaceGroup(-818562097)
        // A new MutableInteractionSource is stored only when the slot is empty; after that, the
        // same one is handed to FormField on each pass.
        var attorneyInteractionValue = composer.rememberedValue()
        if (attorneyInteractionValue == composerCompanion.a()) {
            attorneyInteractionValue = MutableInteractionSource()
            composer.updateRememberedValue(attorneyInteractionValue)
        }
        val attorneyInteractionSource = attorneyInteractionValue as MutableInteractionSource
        composer.endReplaceGroup()
        // FormField gets the box, required flag, label, supporting text, error flag and
        // interaction source, with the content lambda as the last argument before the composer.
        FormField(
            attorneyBox,
            attorneyRequired,
            attorneyLambda,
            null,
            attorneyLengthText,
            null,
            attorneyError,
            attorneyInteractionSource,
            null,
            l1.c_2.e(
                -2022340214,
                true,
                { rowComposer: l_2, rowChanged: Int ->
                    if ((rowChanged and 11) == 2 && rowComposer.skipping) {
                        // The whole content is skipped when the change bits masked with 11 equal 2
                        // and the composer reports skipping. For example, rowChanged 2 gives 2 and
                        // 11 = 2 and skips, while rowChanged 3 gives 3 and runs the body.
                        rowComposer.skipToGroupEnd()
                    } else {
                        if (o_2.J()) {
                            o_2.S(-2022340214, rowChanged, -1, "com.linecorp.renvizo.core.ui.component.form.FormUploadField.<anonymous> (FormUploadField.kt:138)")
                        }
                        val rowModifier = j0_2.h(Modifier, 0f, 1, null)
                        val arrangement = androidx.compose.foundation.layout.d_2.a
                        // Both spacing arguments to q_2.b come from this one 16f value through
                        // k3.h_2.g and arrangement.o, so changing it changes both.
                        val spacing = 16f
                        val verticalSpacing = arrangement.o(k3.h_2.g(spacing))
                        // The flow content lambda passed here is the only place attorneyUploadArea
                        // is invoked, inside q_2.b with the modifier from j0_2.h.
                        androidx.compose.foundation.layout.q_2.b(
                            rowModifier,
                            arrangement.o(k3.h_2.g(spacing)),
                            verticalSpacing,
                            Int.MAX_VALUE,
                            0,
                            null,
                            l1.c_2.e(
                                2003440453,
                                true,
                                { flowScope: FlowRowScope, flowComposer: l_2, flowChanged: Int ->
                                    var flowState = flowChanged
                                    // When the scope bits (mask 14) are unset, composer.changed on
                                    // flowScope adds 4 if the scope differs from the stored one
                                    // and 2 if it does not.
                                    if ((flowChanged and 14) == 0) {
                                        flowState = flowState or if (flowComposer.changed(flowScope)) 4 else 2
                                    }
                                    // Skipping needs the masked state to be exactly 18. With
                                    // flowChanged 16 and an unchanged scope, flowState becomes 18
                                    // and the body is skipped while the composer skips; with
                                    // flowChanged 0 it becomes 2 and the body runs.
                                    if ((flowState and 91) == 18 && flowComposer.skipping) {
                                        flowComposer.skipToGroupEnd()
                                    } else {
                                        if (o_2.J()) {
                                            o_2.S(2003440453, flowState, -1, "com.linecorp.renvizo.core.ui.component.form.FormUploadField.<anonymous>.<anonymous> (FormUploadField.kt:144)")
                                        }
                                        // Only the scope bits, flowState and 14, are passed on, so
                                        // the upload area sees the scope change without the outer
                                        // flags.
                                        attorneyUploadArea.invoke(flowScope, flowComposer, flowState and 14)
                                        if (o_2.J()) {
                                            o_2.R()
                                        }
                                    }
                                },
                                rowComposer,
                                54
                            ),
                            rowComposer,
                            1573302,
                            48
                        )
                        if (o_2.J()) {
                            o_2.R()
                        }
                    }
                },
                composer,
                54
            ),
            composer,
            805331328,
            256
        )
        // This endReplaceGroup closes -967697336 and the next one closes the attorney group
        // 1252037620; both must run before the power section opens its own group.
        composer.endReplaceGroup()
        composer.endReplaceGroup()

        // Power of attorney document
        composer.startReplaceGroup(375730211)
        // Despite its name, representativeName holds the power of attorney document title; it
        // serves as the label, the picker argument and a key for the remove callback below.
        val representativeName = juristicState.owner.powerOfAttorneyDocumentTitle
        val powerField = ContactPersonField.PowerOfAttorneyDocument
        val powerError = corporateErrors.contactPersonInfoErrors.containsKey(powerField)
        val powerRequired = cynoRex.contactPersonDocuments.powerOfAttorneyDocument.required
        composer.startReplaceGroup(1572155694)
        // The power field keeps its own height value and alignment line in separate slots under
        // the same create-once rule, so the two fields never share a height object.
        var powerHeightValue = composer.rememberedValue()
        if (powerHeightValue == composerCompanion.a()) {
            powerHeightValue = z1_2.a(0f)
            composer.updateRememberedValue(powerHeightValue)
        }
        val powerHeight = powerHeightValue as n1_2
        composer.endReplaceGroup()
        composer.startReplaceGroup(1572155861)
        var powerAlignmentValue = composer.rememberedValue()
        if (powerAlignmentValue == composerCompanion.a()) {
            powerAlignmentValue = PowerAlignmentLine(powerHeight)
            composer.updateRememberedValue(powerAlignmentValue)
        }
        val powerAlignment = powerAlignmentValue as PowerAlignmentLine
        composer.endReplaceGroup()
        val representativeBox = bringIntoView(
            RowScope.b(rowScope, rowScope.d(Modifier, powerAlignment), 1.0f, false, 2, null),
            powerField,
            null,
            null,
            6,
            null
        )
        // The label uses TextFieldContent rather than SupportingTextContent, still bound to
        // powerHeight, the object that PowerAlignmentLine wraps.
        val representativeLambda = l1.c_2.e(
            1467676822,
            true,
            TextFieldContent(representativeName, powerHeight),
            composer,
            54
        )
        val representativeLengthText = l1.c_2.e(
            2108537865,
            true,
            ThaiLanguageFormField(corporateErrors, powerField),
            composer,
            54
        )
        // Unlike the attorney side, the power upload area is an inline lambda that builds its
        // picker launcher and callbacks itself, with the same scope-bit skip rule as the flow
        // content.
        val representativeUploadArea = l1.c_2.e(
            91379283,
            true,
            { upload: FlowRowScope, uploadComposer: l_2, uploadChanged: Int ->
                var uploadState = uploadChanged
                if ((uploadChanged and 14) == 0) {
                    uploadState = uploadState or if (uploadComposer.changed(upload)) 4 else 2
                }
                if ((uploadState and 91) == 18 && uploadComposer.skipping) {
                    uploadComposer.skipToGroupEnd()
                } else {
                    if (o_2.J()) {
                        o_2.S(91379283, uploadState, -1, "com.linecorp.renvizo.feature.mypayment.presentation.form.juristic.MainCynoRex.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Main.kt:341)")
                    }
                    // This replace group wraps the w_2.a call and closes just before the lambda
                    // ends.
                    uploadComposer.startReplaceGroup(-815484051)
                    // localContext comes from o0_2.g() and is combined through d with the context
                    // read by consuming o0_2.l(); that result is the first argument to w_2.a.
                    val localContext = o0_2.g()
                    val context = uploadComposer.consume(o0_2.l()).context
                    w_2.a(
                        localContext.d(context),
                        l1.c_2.e(
                            -1866045779,
                            true,
                            { labelComposer: l_2, labelChanged: Int ->
                                if ((labelChanged and 11) == 2 && labelComposer.skipping) {
                                    labelComposer.skipToGroupEnd()
                                } else {
                                    if (o_2.J()) {
                                        o_2.S(-1866045779, labelChanged, -1, "com.linecorp.renvizo.core.ui.LocalizeNormally.<anonymous> (Util.kt:128)")
                                    }
                                    // The label group holds the launcher, the remembered callbacks
                                    // and the upload area, and it ends right after
                                    // VerificationFormUploadArea.
                                    labelComposer.startReplaceGroup(-1319989060)
                                    // The contract is a new f.d_2() on each pass, paired with a
                                    // handler that createFormPickerResultHandler builds from the
                                    // power title, key, error map and the remembered
                                    // PickerResultHandler.
                                    val contract = f.d_2()
                                    val uploadTitle = representativeName
                                    val uploadField = powerField
                                    val fieldErrors = corporateErrors.contactPersonInfoErrors
                                    labelComposer.startReplaceGroup(-1319988604)
                                    // labelComposer.changed records viewModel; a different
                                    // viewModel, or an empty slot on the first pass, creates a new
                                    // PickerResultHandler, and otherwise the stored one is reused.
                                    val resultChanged = labelComposer.changed(viewModel)
                                    var resultHandler = labelComposer.rememberedValue()
                                    if (resultChanged || resultHandler == Composer.Empty) {
                                        resultHandler = PickerResultHandler(viewModel)
                                        labelComposer.updateRememberedValue(resultHandler)
                                    }
                                    val onResult = resultHandler as PickerResultHandler
                                    labelComposer.endReplaceGroup()
                                    // launcher is whatever c.c_2.a returns for the contract and
                                    // result handler; PickFileAction then holds it together with
                                    // the power title.
                                    val launcher = c.c_2.a(
                                        contract,
                                        createFormPickerResultHandler(uploadTitle, uploadField, fieldErrors, onResult, labelComposer, 48),
                                        labelComposer,
                                        8
                                    )
                                    // The upload area's modifier comes from RowScope.b on the flow
                                    // scope with 1.0f, the same value the row boxes use.
                                    val uploadModifier = RowScope.b(upload, Modifier, 1.0f, false, 2, null)
                                    // fileField is the whole contactPersonInfoErrors map again,
                                    // not a file value; the upload area receives it as its third
                                    // argument.
                                    val fileField = corporateErrors.contactPersonInfoErrors
                                    // openPicker and previewFile are created fresh on every pass,
                                    // unlike the three remembered callbacks around them.
                                    val openPicker = PickFileAction(launcher, representativeName)
                                    val previewFile = PreviewFileAction(navController, viewModel, representativeName)
                                    labelComposer.startReplaceGroup(-1319986898)
                                    // The remove callback is keyed on both viewModel and the
                                    // title, so a new title rebuilds RemoveFileAction even when
                                    // viewModel stays the same. Boolean or evaluates both changed
                                    // calls, so both values are recorded on each pass.
                                    val removeChanged = labelComposer.changed(viewModel) or labelComposer.changed(representativeName)
                                    var removeSelected = labelComposer.rememberedValue()
                                    if (removeChanged || removeSelected == Composer.Empty) {
                                        removeSelected = RemoveFileAction(viewModel, representativeName)
                                        labelComposer.updateRememberedValue(removeSelected)
                                    }
                                    val openRemoveDialog = removeSelected as RemoveFileAction
                                    labelComposer.endReplaceGroup()

                                    labelComposer.startReplaceGroup(-1319987062)
                                    val selectChanged = labelComposer.changed(viewModel)
                                    // Despite its name, removeSelected2 holds a
                                    // FileSelectedHandler, which is rebuilt only when viewModel
                                    // changes or the slot is empty.
                                    var removeSelected2 = labelComposer.rememberedValue()
                                    if (selectChanged || removeSelected2 == Composer.Empty) {
                                        removeSelected2 = FileSelectedHandler(viewModel)
                                        labelComposer.updateRememberedValue(removeSelected2)
                                    }
                                    val onFileSelected = removeSelected2 as FileSelectedHandler
                                    labelComposer.endReplaceGroup()

                                    // VerificationFormUploadArea takes the key, title, error map,
                                    // modifier, required flag, a fixed false and the four
                                    // callbacks prepared above, so a change to any of their keys
                                    // reaches it through a rebuilt callback.
                                    labelComposer.call { VerificationFormUploadArea(
                                        powerField,
                                        representativeName,
                                        fileField,
                                        uploadModifier,
                                        powerRequired,
                                        false,
                                        openPicker,
                                        previewFile,
                                        openRemoveDialog,
                                        onFileSelected,
                                        null,
                                        labelComposer,
                                        6,
                                        0,
                                        1056
                                    ) }
                                    labelComposer.endReplaceGroup()

                                    if (o_2.J()) {
                                        o_2.R()
                                    }
                                }
                            },
                            uploadComposer,
                            54
                        ),
                        uploadComposer,
                        f2_2.i or 48
                    )
                    uploadComposer.endReplaceGroup()

                    if (o_2.J()) {
                        o_2.R()
                    }
                }
            },
            composer,
            54
        )
        // These two groups close at the paired endReplaceGroup calls after the power FormField,
        // and the second of those closes 375730211.
        composer.startReplaceGroup(-967697336)
        composer.startReplaceGroup(-818562097)
        var powerInteractionValue = composer.rememberedValue()
        if (powerInteractionValue == composerCompanion.a()) {
            powerInteractionValue = MutableInteractionSource()
            composer.updateRememberedValue(powerInteractionValue)
        }
        val powerInteractionSource = powerInteractionValue as MutableInteractionSource
        composer.endReplaceGroup()
        FormField(
            representativeBox,
            powerRequired,
            representativeLambda,
            null,
            representativeLengthText,
            null,
            powerError,
            powerInteractionSource,
            null,
            l1.c_2.e(
                -2022340214,
                true,
                { rowComposer: l_2, rowChanged: Int ->
                    if ((rowChanged and 11) == 2 && rowComposer.skipping) {
                        rowComposer.skipToGroupEnd()
                    } else {
                        if (o_2.J()) {
                            o_2.S(-2022340214, rowChanged, -1, "com.linecorp.renvizo.core.ui.component.form.FormUploadField.<anonymous> (FormUploadField.kt:138)")
                        }
                        val rowModifier = j0_2.h(Modifier, 0f, 1, null)
                        val arrangement = androidx.compose.foundation.layout.d_2.a
                        val spacing = 16f
                        val verticalSpacing = arrangement.o(k3.h_2.g(spacing))
                        androidx.compose.foundation.layout.q_2.b(
                            rowModifier,
                            arrangement.o(k3.h_2.g(spacing)),
                            verticalSpacing,
                            Int.MAX_VALUE,
                            0,
                            null,
                            l1.c_2.e(
                                2003440453,
                                true,
                                { flowScope: FlowRowScope, flowComposer: l_2, flowChanged: Int ->
                                    var flowState = flowChanged
                                    if ((flowChanged and 14) == 0) {
                                        flowState = flowState or if (flowComposer.changed(flowScope)) 4 else 2
                                    }
                                    if ((flowState and 91) == 18 && flowComposer.skipping) {
                                        flowComposer.skipToGroupEnd()
                                    } else {
                                        if (o_2.J()) {
                                            o_2.S(2003440453, flowState, -1, "com.linecorp.renvizo.core.ui.component.form.FormUploadField.<anonymous>.<anonymous> (FormUploadField.kt:144)")
                                        }
                                        // Here the flow content calls the inline power upload
                                        // lambda instead of a FormUploadFieldContent, again
                                        // passing only the scope bits.
                                        representativeUploadArea.invoke(flowScope, flowComposer, flowState and 14)
                                        if (o_2.J()) {
                                            o_2.R()
                                        }
                                    }
                                },
                                rowComposer,
                                54
                            ),
                            rowComposer,
                            1573302,
                            48
                        )
                        if (o_2.J()) {
                            o_2.R()
                        }
                    }
                },
                composer,
                54
            ),
            composer,
            805331328,
            256
        )
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        // endNode closes the row node started by startReusableNode; by this point the groups of
        // both fields are already closed.
        composer.endNode()

        if (o_2.J()) {
            o_2.R()
        }
    }

    /**
     * Read and write helpers over the remembered height objects. The attorney and power pairs have
     * identical bodies and differ only in name: a() reads the value and s(value) writes it.
     */
    companion object {
        fun readAttorneyHeight(heightState: n1_2): Float = heightState.a()

        fun writeAttorneyHeight(heightState: n1_2, value: Float) {
            heightState.s(value)
        }

        fun readPowerHeight(heightState: n1_2): Float = heightState.a()

        fun writePowerHeight(heightState: n1_2, value: Float) {
            heightState.s(value)
        }
    }
}
