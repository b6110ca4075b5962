/*
 * Describes the errors the shipping form can show. Each fixed data object pairs one code with one
 * field and leaves index null. Error carries any other code, an optional message, a field and a
 * weight-rate row, and CustomError is the factory that builds it. The derived properties only read
 * the three base values under other names, so a card reading errorType or code gets errorCode
 * either way.
 */
package shipping.error

sealed class ShippingError(
    open val errorCode: String? = null,
    open val fieldName: ErrorField? = null,
    open val index: Int? = null
) {
    /**
     * An error with no field, such as CustomError("x") alone, has lacksFieldName true. The list
     * helpers pick errors out by that.
     */
    val hasFieldName: Boolean
        get() = fieldName != null
    val lacksFieldName: Boolean
        get() = !hasFieldName

    /** The field and the code, under the names the form's cards read them by. */
    val errorField: ErrorField? get() = fieldName
    val code: String? get() = errorCode
    /**
     * Same value as code; both return errorCode unchanged.
     */
    val errorType: String? get() = errorCode


    /**
     * The three COD objects share the CodMobileNumber field and differ only in their code.
     */
    data object CodMobileNumberBlankError : ShippingError(
        errorCode = "shipping.thaipost.phonenumber.required",
        fieldName = ErrorField.CodMobileNumber
    )

    data object CodMobileNumberNotFoundError : ShippingError(
        errorCode = "shipping.thaipost.phonenumber.notverify",
        fieldName = ErrorField.CodMobileNumber
    )

    data object CodMobileNumberUnverifiedError : ShippingError(
        errorCode = "shipping.thaipost.phonenumber.notclickverify",
        fieldName = ErrorField.CodMobileNumber
    )

    data object ShipmentCompanyIdNullError : ShippingError(
        errorCode = "5201",
        fieldName = ErrorField.ShippingCompany
    )

    data object ShipmentNameBlankError : ShippingError(
        errorCode = "5171",
        fieldName = ErrorField.ShippingNameForCustomer
    )

    data object ShipmentPinnedLocationNullError : ShippingError(
        errorCode = "6996",
        fieldName = ErrorField.PickupLocation
    )

    data object ShipmentPriceBlankError : ShippingError(
        errorCode = "5161",
        fieldName = ErrorField.ShippingRateTypeShippingFee
    )

    data object ShipmentPhoneNumberBlankError : ShippingError(
        errorCode = "5034",
        fieldName = ErrorField.DeliveryInfoMobileNumber
    )

    data object ShipmentSellerNameBlankError : ShippingError(
        errorCode = "5924",
        fieldName = ErrorField.DeliveryInfoName
    )

    data object ShipmentWeightRateEmptyError : ShippingError(
        errorCode = "5912",
        fieldName = ErrorField.CustomWeightRange
    )

    /**
     * Only this type carries errorMessage, and the only path in this file that sets index is
     * through it. It passes its values to the base constructor too, so the base properties and the
     * overrides agree. Being a data class, two Errors are equal when all four values match.
     */
    data class Error(
        override val errorCode: String? = null,
        override val fieldName: ErrorField? = null,
        override val index: Int? = null,
        val errorMessage: String? = null
    ) : ShippingError(
        errorCode = errorCode,
        fieldName = fieldName,
        index = index
    )

    /**
     * CustomError("c", field = ErrorField.WeightRateItemMaxWeight, indexOfWeightRate = 2) gives
     * Error(errorCode = "c", fieldName = WeightRateItemMaxWeight, index = 2, errorMessage = null).
     */
    companion object {
        /** A backend error as the repository reports it: its code, a message for the whole form, or a field and a weight-rate row. */
        fun CustomError(
            code: String?,
            globalErrorMessage: String? = null,
            field: ErrorField? = null,
            indexOfWeightRate: Int? = null,
        ): ShippingError = Error(errorCode = code, fieldName = field, index = indexOfWeightRate, errorMessage = globalErrorMessage)
    }
}
