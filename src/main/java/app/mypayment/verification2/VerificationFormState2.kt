/*
 * Holds the editable state of a verification form that can describe an individual or a juristic
 * shop, and sends each query and action to one of two lazily built sub-states chosen by the
 * current shopType. shopType starts from the initial form but can be changed later, which switches
 * every dispatch below. validate first fills errorMap and errors from the shop info and mobile
 * number checks, then asks the selected sub-state to build its own result. isModified compares
 * both the shop type and a rebuilt form with the initial one, and Compose snapshot state backs
 * shopType, inputValue and the error list so observers recompose on change.
 */
package app.mypayment.verification2

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mypayment.form.ChangeRequestFormState
import app.mypayment.form.MyPaymentFormState
import app.mypayment.form.emptyErrorMap
import app.mypayment.form.getMobileNumberErrors
import app.mypayment.form.toMyPaymentForm
import app.mypayment.form.toShopInfo
import app.mypayment.toShopType
import app.ui.state.ErrorMap
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.mypayment.MyPaymentShopType
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.mypayment.form.SectionUpdate
import mypayment2.RegisterStatus
import textinput.ListingScreenState

/**
 * The default params follow the initial form's type: an individual form gives a new
 * IndividualTarget and a MyPaymentVerificationCynoRex gives JuristicTarget, though a caller may
 * pass its own target.
 */
class VerificationFormState2(
    private val initial: SectionUpdate,
    val status: RegisterStatus,
    val messageToUser: String? = null,
    private val params: SectionUpdate.SectionTarget = when (initial) {
        is MyPaymentVerificationIndividualForm -> SectionUpdate.SectionTarget.IndividualTarget()
        is MyPaymentVerificationCynoRex -> SectionUpdate.SectionTarget.JuristicTarget
    }
) {
    var shopType: MyPaymentShopType
        get() = shopTypeInternal.value
        set(value) { shopTypeInternal.value = value }
    // Seeded from the initial form, so assigning a different type later makes isModified return
    // true on that check alone.
    private val shopTypeInternal = mutableStateOf(initial.toShopType)

    // Built on first access only; when the initial form is not an individual one it starts from
    // the default individual form, and intendedSectionToUpdate is passed only when params is an
    // IndividualTarget, otherwise null.
    val individualState: VerificationFormState by lazy {
        VerificationFormState(
            initialForm = initial as? MyPaymentVerificationIndividualForm
                ?: MyPaymentVerificationIndividualForm.default,
            status = status,
            intendedSectionToUpdate = (params as? SectionUpdate.SectionTarget.IndividualTarget)?.intendedSectionToUpdate
        )
    }

    // Built lazily like individualState, falling back to the default juristic form when the
    // initial form is individual.
    val juristicState: JuristicVerificationState by lazy {
        JuristicVerificationState(
            initial = (initial as? MyPaymentVerificationCynoRex)
                ?: MyPaymentVerificationCynoRex.default,
            status = status
        )
    }

    val validator = ChangeRequestFormState(initial.sectionTarget)

    val errorMap: ErrorMap
        get() = errorMapInternal
    // errorMap returns this same object, so a caller that reads or clears it sees exactly what
    // validate stored.
    private val errorMapInternal: ErrorMap = emptyErrorMap()

    val errors: SnapshotStateList<ErrorCode> = mutableStateListOf()

    var inputValue: ListingScreenState
        get() = inputValueInternal.value
        set(value) {
            inputValueInternal.value = value
        }
    private val inputValueInternal = mutableStateOf(ListingScreenState(initial.sectionName))

    // Only the sub-state selected by shopType is reset, so the other one is left as it is.
    fun submit() {
        when (shopType) {
            MyPaymentShopType.INDIVIDUAL -> individualState.reset()
            MyPaymentShopType.JURISTIC -> juristicState.reset()
            MyPaymentShopType.UNKNOWN -> {} // Nothing to do
        }
    }

    /** Clears the form-level errors: the shop info's and the phone number's. */
    fun clearFormErrorState() {
        errorMap.clear()
        errors.clear()
    }

    // Like submit, this clears only the selected sub-state's fields.
    fun resetForm() {
        when (shopType) {
            MyPaymentShopType.INDIVIDUAL -> individualState.draftFields.clear()
            MyPaymentShopType.JURISTIC -> juristicState.formData.clear()
            MyPaymentShopType.UNKNOWN -> {} // Nothing to do
        }
    }

    val formContent: DocumentSlotList
        get() = when (shopType) {
            MyPaymentShopType.INDIVIDUAL -> individualState.documentSlots
            MyPaymentShopType.JURISTIC -> juristicState.getUnsupportedOwner()
            MyPaymentShopType.UNKNOWN -> TODO()
        }

    fun isSubmittable(): Boolean = when (shopType) {
        MyPaymentShopType.INDIVIDUAL -> individualState.isModified
        MyPaymentShopType.JURISTIC -> juristicState.hasChanges()
        MyPaymentShopType.UNKNOWN -> false
    }

    fun isFormValid(): Boolean = when (shopType) {
        MyPaymentShopType.INDIVIDUAL -> individualState.hasUploadInProgress
        MyPaymentShopType.JURISTIC -> juristicState.isUploadInProgress()
        MyPaymentShopType.UNKNOWN -> false
    }

    val statusInfo: DocumentEntryList
        get() = when (shopType) {
            MyPaymentShopType.INDIVIDUAL -> individualState.businessDocuments
            MyPaymentShopType.JURISTIC -> juristicState.getUnsupportedSlot()
            MyPaymentShopType.UNKNOWN -> TODO()
        }

    fun isModified(): Boolean {
        // There's a change in ShopType
        if (initial.toShopType != shopType) return true
        // With the shop type unchanged, the form counts as modified when the form rebuilt from
        // current state is not equal to the initial one.
        return initial != toMyPaymentForm()
    }

    val details: MyPaymentForm
        get() = when (shopType) {
            MyPaymentShopType.INDIVIDUAL -> individualState.updateResult
            MyPaymentShopType.JURISTIC -> juristicState.serverForm
            MyPaymentShopType.UNKNOWN -> TODO()
        }

    val formData: MyPaymentFormState?
        get() = when (shopType) {
            MyPaymentShopType.INDIVIDUAL -> individualState.otherSlots
            MyPaymentShopType.JURISTIC -> juristicState.bankDetails
            // Unlike the other getters, this throws IllegalStateException for UNKNOWN instead of
            // returning a value.
            MyPaymentShopType.UNKNOWN -> throw IllegalStateException("Invalid form type")
        }

    fun validate(): Boolean {
        // Generate a Map of errors (if any) and store it in errorMap
        errorMap.clear()
        errorMap.putAll(validator.toShopInfo().errors)

        errors.clear()
        errors.addAll(getMobileNumberErrors())

        val hasNoErrors = errorMap.isEmpty() && errors.isEmpty()
        // finally form validation depending on the shop type
        val isShopFormValid = when (shopType) {
            // The shop-specific check runs even when the shared checks already found errors,
            // because both results are computed before the final and; for example, an empty
            // errorMap with one mobile number error and buildUpdate returning true still yields
            // false.
            MyPaymentShopType.INDIVIDUAL -> individualState.buildUpdate()
            MyPaymentShopType.JURISTIC -> juristicState.buildSubmission()
            MyPaymentShopType.UNKNOWN -> false
        }
        return hasNoErrors && isShopFormValid
    }

    companion object {
        private val defaultState: VerificationFormState2 by lazy {
            VerificationFormState2(
                initial = MyPaymentVerificationIndividualForm.default,
                status = RegisterStatus.UNVERIFIED
            )
        }
    }
}
