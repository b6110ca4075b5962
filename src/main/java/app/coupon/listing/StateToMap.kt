package app.coupon.listing

import androidx.compose.runtime.saveable.SaverScope

internal val StateToMap: SaverScope.(TimeRangeFilter) -> Map<String, Any?> = {
    buildMap {
        // Selected filters are stored as keys without values
        this += it.errors.associate {
            it.name to null
        }
        // A null time is stored as a null value and restores as null.
        this["timeStarted"] = it.timeStarted?.toString()
        this["timeEnded"] = it.timeEnded?.toString()
    }
}
