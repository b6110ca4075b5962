package com.linecorp.renvizo.core.model.shop.editor

import app.shopinfo.ShopInfoField
import com.linecorp.renvizo.core.model.data.error.ErrorCode

/** The exception made from each field's error codes, as the shop repository names them. */
fun ShopInfoFormException(errorCodes: Map<ShopInfoField, List<ErrorCode>>) = ShopInfoFormException(causes = errorCodes)
