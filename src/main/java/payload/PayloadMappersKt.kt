/*
 * Converts form models into network payload objects, one extension function per type. The payout
 * and shop mappers call the document and website mappers for their nested fields, so each whole
 * payload is built in a single call from its model.
 */
package payload

import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo
import com.linecorp.renvizo.core.network.model.mypayment.form.AddressPayload
import com.linecorp.renvizo.core.network.model.mypayment.form.DocumentPayload
import com.linecorp.renvizo.core.network.model.mypayment.form.PayoutInfoPayload
import com.linecorp.renvizo.core.network.model.mypayment.form.ShopInfoPayload
import com.linecorp.renvizo.core.network.model.mypayment.form.WebsitePayload
import form.Address
import form.ShopInfo
import form.Website
import form.isIncomplete

/**
 * Arguments are passed by position, so their order must match the parameter order of the
 * AddressPayload constructor.
 */
internal fun Address.toAddressPayload(): AddressPayload {
    return AddressPayload(
        this.buildingName,
        this.district,
        this.floor,
        this.houseNo,
        this.villageNo,
        this.village,
        this.postalCode,
        this.province,
        this.road,
        this.room,
        this.soi,
        this.subDistrict
    )
}

internal fun Document.toDocumentPayload(): DocumentPayload {
    return DocumentPayload(this.documentId)
}

internal fun PayoutInfo.toPayoutInfoPayload(): PayoutInfoPayload {
    return PayoutInfoPayload(
        this.accountName,
        this.accountNo,
        this.bankId,
        this.bookBankDocument.toDocumentPayload(),
        this.nameChangeDocument.toDocumentPayloadOrNull(),
        this.settlementOption,
    )
}

/**
 * Yields a payload only when the document is non-null and its isIncomplete flag is true; every
 * other case returns null.
 */
internal fun Document?.toDocumentPayloadOrNull(): DocumentPayload? {
    return this?.takeIf { it.isIncomplete }?.toDocumentPayload()
}

/**
 * A missing custom category name is sent as an empty string rather than null.
 */
internal fun ShopInfo.toShopInfoPayload(): ShopInfoPayload {
    return ShopInfoPayload(
        mccCode = categoryCode,
        mccOtherName = customCategoryName ?: "",
        shopCode = code,
        shopName = name,
        website = website.toWebsitePayload(),
    )
}

internal fun Website.toWebsitePayload(): WebsitePayload {
    return WebsitePayload(
        id = this.id,
        url = this.url,
    )
}
