package com.linecorp.renvizo.core.network.model.mypayment.form.draft

import android.webkit.MimeTypeMap
import form.Address
import form.ShopInfo
import form.Website
import form.isComplete
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo

/**
 * villageNo is stored as moo and village as mooBan, and every other field keeps its name.
 */
internal fun Address.toAddressDraft(): AddressFormDraft {
    return AddressFormDraft(
        buildingName = buildingName,
        district = district,
        floor = floor,
        houseNo = houseNo,
        moo = villageNo,
        mooBan = village,
        postalCode = postalCode,
        province = province,
        road = road,
        room = room,
        soi = soi,
        subDistrict = subDistrict
    )
}

// A missing or incomplete document maps to the empty draft.
internal fun Document?.toDocumentDraft(): DocumentFormDraft {
    return if (isComplete()) {
        // contentType gets the file extension parsed from fileName, not a MIME type. For example,
        // "scan.jpg" gives "jpg", and a name the parser cannot read gives an empty string.
        DocumentFormDraft(
            id = documentId,
            fileName = fileName,
            contentType = MimeTypeMap.getFileExtensionFromUrl(fileName),
            url = url
        )
    } else {
        DocumentFormDraft.empty()
    }
}

internal fun PayoutInfo.toPayoutInfoDraft(): PayoutInfoFormDraft {
    // bookBankDocument always yields a draft, which is empty when the document is incomplete. A
    // null nameChangeDocument stays null because of the safe call, so the draft can tell an absent
    // document from an incomplete one.
    return PayoutInfoFormDraft(
        accountName = accountName,
        accountNo = accountNo,
        bankId = bankId,
        bookBankDocument = bookBankDocument.toDocumentDraft(),
        nameChangeDocument = nameChangeDocument?.toDocumentDraft(),
        settlementOption = settlementOption
    )
}

internal fun ShopInfo.toShopInfoDraft(): ShopInfoFormDraft {
    // A null customCategoryName becomes an empty mccOtherName.
    return ShopInfoFormDraft(
        mccCode = categoryCode,
        mccOtherName = customCategoryName.orEmpty(),
        shopCode = code,
        shopName = name,
        website = website.toWebsiteDraft()
    )
}

internal fun Website.toWebsiteDraft(): WebsiteFormDraft {
    return WebsiteFormDraft(id = id, url = url)
}
