package app.coupon.listing

import coupon.listing2.FilterTag2
import org.threeten.bp.LocalDateTime

internal val StateFromMap: (Map<String, Any?>) -> TimeRangeFilter = {
    val filterNames = FilterTag2.entries.map(FilterTag2::name).toSet()
    val filters = it.filterKeys { it in filterNames }.keys.map(FilterTag2::valueOf)
    // Times that cannot be parsed are restored as null
    FilterState(
        initialFilters = filters,
        initialTimeStarted = it["timeStarted"]?.let { t ->
            try { LocalDateTime.parse(t as String) } catch (e: Exception) { null }
        },
        initialTimeEnded = it["timeEnded"]?.let { t ->
            try { LocalDateTime.parse(t as String) } catch (e: Exception) { null }
        },
    )
}
