package model

import displayable.TimeFetchable
import org.threeten.bp.Instant

/** The day's shipping methods ranked by how often they were used, and when that was fetched. */
data class DailyTopShippingMethods(val rankings: List<ShippingMethodRanking.Item>, override val timeFetched: Instant) : TimeFetchable

object ShippingMethodRanking {
    /** A shipping method: its name, image and usage rate. */
    data class Item(val name: String, val image: String, val usageRate: Double)
}

/** The report screens' titles, as the daily top shipping methods name theirs. */
enum class TopNavigationItem { DailyTopShippingMethods }
