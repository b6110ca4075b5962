package app.coupon.listing

import coupon.listing2.FilterTag2
import mf0.LocalDateTimeStatics as f_2

internal val StateFromMap: (Map<String, Any?>) -> TimeRangeFilter = {
    val filterNames = FilterTag2.entries.map(FilterTag2::name).toSet()
    val filters = it.filterKeys { it in filterNames }.keys.map(FilterTag2::valueOf)
    // Times that cannot be parsed are restored as null
    FilterState(
        initialFilters = filters,
        initialTimeStarted = it["timeStarted"]?.let { t ->
            try { f_2.X(t as String) } catch (e: Exception) { null }
        },
        initialTimeEnded = it["timeEnded"]?.let { t ->
            try { f_2.X(t as String) } catch (e: Exception) { null }
        },
    )
}
