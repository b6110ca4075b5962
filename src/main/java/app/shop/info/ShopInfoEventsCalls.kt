package app.shop.info

import app.shopinfo.ShopInfoField

/** The editor's field events, under the name its decompiled handlers call them by. */
object ShopInfoEvents {
    fun createFieldEvent(field: ShopInfoField) = app.shop.info.createFieldEvent(field)

    /** A tap on a field: its field event. */
    fun fieldClick(field: ShopInfoField) = createFieldEvent(field)
}
