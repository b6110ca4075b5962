package app.print

/** The printed label's shop: the mapper gives it the shop's search id, which the label's store-front link reads. */
class PrintOrientation(thirdPartyId: String) {
    val shopId: String = thirdPartyId
}
