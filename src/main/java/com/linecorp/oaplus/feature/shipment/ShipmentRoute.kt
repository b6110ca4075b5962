/*
 * Lists the shipment screens' navigation destinations as a closed set of objects, each carrying
 * its route string. Barcode and Thai Post notice routes nest under shipment-list.
 */
package com.linecorp.oaplus.feature.shipment

sealed class ShipmentRoute(val route: String) {
    data object ListRoute : ShipmentRoute("shipment-list")
    data object GenerateBarcodeRoute : ShipmentRoute("shipment-list/generate-barcode")
    data object PrintPreviewRoute : ShipmentRoute("thermal-printer-preview")
    data object ListSearchRoute : ShipmentRoute("shipment-list-search")
    data object ThaiPostApiNoticeRoute : ShipmentRoute("shipment-list/thai-post-api-notice")
}
