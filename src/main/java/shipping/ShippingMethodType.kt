package shipping

/** The shipping method listing's filter tags under the name that the pickers' listing state gives them. */
typealias ShippingMethodType = FilterTag
