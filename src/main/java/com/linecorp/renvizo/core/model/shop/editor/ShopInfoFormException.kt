/*
 * Holds validation errors grouped by shop info field; the message counts failing fields, not
 * individual errors.
 */
package com.linecorp.renvizo.core.model.shop.editor

import app.shopinfo.ShopInfoField
import error.Error

class ShopInfoFormException(
    val causes: Map<ShopInfoField, List<Error>>,
) : Exception("Failed to update shop info due to ${causes.size} errors.")
