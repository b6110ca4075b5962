package app.tracking.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.tracking.AnalyticsTracker

/**
 * Null unless a provider supplies one; static, so a new value recomposes everything below the
 * provider.
 */
public val LocalAnalyticsTracker: ProvidableCompositionLocal<AnalyticsTracker?> =
    staticCompositionLocalOf { null }

public val LocalScreenName: ProvidableCompositionLocal<String?> =
    staticCompositionLocalOf { null }

/** The tracker local under the other names its readers and providers use. */
public val LocalTracker: ProvidableCompositionLocal<AnalyticsTracker?> get() = LocalAnalyticsTracker
public val LocalAppTracker: ProvidableCompositionLocal<AnalyticsTracker?> get() = LocalAnalyticsTracker
public val LocalShopTracker: ProvidableCompositionLocal<AnalyticsTracker?> get() = LocalAnalyticsTracker
public val trackerLocal: ProvidableCompositionLocal<AnalyticsTracker?> get() = LocalAnalyticsTracker
@JvmName("trackerLocalOf")
public fun getTrackerLocal(): ProvidableCompositionLocal<AnalyticsTracker?> = LocalAnalyticsTracker
/** getTrackerLocal() read as a property, as the coupon limitation screens do. */
public val getTrackerLocal: ProvidableCompositionLocal<AnalyticsTracker?> get() = LocalAnalyticsTracker
