package shipping

/** The shipping method listing's filter tags under the name that the pickers' listing state gives them. */
typealias ShippingMethodType = FilterTag

/** The same tags under the names that the shipping method picker's filter screen and its selection toggle give them. */
typealias ShippingMethodFilter = FilterTag
typealias ShippingMethod2 = FilterTag

/** The same tags under the name that the shipping method filter screen gives the picked ones. */
typealias ShippingMethod = FilterTag
