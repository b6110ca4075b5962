package app.repository

/** The shipment table's listing (Room's paging source) under the name that the shipment repository reads it by. */
fun account.data.ShipmentRepository.pagingSource(channelId: String) = getShipmentListings(channelId)
