package com.linecorp.oaplus.feature.shipment

/**
 * The route strings are navigation keys and must stay unique. Child screens reuse the
 * "shipment-list/" prefix.
 */
sealed class ShipmentRoute(val route: String) {
    data object List : ShipmentRoute("shipment-list")
    data object GenerateBarcode : ShipmentRoute("shipment-list/generate-barcode")
    data object ThermalPrinterPreview : ShipmentRoute("thermal-printer-preview")
    data object ListSearch : ShipmentRoute("shipment-list-search")
    data object ThaiPostApiNotice : ShipmentRoute("shipment-list/thai-post-api-notice")
}
