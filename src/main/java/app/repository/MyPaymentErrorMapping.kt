/*
 * Turns MyPayment network results and field-keyed error bodies into domain results and typed
 * validation exceptions. Submission results go through mapSubmissionResult. For map-shaped bodies
 * it picks the individual or juristic field mapping by form subtype, and it interprets string
 * codes only on HTTP 400 or 409. Every mapper resolves raw codes with ErrorCode.find, falls back
 * to ErrorCode.Unknown, and drops keys that the field enum does not recognize. The private
 * functions reach callers through internal extension wrappers at the end of the file, next to a
 * preference DataStore bound to Context.
 */
package app.repository

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore
import app.form2.ProductField
import app.network.result.NetworkResult
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.data.error.CodedApiErrorFactory
import com.linecorp.renvizo.core.model.data.error.ErrorCode
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormSubmissionException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentFormUnderMaintenanceException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentIndividualFieldValidationException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentJuristicFieldValidationException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentOtpFieldValidationException
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationIndividualForm
import com.linecorp.renvizo.core.model.mypayment.form.MyPaymentVerificationCynoRex
import com.linecorp.renvizo.core.model.onboarding.form.ProductPreviewFieldValidationException
import com.linecorp.renvizo.core.network.model.ErrorResponse
import com.linecorp.renvizo.core.network.model.mypayment.MyPaymentShopRegistrationStatusResponse
import error.ParameterizedError
import errorarguments.ErrorArgumentsFactory
import form.AddressField
import form.ContactPersonField
import form.CorporateField
import form.GeneralInfoField
import form.OtpField
import form.PayoutField
import form.PersonnelField
import form.ShopInfoField
import logging.Logger
import maintenance.MaintenanceStatusFactory
import mypayment2.ShopRegistrationStatus
import toggle.unleash.FeatureToggleSource

/**
 * Sorts each error key into one of six buckets by its segment before the first dot. The whole key,
 * not only the part after the dot, is handed to the matching fromKey. Keys with any other prefix,
 * or keys the field enum returns null for, are dropped without notice.
 */
private fun toIndividualValidationException(
    response: ErrorResponse.MapResponse,
): MyPaymentIndividualFieldValidationException {
    val shopInfoErrors = mutableMapOf<ShopInfoField, List<ErrorCode>>()
    val generalInfoErrors = mutableMapOf<GeneralInfoField, List<ErrorCode>>()
    val shopAddressErrors = mutableMapOf<AddressField, List<ErrorCode>>()
    val registeredAddressErrors = mutableMapOf<AddressField, List<ErrorCode>>()
    val submitFormPhoneNumberErrors = mutableListOf<ErrorCode>()
    val payoutErrors = mutableMapOf<PayoutField, List<ErrorCode>>()

    // Entries are visited in the response map's iteration order. Field buckets are assigned with
    // =, so when two keys resolve to the same field, the codes of the later key remain.
    response.errorCodes.forEach { (key, value) ->
        val topLevelKey = key.split(".").firstOrNull() ?: key
        when (topLevelKey) {
            "generalInfo", "laserCode" -> {
                GeneralInfoField.fromKey(key)?.let {
                    // Each raw code maps to exactly one ErrorCode, so the list keeps its length
                    // and order. An unrecognized code becomes ErrorCode.Unknown rather than being
                    // dropped.
                    generalInfoErrors[it] = value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
                }
            }

            "shopInfo" -> {
                ShopInfoField.fromKey(key)?.let {
                    shopInfoErrors[it] = value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
                }
            }

            "shopAddress" -> {
                AddressField.fromKey(key)?.let {
                    shopAddressErrors[it] = value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
                }
            }

            "address" -> {
                AddressField.fromKey(key)?.let {
                    registeredAddressErrors[it] = value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
                }
            }

            "submitFormPhoneNo" -> {
                // Unlike the field buckets, this list appends, so codes from several
                // submitFormPhoneNo keys all survive in visiting order.
                submitFormPhoneNumberErrors += value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
            }

            "payoutInfo" -> {
                // return@forEach skips only this entry when PayoutField does not recognize the
                // key, which gives the same result as the let-based branches.
                payoutErrors[PayoutField.fromKey(key) ?: return@forEach] =
                    value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
            }
        }
    }

    // Buckets with no matching keys are passed as empty maps or an empty list.
    return MyPaymentIndividualFieldValidationException(
        shopInfoErrors = shopInfoErrors,
        generalInfoErrors = generalInfoErrors,
        addressErrors = registeredAddressErrors,
        shopAddressErrors = shopAddressErrors,
        phoneNumberErrors = submitFormPhoneNumberErrors,
        payoutInfoErrors = payoutErrors,
    )
}

/**
 * Matches a bracketed decimal index such as [3] and captures the digits in group 1. It is used
 * both to detect indexed keys and to strip every index from them.
 */
private val indexRegex = "\\[(\\d+)]".toRegex()

/**
 * Uses the same bucketing as the individual mapper, but for the juristic form, plus an indexed
 * branch that groups personnel errors by position.
 */
private fun toJuristicValidationException(
    response: ErrorResponse.MapResponse,
): MyPaymentJuristicFieldValidationException {
    val shopInfoErrors = mutableMapOf<ShopInfoField, List<ErrorCode>>()
    val contactPersonInfoErrors = mutableMapOf<ContactPersonField, List<ErrorCode>>()
    val personnelErrors = mutableMapOf<Int, Map<PersonnelField, List<ErrorCode>>>()
    val corporateShopErrors = mutableMapOf<CorporateField, List<ErrorCode>>()
    val corporateAddressErrors = mutableMapOf<AddressField, List<ErrorCode>>()
    val taxInvoiceAddressErrors = mutableMapOf<AddressField, List<ErrorCode>>()
    val submitFormPhoneNumberErrors = mutableListOf<ErrorCode>()
    val payoutErrors = mutableMapOf<PayoutField, List<ErrorCode>>()

    response.errorCodes.forEach { (key, value) ->
        val topLevelKey = key.split(".").firstOrNull() ?: key
        // Branches are tried in order, so the indexed check comes first. A top-level segment with
        // a bracket never reaches the named branches, and only the "personnel" base name is kept
        // from it.
        when {
            // Indexed keys such as "personnel[0]" are grouped by their index
            topLevelKey.contains(indexRegex) -> {
                val match = indexRegex.find(key)
                if (match != null) {
                    // The first match always lies in the top-level segment. For
                    // "personnel[2].docs[5]" the index is 2 and fieldName becomes
                    // "personnel.docs".
                    val index = match.groupValues[1].toInt()
                    // All bracketed indexes are removed from the whole key. "personnel[0].name"
                    // becomes "personnel.name" and is grouped by the part before the first dot.
                    val fieldName = key.replace(indexRegex, "")
                    when (fieldName.split(".").first()) {
                        "personnel" -> {
                            PersonnelField.fromKey(fieldName)?.let {
                                // Fields accumulate per index; a later key with the same index
                                // and field, e.g. "personnel[01]" after "personnel[1]", replaces
                                // that field's codes.
                                personnelErrors[index] = personnelErrors[index].orEmpty() +
                                    (it to value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown })
                            }
                        }
                    }
                }
            }

            topLevelKey == "corporateAddress" -> {
                AddressField.fromKey(key)?.let {
                    corporateAddressErrors[it] = value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
                }
            }

            topLevelKey == "taxInvoiceAddress" -> {
                AddressField.fromKey(key)?.let {
                    taxInvoiceAddressErrors[it] = value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
                }
            }

            topLevelKey == "contactPersonInfo" -> {
                ContactPersonField.fromKey(key)?.let {
                    contactPersonInfoErrors[it] = value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
                }
            }

            topLevelKey == "corporateInfo" -> {
                CorporateField.fromKey(key)?.let {
                    corporateShopErrors[it] = value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
                }
            }

            topLevelKey == "shopInfo" -> {
                ShopInfoField.fromKey(key)?.let {
                    shopInfoErrors[it] = value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
                }
            }

            // Appends, like the individual mapper, so every submitFormPhoneNo key contributes its
            // codes.
            topLevelKey == "submitFormPhoneNo" -> {
                submitFormPhoneNumberErrors += value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
            }

            topLevelKey == "payoutInfo" -> {
                PayoutField.fromKey(key)?.let {
                    payoutErrors[it] = value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
                }
            }
        }
    }

    // personnelErrors stays keyed by the parsed index, so gaps such as indexes 0 and 3 with
    // nothing in between are kept exactly as sent.
    return MyPaymentJuristicFieldValidationException(
        shopInfoErrors = shopInfoErrors,
        contactPersonInfoErrors = contactPersonInfoErrors,
        personnelErrors = personnelErrors,
        corporateInfoErrors = corporateShopErrors,
        corporateAddressErrors = corporateAddressErrors,
        taxInvoiceAddressErrors = taxInvoiceAddressErrors,
        phoneNumberErrors = submitFormPhoneNumberErrors,
        payoutInfoErrors = payoutErrors
    )
}

/**
 * Produces one of three outcomes. API errors are decoded from their body, other failures are
 * logged and passed through, and a success is converted to the domain status.
 */
private fun mapSubmissionResult(
    networkResult: NetworkResult<MyPaymentShopRegistrationStatusResponse, ErrorResponse>,
    featureToggleDataSource: FeatureToggleSource,
    form: MyPaymentVerificationForm
): Result<ShopRegistrationStatus> {
    return when (networkResult) {
        is NetworkResult.Error.ApiError -> {
            when (val errorBody = networkResult.errorBody) {
                is ErrorResponse.MapResponse -> {
                    // This when is an expression and so must be exhaustive. A new
                    // MyPaymentVerificationForm subtype needs its own branch here.
                    val exception = when (form) {
                        is MyPaymentVerificationIndividualForm ->
                            toIndividualValidationException(errorBody)

                        is MyPaymentVerificationCynoRex ->
                            toJuristicValidationException(errorBody)

                    }
                    Result.Error(exception)
                }

                is ErrorResponse.StringResponse -> {
                    // String codes are decoded only for 400 and 409. Any other status returns the
                    // network throwable unchanged.
                    if (networkResult.httpCode == 400 ||
                        networkResult.httpCode == 409
                    ) {
                        // A code that ErrorCode does not know is still reported through
                        // CodedApiErrorFactory with the raw string, and this return exits the
                        // whole function.
                        val errorCode = ErrorCode.find(errorBody.errorCode)
                            ?: return Result.Error(CodedApiErrorFactory.create(errorBody.errorCode))

                        when (errorCode) {
                            ErrorCode.PaymentSystemUnderMaintenance -> {
                                // The maintenance status is built from feature toggles while the
                                // mapping runs, so it reflects the toggle values at that moment.
                                val status = MaintenanceStatusFactory.create(
                                    featureToggleDataSource = featureToggleDataSource
                                )
                                Result.Error(MyPaymentFormUnderMaintenanceException(status))
                            }

                            else -> {
                                // from returns null for known codes that have no submission
                                // exception. Those codes are logged and fall back to the network
                                // throwable.
                                val exception = MyPaymentFormSubmissionException.from(errorCode)
                                if (exception == null) {
                                    Logger.d("⚠️ Unknown MyPayment Submission API error code: ${errorBody.errorCode}")
                                    Result.Error(networkResult.throwable)
                                } else {
                                    Result.Error(exception)
                                }
                            }
                        }

                    } else {
                        Result.Error(networkResult.throwable)
                    }
                }

                // An ApiError without a parsed body also falls back to the throwable.
                null -> Result.Error(networkResult.throwable)
            }

        }

        is NetworkResult.Error -> {
            Logger.f(networkResult.throwable, "❌ There is an error when create/resubmit MyPayment form.")
            Result.Error(networkResult.throwable)
        }

        is NetworkResult.Success -> {
            val data = networkResult.data.data
            Result.Success(data.toDomainModel())
        }
    }
}

/**
 * preferencesDataStore is a property delegate declared once at top level, so the process holds a
 * single store for this file name. myPaymentDataStore exposes it.
 */
private val Context.dataStore by preferencesDataStore(
    name = "mypayment_preference_datastore"
)

/**
 * Each key goes through OtpField.fromKey. Unknown keys are dropped, and if two keys give the same
 * field, toMap keeps the last one.
 */
private fun toOtpFieldValidationException(
    response: ErrorResponse.MapResponse,
): MyPaymentOtpFieldValidationException {
    return MyPaymentOtpFieldValidationException(
        errors = response.errorCodes.mapNotNull { (key, value) ->
            OtpField.fromKey(key)?.let { otpField ->
                otpField to value.map { code -> ErrorCode.find(code) ?: ErrorCode.Unknown }
            }
        }.toMap()
    )
}

/**
 * Works like the OTP mapper, except that one error code can carry arguments taken from
 * errorArguments under the same key.
 */
private fun toProductPreviewValidationException(
    response: ErrorResponse.MapResponse,
): ProductPreviewFieldValidationException {
    return ProductPreviewFieldValidationException(
        errors = response.errorCodes.mapNotNull { (key, value) ->
            ProductField.fromKey(key)?.let { productField ->
                productField to value.map { errorCode ->
                    val resolvedErrorCode = ErrorCode.find(errorCode) ?: ErrorCode.Unknown
                    // Only this code is parameterized. For arguments a and b under the key, the
                    // joined string is "a", "b" with each value quoted and separated by a comma
                    // and a space.
                    if (resolvedErrorCode == ErrorCode.CODE_6071) {
                        val errorArguments = response.errorArguments[key]
                            ?.joinToString(separator = ", ", transform = { "\"$it\"" })
                        // return@map leaves only this code's lambda, yielding the bare code when
                        // the key has no arguments. A null result from create does the same
                        // through the elvis below.
                        val parsedArguments = ErrorArgumentsFactory.create(
                            errorArguments ?: return@map resolvedErrorCode
                        )
                        parsedArguments?.let { ParameterizedError(resolvedErrorCode, it) }
                            ?: resolvedErrorCode
                    } else {
                        resolvedErrorCode
                    }
                }
            }
        }.toMap(),
    )
}

/** The mappings above in the call forms that the MyPayment repository uses, and its preference store. */
@JvmName("mapSubmissionResultOf")
internal fun NetworkResult<MyPaymentShopRegistrationStatusResponse, ErrorResponse>.mapSubmissionResult(
    featureToggleDataSource: FeatureToggleSource, form: MyPaymentVerificationForm,
) = mapSubmissionResult(this, featureToggleDataSource, form)

/**
 * The private function and this extension would both compile to a static method taking one
 * MapResponse, so distinct JVM names avoid the signature clash.
 */
@JvmName("otpFieldValidationExceptionOf")
internal fun ErrorResponse.MapResponse.toOtpFieldValidationException() = toOtpFieldValidationException(this)

/**
 * Uses the same JVM-name separation as above, here for the product preview mapper.
 */
@JvmName("productPreviewValidationExceptionOf")
internal fun ErrorResponse.MapResponse.toProductPreviewValidationException() = toProductPreviewValidationException(this)

/**
 * Exposes the file-private store under an internal name.
 */
internal val Context.myPaymentDataStore get() = dataStore
