package order.model

import com.linecorp.renvizo.core.model.data.error.ErrorCode
import error.Error

internal fun Map<ApiField, List<Error>>.collectFieldErrors(): List<Error> {
    // 自由入力に関してはグループ化し、すべてのエラーを表示する。（購入者・販売者共通）
    if (isEmpty()) return listOf(ErrorCode.Unknown)

    // An empty map yields ErrorCode.Unknown, but a map holding only Unknown keys yields an empty
    // list.
    return (this[ApiField.BuyerPhoneNumber] ?: emptyList()) +
        (this[ApiField.BuyerPostalCode] ?: emptyList()) +
        (this[ApiField.SellerPhoneNumber] ?: emptyList()) +
        (this[ApiField.SellerPostalCode] ?: emptyList())
}

/** The field errors of one order, as the barcode failure's list shows them. */
fun Map<ApiField, List<Error>>.flattenErrors(): List<Error> = collectFieldErrors()
