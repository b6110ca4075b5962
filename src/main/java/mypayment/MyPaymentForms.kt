package mypayment

import app.mypayment.form.MyPaymentFormState
import app.mypayment.form.PaymentFormState
import app.mypayment.precheck.MyPaymentVerificationViewModel
import app.mypayment.verification2.JuristicVerificationState
import app.mypayment.verification2.VerificationFormState
import app.mypayment.verification2.VerificationFormState2
import app.mypayment.verification2.requireFormForFlow
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import org.threeten.bp.LocalDate
import text.fromString

/**
 * Fills in mock address values.
 */
fun PaymentFormState.fillBankAccount() {
    this.accountHolder = "123".fromString()
    this.postalCode = "10600".fromString()
    this.idNumber = "กทม.".fromString()
    this.city = "คลองสาน".fromString()
    this.district = "คลองต้นไทร".fromString()
}

/**
 * Fills in mock bank account and payout fields.
 */
fun MyPaymentFormState.fillShopDetails(formType: MyPaymentShopType) {
    this.bankCode = "004"
    this.accountNumber = "1234567890".fromString()
    this.accountName = "ชื่อบัญชี ${formType}".fromString()
    this.payoutTiming = PayoutInfo.SettlementOption.ThreeTimesAWeek
}

/**
 * Fills in mock individual owner details.
 */
fun VerificationFormState.IndividualFormFields.fillIndividualOwner() {
    this.ownerFullName = "ชื่อบุคคลธรรมดา".fromString()
    this.ownerProvince = "นามสกุลบุคคลธรรมดา".fromString()
    this.birthDate = LocalDate.now().f0(20L)
    this.ownerNationality = "individual@email.com".fromString()
    this.shopPostalCode = "0044769565984".fromString()
    this.shopPhoneNumber = "AA1234567890".fromString()
}

/**
 * Fills in mock corporate owner details.
 */
fun JuristicVerificationState.OwnerSection.fillJuristicOwner() {
    this.ownerFullName = "ชื่อนิติบุคคล".fromString()
    this.ownerProvince = "นามสกุลนิติบุคคล".fromString()
    this.birthDate = LocalDate.now().f0(20L)
    this.ownerNationality = "juristic@email.com".fromString()
    this.shopPostalCode = "0044769565984".fromString()
}

/**
 * Fills in mock company details for juristic entities.
 */
fun JuristicVerificationState.CompanySection.fillJuristicCompany() {
    this.shopName = "ชื่อนิติบุคคล".fromString()
    this.companyRegistrationNumber = "0105536092641".fromString()
    this.registrationType = MyPaymentVerificationCynoRex.RegistrationType.CompanyLimited
}

/**
 * Populates the state for a test registration of a juristic shop type.
 */
fun JuristicVerificationState.fillJuristicRegistration() {
    ownerSection.fillJuristicOwner()
    companySection.fillJuristicCompany()
    bankAccountFields.fillBankAccount()
    this.hasPdpa = false
    // The shop type is passed in so the mock text written by fillShopDetails carries it, here
    // JURISTIC.
    personalDetailsFields.fillShopDetails(MyPaymentShopType.JURISTIC)
}

/**
 * Populates the state for a test registration of an individual shop type.
 */
fun VerificationFormState.fillIndividualRegistration() {
    individualFields.fillIndividualOwner()
    personalFields.fillBankAccount()
    this.hasJuristicInfo = false
    // Same shared fill as the juristic path, with INDIVIDUAL passed as the shop type.
    juristicFields.fillShopDetails(MyPaymentShopType.INDIVIDUAL)
}

/**
 * Injects mock data into the form according to its shop type.
 */
fun VerificationFormState2.fillShopForm() {
    // A null shopType matches no branch that writes data, so the form is left as it was.
    when (shopType) {
        MyPaymentShopType.INDIVIDUAL -> individualState.fillIndividualRegistration()
        MyPaymentShopType.JURISTIC -> juristicState.fillJuristicRegistration()
        null -> {}
    }
}

/**
 * Configures the ViewModel with mock data for development/testing purposes.
 */
fun MyPaymentVerificationViewModel.setupShopForm() {
    val formState = requireFormForFlow(this.formDraftFlow)

    // Error entries are emptied before any mock values are written, so the form starts this run
    // with no recorded errors.
    formState.errorMap.clear()
    formState.validator.also { preCheckState ->
        preCheckState.shopNameValue = "${formState.shopType} Shop Name".fromString()
        preCheckState.reasonOtherValue = "5047"
    }
    // OTP errors are cleared and the input set before confirmOtpVerification runs, so confirmation
    // sees the new value.
    formState.otpErrors.clear()
    formState.otpInputValue = "0812345678".fromString()
    formState.confirmOtpVerification()

    // Runs last, after OTP confirmation, so the shop-type fill comes after the pre-check and OTP
    // steps.
    formState.fillShopForm()
}
