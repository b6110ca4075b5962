/*
 * Holds the two MyPayment policy start times, which are read from Firebase Remote Config and
 * parsed on first access. It also holds the rule for whether a shop may go on in a given
 * PolicyPeriod. A value that fails to parse falls back to a fixed built-in time.
 */
package mypayment2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import org.threeten.bp.ZonedDateTime

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder

/**
 * Computed once by lazy, so a Remote Config value activated after the first read is never seen.
 */
internal val announcementStartAt: ZonedDateTime by lazy {
    val announcementStartAt = FirebaseRemoteConfig.getInstance().getString("mypayment_enforcement_start_announcement_at")

    // Needs an offset such as +0700 after the ISO local date-time. Without one, no zone can be
    // derived, the parse throws, and the fallback is used instead.
    val dateFormat = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        .optionalStart()
        .appendOffset("+HHMM", "+0000")
        .optionalEnd()
        .toFormatter()

    try {
        ZonedDateTime.parse(announcementStartAt, dateFormat)
    } catch (exception: Exception) {
        ZonedDateTime.parse("2023-09-04T00:00:00.000+0700", dateFormat)
    }
}

internal val enforcementStartAt: ZonedDateTime by lazy {
    val enforcementStartAt = FirebaseRemoteConfig.getInstance().getString("mypayment_enforcement_start_at")

    val dateFormat = DateTimeFormatterBuilder()
        .parseCaseInsensitive()
        .append(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
        .optionalStart()
        .appendOffset("+HHMM", "+0000")
        .optionalEnd()
        .toFormatter()

    try {
        ZonedDateTime.parse(enforcementStartAt, dateFormat)
    } catch (exception: Exception) {
        ZonedDateTime.parse("2023-10-04T00:00:00.000+0700", dateFormat)
    }
}

internal fun PolicyPeriod.isAllowedInPeriod(registrationStatus: ShopRegistrationStatus?): Boolean {
    return when (this) {
        PolicyPeriod.BeforeAnnouncement,
        PolicyPeriod.PreliminaryAnnouncement,
        PolicyPeriod.Announcement -> true

        // During enforcement only an active registration is allowed.
        PolicyPeriod.Enforcement -> {
            // A null status or a null isActive counts as not allowed.
            registrationStatus?.isActive == true
        }
    }
}
