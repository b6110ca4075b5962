/*
 * Exception that groups barcode generation errors by API field; its message counts the map's
 * fields.
 */
package com.linecorp.renvizo.core.model.shipping.thaipost

import error.Error
import order.model.ApiField

class GenerateBarcodeException(val causes: Map<ApiField, List<Error>>) :
    Exception("Failed to generate barcode due to ${causes.size} errors.")
