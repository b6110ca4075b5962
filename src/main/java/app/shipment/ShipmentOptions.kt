package app.shipment

import androidx.annotation.StringRes
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.common.SortingOrder
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentSortBy
import com.linecorp.renvizo.core.model.data.order.shipment.ShipmentStatus

/** The shipment list's sort options: the field and the order sent to the backend, and the option's label. */
enum class ShipmentSortOption(val sortBy: ShipmentSortBy, val sortingOrder: SortingOrder, @StringRes val titleRes: Int) {
    LastUpdateDesc(ShipmentSortBy.LastUpdate, SortingOrder.Descending, R.string.shipment_sort_last_update_desc),
    LastUpdateAsc(ShipmentSortBy.LastUpdate, SortingOrder.Ascending, R.string.shipment_sort_last_update_asc),
    OrderNoDesc(ShipmentSortBy.OrderNo, SortingOrder.Descending, R.string.shipment_sort_order_no_desc),
    OrderNoAsc(ShipmentSortBy.OrderNo, SortingOrder.Ascending, R.string.shipment_sort_order_no_asc),
}

/** The shipment list's filters: a shipment status, or the shipments whose parcel label is not printed yet. */
enum class ShipmentFilterOption(val shipmentStatus: ShipmentStatus?, @StringRes val label: Int) {
    PendingPrint(null, R.string.shipment_filter_pending_print),
    ReadyToShip(ShipmentStatus.ReadyToShip, R.string.shipment_filter_ready_to_ship),
    OnDelivery(ShipmentStatus.OnDelivery, R.string.shipment_filter_on_delivery),
    Shipped(ShipmentStatus.Shipped, R.string.shipment_filter_shipped),
}
