package com.linecorp.oaplus.core.network.model.mypayment.form.draft

import android.webkit.MimeTypeMap
import form.Address
import form.ShopInfo
import form.Website
import com.linecorp.oaplus.core.model.mypayment.form.paymentform.isComplete
import com.linecorp.oaplus.core.model.mypayment.form.shared.Document
import com.linecorp.oaplus.core.model.mypayment.form.shared.PayoutInfo

internal fun Address.toAddressDraft(): AddressFormDraft {
    return AddressFormDraft(
        buildingName = buildingName,
        district = district,
        floor = floor,
        houseNo = houseNo,
        villageNo = villageNo,
        village = village,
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
        // The extension is taken from the file name, so "scan.pdf" gives "pdf". A name that
        // MimeTypeMap cannot parse gives an empty extension.
        DocumentFormDraft(
            documentId = documentId,
            fileName = fileName,
            fileExtension = MimeTypeMap.getFileExtensionFromUrl(fileName),
            fileUrl = url
        )
    } else {
        DocumentFormDraft.empty()
    }
}

internal fun PayoutInfo.toPayoutInfoDraft(): PayoutInfoFormDraft {
    // A null name change document stays null. A book bank document that is missing or incomplete
    // still becomes an empty draft.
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
    // A null custom category name becomes an empty string in the draft.
    return ShopInfoFormDraft(
        categoryCode = categoryCode,
        customCategoryName = customCategoryName.orEmpty(),
        code = code,
        name = name,
        website = website.toWebsiteDraft()
    )
}

internal fun Website.toWebsiteDraft(): WebsiteFormDraft {
    return WebsiteFormDraft(id = id, url = url)
}
