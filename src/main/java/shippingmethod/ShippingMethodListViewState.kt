package shippingmethod

/** The shipping settings list's view state (geolocation.picker's), under the name the listing imports. */
internal typealias ShippingMethodListViewState = geolocation.picker.ShippingListState
