/*
 * Builds AnnotatedString summaries of payment verification data: addresses, individual and
 * contact-person details, corporate registration and payout accounts. The shared generate
 * functions take plain strings and dates, drop blank or null parts, and format values through
 * visual transformations or string resources. The getSummary extensions at the end only map fields
 * of models or form-state holders onto those parameters. Functions that resolve string resources
 * are @Composable and must run during composition.
 */
package com.linecorp.renvizo.feature.mypayment.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import form.Address
import formatting.dateFormatter
import app.mypayment.form.PaymentFormState
import labels.fullName
import org.threeten.bp.LocalDate
import mypaymentres.AddressStrings
import quavotia.PayoutBank
import app.ui.CardDelimiterTransformation
import app.ui.InstanceHolder
import app.ui.PhoneDelimiterTransformation
import ui.taxIdVisualTransformation
import app.mypayment.verification2.JuristicVerificationState
import app.mypayment.verification2.VerificationFormState

/**
 * Each non-blank part is wrapped in its own format string, except house number and postal code,
 * which stay raw. Blank parts become null and are filtered out, and the rest are joined with
 * single spaces in the order listed. For example, with only houseNo "12" and postalCode "10110"
 * filled, the result is "12 10110". When every input is blank, the result is empty.
 */
@Composable
fun generateAddressSummary(
    houseNo: String,
    villageNo: String,
    village: String,
    buildingName: String,
    floor: String,
    room: String,
    soi: String,
    road: String,
    subDistrict: String,
    district: String,
    province: String,
    postalCode: String,
): AnnotatedString =
    buildAnnotatedString {
        // Bangkok addresses take their own sub-district and district labels.
        val bangkok = listOf("กรุงเทพมหานคร", "กรุงเทพ", "กทม.").any(province::contains)
        // Soi and road first have their prefix resource removed from the start of the value.
        // removePrefix leaves the value unchanged when it does not begin with that prefix.
        append(
            listOf(
                houseNo.takeIf(String::isNotBlank),
                villageNo.takeIf(String::isNotBlank)?.let { stringResource(AddressStrings.villageNoFormat, it) },
                village.takeIf(String::isNotBlank)?.let { stringResource(AddressStrings.villageFormat, it) },
                buildingName.takeIf(String::isNotBlank)?.let { stringResource(AddressStrings.buildingNameFormat, it) },
                floor.takeIf(String::isNotBlank)?.let { stringResource(AddressStrings.floorFormat, it) },
                room.takeIf(String::isNotBlank)?.let { stringResource(AddressStrings.roomFormat, it) },
                soi.takeIf(String::isNotBlank)
                    ?.let { stringResource(AddressStrings.soiFormat, it.removePrefix(stringResource(AddressStrings.soiPrefix))) },
                road.takeIf(String::isNotBlank)
                    ?.let { stringResource(AddressStrings.roadFormat, it.removePrefix(stringResource(AddressStrings.roadPrefix))) },
                subDistrict.takeIf(String::isNotBlank)
                    ?.let {
                        // The Bangkok check is a substring match on the province text. Any
                        // province containing one of the listed spellings switches both
                        // sub-district and district to their Bangkok formats.
                        stringResource(
                            when {
                                bangkok -> AddressStrings.subDistrictBangkokFormat
                                else -> AddressStrings.subDistrictFormat
                            },
                            it,
                        )
                    },
                district.takeIf(String::isNotBlank)
                    ?.let {
                        stringResource(
                            when {
                                bangkok -> AddressStrings.districtBangkokFormat
                                else -> AddressStrings.districtFormat
                            },
                            it,
                        )
                    },
                province.takeIf(String::isNotBlank)
                    ?.let {
                        stringResource(
                            AddressStrings.provinceFormat,
                            it,
                        )
                    },
                postalCode.takeIf(String::isNotBlank),
            ).filterNotNull().joinToString(" ")
        )
    }

/**
 * Lines are appended in a fixed order: full name, birthdate when not null, email, national id,
 * then laser code only when it is non-null and not blank. appendLine adds a newline after every
 * line, so the result ends with one. The ids are shown as the transformed text from filter.
 */
fun generateIndividualGeneralInfoSummary(
    firstName: String,
    lastName: String,
    nationalId: String,
    laserCode: String?,
    birthdate: LocalDate?,
    email: String,
) = buildAnnotatedString {
    // The names are joined with a space even when either one is blank.
    appendLine("$firstName $lastName")
    birthdate?.let {
        appendLine(dateFormatter.format(it))
    }
    appendLine(email)
    appendLine(InstanceHolder.instance.filter(AnnotatedString(nationalId)).text)
    laserCode?.takeIf(String::isNotBlank)?.let {
        appendLine(CardDelimiterTransformation.instance.filter(AnnotatedString(it)).text)
    }
}

/**
 * Same layout as the individual summary, without the laser code line.
 */
fun generateJuristicContactPersonInfoSummary(
    firstName: String,
    lastName: String,
    nationalId: String,
    birthdate: LocalDate?,
    email: String,
) = buildAnnotatedString {
    appendLine("$firstName $lastName")
    birthdate?.let {
        appendLine(dateFormatter.format(it))
    }
    appendLine(email)
    appendLine(InstanceHolder.instance.filter(AnnotatedString(nationalId)).text)
}

/**
 * Appends the name, then the tax id as transformed by taxIdVisualTransformation. A
 * registration-type line follows unless type is null or Unknown.
 */
@Composable
fun generateJuristicCorporateInfoSummary(
    name: String,
    taxId: String,
    type: MyPaymentVerificationCynoRex.RegistrationType?,
    otherTypeName: String,
) = buildAnnotatedString {
    appendLine(name)
    appendLine(taxIdVisualTransformation.filter(AnnotatedString(taxId)).text)
    type?.takeUnless { it == MyPaymentVerificationCynoRex.RegistrationType.Unknown }
        ?.let {
            val typeSummary =
                when (it) {
                    // For Others, the entered otherTypeName is preferred, and the type's own
                    // fullName is used when it is blank. Inside takeUnless, it means the string;
                    // after the elvis, it means the registration type.
                    MyPaymentVerificationCynoRex.RegistrationType.Others ->
                        otherTypeName.takeUnless { it.isNullOrBlank() } ?: it.fullName
                    else -> it.fullName
                }
            appendLine(typeSummary)
        }
}

/**
 * Each part gets its own line only when present: the bank's nameTh when the bank is non-null, the
 * account name and number when not blank, and the settlement option unless it is null or Unknown.
 */
@Composable
fun generatePayoutSummary(
    payoutBank: PayoutBank?,
    accountName: String,
    accountNumber: String,
    settlementOption: PayoutInfo.SettlementOption?,
) = buildAnnotatedString {
    payoutBank?.let {
        appendLine(it.nameTh)
    }
    accountName.takeIf(String::isNotBlank)?.let {
        appendLine(it)
    }
    accountNumber.takeIf(String::isNotBlank)?.let {
        // The account number is shown as the text produced by PhoneDelimiterTransformation.
        appendLine(PhoneDelimiterTransformation.instance.filter(AnnotatedString(it)).text)
    }
    settlementOption?.takeUnless { it == PayoutInfo.SettlementOption.Unknown }?.let {
        appendLine(it.fullName)
    }
}

@Composable
fun MyPaymentVerificationIndividualForm.GeneralInfo.getSummary(): AnnotatedString =
    generateIndividualGeneralInfoSummary(
        firstName = firstName,
        lastName = lastName,
        nationalId = nationalId,
        laserCode = laserCode,
        birthdate = birthdate,
        email = email,
    )

@Composable
fun VerificationFormState.IndividualFormFields.getSummary(): AnnotatedString =
    generateIndividualGeneralInfoSummary(
        firstName = name.value,
        lastName = birthDate.value,
        nationalId = address.value,
        laserCode = phone.value,
        birthdate = dateOfBirth,
        email = idNumber.value,
    )

/**
 * roomNo feeds the room part, and every other field maps by its own name.
 */
@Composable
fun PaymentFormState.getSummary(): AnnotatedString =
    generateAddressSummary(
        houseNo = houseNo.value,
        villageNo = villageNo.value,
        village = village.value,
        buildingName = buildingName.value,
        floor = floor.value,
        room = roomNo.value,
        soi = soi.value,
        road = road.value,
        subDistrict = subDistrict.value,
        district = district.value,
        province = province.value,
        postalCode = postalCode.value,
    )

/**
 * Address passes plain strings, so for equal values it gives the same text as the form-state
 * version.
 */
@Composable
fun Address.getSummary(): AnnotatedString =
    generateAddressSummary(
        houseNo = houseNo,
        villageNo = villageNo,
        village = village,
        buildingName = buildingName,
        floor = floor,
        room = room,
        soi = soi,
        road = road,
        subDistrict = subDistrict,
        district = district,
        province = province,
        postalCode = postalCode,
    )

/**
 * Uses the contact-person layout, so no laser code line appears.
 */
@Composable
fun MyPaymentVerificationCynoRex.ContactPersonInfo.getSummary(): AnnotatedString =
    generateJuristicContactPersonInfoSummary(
        firstName = firstName,
        lastName = lastName,
        nationalId = nationalId,
        email = email,
        birthdate = birthdate,
    )

@Composable
fun JuristicVerificationState.OwnerSection.getSummary(): AnnotatedString =
    generateJuristicContactPersonInfoSummary(
        firstName = primaryName.value,
        lastName = secondaryName.value,
        nationalId = tertiaryName.value,
        email = contactPhone.value,
        birthdate = address,
    )

/**
 * A null type here produces no registration-type line.
 */
@Composable
fun MyPaymentVerificationCynoRex.CorporateInfo.getSummary(): AnnotatedString =
    generateJuristicCorporateInfoSummary(
        name = name,
        taxId = taxId,
        type = type,
        otherTypeName = otherTypeName,
    )

/**
 * registrationType is passed as is, so null or Unknown leaves out the type line.
 */
@Composable
fun JuristicVerificationState.CompanySection.getSummary(): AnnotatedString =
    generateJuristicCorporateInfoSummary(
        name = tradeName.value,
        taxId = registeredName.value,
        type = registrationType,
        otherTypeName = branchName.value,
    )
