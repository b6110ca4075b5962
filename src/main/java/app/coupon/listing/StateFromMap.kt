/*
 * Rebuilds a FilterState from StateToMap's map, turning tag-name keys into FilterTag values and
 * time strings into LocalDateTime.
 */
package app.coupon.listing

import coupon.listing2.FilterTag
import org.threeten.bp.LocalDateTime

internal val StateFromMap: (Map<String, Any?>) -> TimeRangeFilter = {
    val filterNames = FilterTag.entries.map(FilterTag::name).toSet()
    val filters = it.filterKeys { it in filterNames }.keys.map(FilterTag::valueOf)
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
