/*
 * Builds the juristic variant of the payment verification form as one column of four sections:
 * owner or attorney details, company documents, tax invoice address, and shop phone. It reads its
 * data from CynoRexState and that state's juristic form, and it tracks uploads through
 * formState.uploadState. An upload field shows a loading state while its key is present in one of
 * the upload maps. Summary rows do not edit in place: their clicks navigate through navController
 * to editor screens and pass the tracking screen name. Every field or row gets a bringIntoViewKey
 * so it can be scrolled into view by its field key.
 */
package app.mypayment.juristic

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measured
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mypayment.R
import form.ContactPersonField
import form.CorporateAddressTag
import form.CorporateField
import form.PersonnelField
import form.ShopPhoneField
import form.TaxInvoiceAddressTag
import app.mypayment.formstate.CynoRexState
import app.mypayment.formstate.rememberFieldState
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.tracking.compose.LocalScreenName
import bringintoview.bringIntoViewKey
import com.linecorp.renvizo.core.model.mypayment.form.FormOperation
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex.OwnerType
import com.linecorp.renvizo.core.model.mypayment.form.toOperationType
import ui.form.FormField
import ui.form.FormHorizontalPadding
import ui.form.FormSection
import ui.form.FormSummaryItem
import ui.modifier.bottomDivider
import ui.modifier.fieldFrame
import ui.modifier.resolve
import ui.modifier.topDivider

/**
 * Produces UI only and returns nothing. The caller's modifier is applied only to the outer Column,
 * and inner sections build their own modifiers from scratch.
 */
@Composable
fun MainCynoRex(
    formState: CynoRexState,
    viewModel: MyPaymentVerificationViewModel,
    navController: androidx.navigation.NavController,
    modifier: Modifier = Modifier
) {

    // Shared by every upload field below. A field counts as uploading while its key is present in
    // ownerUploads or corporateUploads, and it stops showing loading once the key is removed.
    val uploads = formState.uploadState

    /**
     * Ключ экрана, на котором размещается данная форма.
     * Требуется для отслеживания.
     **/
    val screenNameLocal = LocalScreenName.current
        ?: error("Undefined tracking screen name")

    /**
     * Состояние: является ли владелец представителем.
     **/
    val isAttorney by remember {
        // derivedStateOf notifies readers only when the Boolean result changes. For example,
        // switching between two owner types that are both not Attorney does not re-run the title
        // below.
        derivedStateOf { formState.owner.ownerType == OwnerType.Attorney }
    }

    /**
     * Заполняемая форма.
     **/
    val forms = formState.form.juristic

    // Computed at the top of the function rather than inside the shop phone AnimatedVisibility, so
    // it is created even while the phone section is hidden.
    val phoneFieldState = viewModel.shopPhoneInput.rememberFieldState().resolve()

    // Stacks the sections with an 8dp gap between them and fills the available width.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Сведения о владельце или представителе
        FormSection(
            title = {
                Text(
                    text = stringResource(
                        if (isAttorney) R.string.juristic_attorney_info_title else R.string.juristic_owner_info_title
                    ),
                    modifier = Modifier.padding(horizontal = FormHorizontalPadding),
                )
            },
            subtitle = null,
            contentPadding = PaddingValues(top = FormHorizontalPadding),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // The national ID document is read from the owner state and keyed by
            // PersonnelField.NationalIdDocument. The same key drives the scroll target, the upload
            // status and the loading flag.
            val nationalIdUpload = formState.owner.nationalIdDocument
            val nationalIdKey = PersonnelField.NationalIdDocument
            // A true value here makes the FormField show loading. It reverts to false when the
            // upload map no longer holds the key.
            val isNationalIdUploading = uploads.ownerUploads.containsKey(nationalIdKey)
            // Remembered so the same interaction source survives recomposition and the field's
            // press or focus state is not reset.
            val nationalIdInteraction = remember { MutableInteractionSource() }
            FormField(
                modifier = Modifier
                    .padding(horizontal = FormHorizontalPadding)
                    .bringIntoViewKey(nationalIdKey),
                enabled = true,
                label = { OwnerDocumentLabel(nationalIdUpload, isAttorney) },
                hint = null,
                trailing = { UploadStatus(uploads, nationalIdKey) },
                description = { UploadFileName(nationalIdUpload) },
                isLoading = isNationalIdUploading,
                interactionSource = nationalIdInteraction,
                content = {
                    FormFieldContent(maxLines = Int.MAX_VALUE) {
                        // Unlike the corporate document fields, this content receives the whole
                        // juristic form instead of a precomputed editable flag.
                        OwnerDocumentContent(nationalIdUpload, nationalIdKey, uploads, viewModel, forms, navController)
                    }
                },
            )
            // Visibility depends on ownerType.requiresAttorneyDocuments, while the section title
            // depends on isAttorney. The two are computed separately, so the title and these
            // fields can follow different owner types.
            AnimatedVisibility(
                visible = formState.owner.ownerType.requiresAttorneyDocuments,
                label = "Attorney documents",
            ) {
                AttorneyDocumentFields(formState, uploads, forms, viewModel, navController)
            }
            // Opens the personnel editor on click. It is marked valid or invalid from
            // forms.personnel.isValid and framed by indented dividers above and below.
            FormSummaryItem(
                title = { PersonnelSummaryTitle(formState) },
                onClick = { openPersonnelEditor(navController, screenNameLocal) },
                modifier = Modifier
                    .padding(vertical = FormHorizontalPadding)
                    .topDivider(startIndent = FormHorizontalPadding, endIndent = FormHorizontalPadding)
                    .bottomDivider(startIndent = FormHorizontalPadding, endIndent = FormHorizontalPadding)
                    .bringIntoViewKey(PersonnelField.Entry),
                isValid = forms.personnel.isValid,
            ) {
                // Passes the enclosing section's receiver scope so the summary can use that
                // scope's layout helpers.
                PersonnelSummary(formState, this@FormSection, uploads)
            }
            // Its 16dp bottom padding closes the owner section before the next FormSection.
            JuristicContactSection(
                navController,
                formState,
                viewModel,
                Modifier
                    .padding(bottom = 16.dp)
                    .bringIntoViewKey(ContactPersonField.Entry),
            )
        }

        // Документы юридического лица
        FormSection(
            title = { Text(stringResource(R.string.juristic_company_section_title)) },
            subtitle = null,
            contentPadding = PaddingValues(top = FormHorizontalPadding),
        ) {
            // The certificate field spans the full width, above the two half-width document
            // fields.
            val certificateKey = CorporateField.JuristicCertificateDocument
            val certificateUpload = formState.corporateDocuments.certificate
            val isCertificateUploading = uploads.corporateUploads.containsKey(certificateKey)
            // Editability reaches only the upload content. The FormField itself is passed enabled
            // = true, unlike the shareholders and VAT fields, which are enabled only when
            // editable.
            val isCertificateEditable = forms.documents.certificate.isEditable
            val certificateInteraction = remember { MutableInteractionSource() }
            FormField(
                modifier = Modifier
                    .padding(horizontal = FormHorizontalPadding)
                    .bringIntoViewKey(certificateKey),
                enabled = true,
                label = { CorporateDocumentTitle(certificateUpload) },
                hint = null,
                trailing = { UploadStatus(uploads, certificateKey) },
                description = { UploadFileName(certificateUpload) },
                isLoading = isCertificateUploading,
                interactionSource = certificateInteraction,
                content = {
                    FormFieldContent(maxLines = Int.MAX_VALUE) {
                        UploadDocumentContent(
                            certificateUpload,
                            certificateKey,
                            uploads,
                            viewModel,
                            isCertificateEditable,
                            navController,
                        )
                    }
                },
            )
            // Places the shareholders and VAT fields side by side. weight(1f) on each makes them
            // split the width equally, with FormHorizontalPadding between them.
            Row(
                modifier = Modifier
                    .padding(horizontal = FormHorizontalPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(FormHorizontalPadding),
            ) {
                val shareholdersKey = CorporateField.ListOfShareholdersDocument
                val shareholdersUpload = formState.corporateDocuments.shareholders
                val isShareholdersUploading = uploads.corporateUploads.containsKey(shareholdersKey)
                val isShareholdersEditable = forms.documents.shareholders.isEditable
                // Высота подписи, по которой выравниваются соседние поля
                var shareholdersLabelHeight by remember { mutableFloatStateOf(0f) }
                // Custom alignment line for Row.alignBy, equal to the label height this field last
                // reported, truncated to Int. The Row shifts the two fields so these lines match.
                // For example, a reported 40 here and 20 for VAT places the VAT field 20 lower, so
                // the content below both labels starts at the same level. The lambda is remembered
                // once but reads the state at layout time, so a new height is still used. Until a
                // height arrives the value is 0.
                val shareholdersAlignment = remember {
                    { _: Measured -> shareholdersLabelHeight.toInt() }
                }
                val shareholdersInteraction = remember { MutableInteractionSource() }
                // Enabled only when the shareholders document is editable. description is null, so
                // no uploaded file name is shown under this half-width field.
                FormField(
                    modifier = Modifier
                        .alignBy(shareholdersAlignment)
                        .weight(1f)
                        .fieldFrame()
                        .bringIntoViewKey(shareholdersKey),
                    enabled = isShareholdersEditable,
                    label = {
                        CorporateDocumentLabel(shareholdersUpload) { shareholdersLabelHeight = it }
                    },
                    hint = null,
                    trailing = { UploadStatus(uploads, shareholdersKey) },
                    description = null,
                    isLoading = isShareholdersUploading,
                    interactionSource = shareholdersInteraction,
                    content = {
                        FormFieldContent(maxLines = Int.MAX_VALUE) {
                            UploadDocumentContent(
                                shareholdersUpload,
                                shareholdersKey,
                                uploads,
                                viewModel,
                                isShareholdersEditable,
                                navController,
                            )
                        }
                    },
                )

                // Mirrors the shareholders field with its own key, editability and label height.
                // Both fields need their own height state for the cross-alignment to work.
                val vatKey = CorporateField.VatCertificateDocument
                val vatUpload = formState.corporateDocuments.vat
                val isVatUploading = uploads.corporateUploads.containsKey(vatKey)
                val isVatEditable = forms.documents.vat.isEditable
                var vatLabelHeight by remember { mutableFloatStateOf(0f) }
                val vatAlignment = remember {
                    { _: Measured -> vatLabelHeight.toInt() }
                }
                val vatInteraction = remember { MutableInteractionSource() }
                FormField(
                    modifier = Modifier
                        .alignBy(vatAlignment)
                        .weight(1f)
                        .fieldFrame()
                        .bringIntoViewKey(vatKey),
                    enabled = isVatEditable,
                    label = {
                        CorporateDocumentLabel(vatUpload) { vatLabelHeight = it }
                    },
                    hint = null,
                    trailing = { UploadStatus(uploads, vatKey) },
                    description = null,
                    isLoading = isVatUploading,
                    interactionSource = vatInteraction,
                    content = {
                        FormFieldContent(maxLines = Int.MAX_VALUE) {
                            UploadDocumentContent(
                                vatUpload,
                                vatKey,
                                uploads,
                                viewModel,
                                isVatEditable,
                                navController,
                            )
                        }
                    },
                )
            }
            // Groups the company info and corporate address summary rows. Each row passes this
            // Column's scope to its summary content.
            Column {
                // Opens the company editor on click. Its validity comes from
                // forms.company.isValid.
                FormSummaryItem(
                    title = { Text(stringResource(R.string.juristic_company_info_title)) },
                    onClick = { openCompanyEditor(navController, screenNameLocal) },
                    modifier = Modifier
                        .topDivider(startIndent = FormHorizontalPadding, endIndent = FormHorizontalPadding)
                        .bringIntoViewKey(CorporateField.Entry),
                    isValid = forms.company.isValid,
                ) {
                    CompanySummary(formState, this@Column, uploads)
                }
                // Opens the corporate address editor on click. Its validity comes from
                // forms.corporateAddress.isValid.
                FormSummaryItem(
                    title = { Text(stringResource(R.string.juristic_corporate_address_title)) },
                    onClick = { openCorporateAddressEditor(navController, screenNameLocal) },
                    modifier = Modifier
                        .topDivider(startIndent = FormHorizontalPadding, endIndent = FormHorizontalPadding)
                        .bringIntoViewKey(CorporateAddressTag),
                    isValid = forms.corporateAddress.isValid,
                ) {
                    CorporateAddressSummary(formState, this@Column, uploads)
                }
            }
        }

        // Адрес для налоговых счетов
        val isCreate = formState.form.status.toOperationType() == FormOperation.Type.Create
        // The title and subtitle depend on whether the form status maps to a Create operation. The
        // subtitle exists only on create, and animateContentSize animates the section height when
        // it appears or disappears.
        FormSection(
            title = {
                Text(
                    text = stringResource(
                        if (isCreate) R.string.juristic_tax_invoice_title_create else R.string.juristic_tax_invoice_title_edit
                    ),
                    modifier = Modifier.padding(horizontal = FormHorizontalPadding),
                )
            },
            subtitle = if (isCreate) {
                { Text(stringResource(R.string.juristic_tax_invoice_description)) }
            } else {
                null
            },
            modifier = Modifier.animateContentSize(),
            contentPadding = PaddingValues(top = FormHorizontalPadding),
        ) {
            // Shows the current tax invoice address. It relies on FormField defaults for the
            // parameters set explicitly on the upload fields.
            FormField(
                modifier = Modifier.padding(horizontal = FormHorizontalPadding),
                label = { Text(stringResource(R.string.juristic_tax_invoice_address_label)) },
                content = { TaxInvoiceAddressContent(forms, formState, uploads) },
            )
            // A change of taxInvoiceAddressEditState animates the outgoing button out and the new
            // one in. The button reads the lambda's editState rather than formState, so the
            // outgoing content keeps rendering the state it was created for during the transition.
            AnimatedContent(
                targetState = formState.taxInvoiceAddressEditState,
                modifier = Modifier.bringIntoViewKey(TaxInvoiceAddressTag),
                label = "Edit Tax invoice Address button",
            ) { editState ->
                TaxInvoiceAddressEditButton(
                    editState,
                    forms,
                    navController,
                    screenNameLocal,
                    formState,
                    this@FormSection,
                    uploads,
                )
            }
        }

        // Телефон магазина
        AnimatedVisibility(
            visible = forms.shopPhone.isVisible,
            modifier = Modifier.bringIntoViewKey(ShopPhoneField.ShopPhoneNumber),
        ) {
            // Entirely hidden unless forms.shopPhone.isVisible is true. The scroll key sits on the
            // AnimatedVisibility wrapper, not on this section.
            FormSection(
                title = { Text(stringResource(R.string.juristic_shop_phone_title)) },
                subtitle = { Text(stringResource(R.string.juristic_shop_phone_description)) },
            ) {
                // Uses the phone field state created at the top of the function.
                ShopPhoneNumberContent(forms, phoneFieldState)
            }
        }
    }
}
