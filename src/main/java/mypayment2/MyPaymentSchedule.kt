package mypayment2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import mf0.s_2

import of0.b_2
import of0.c_2
import of0.*

/**
 * Read once, on first access, and kept after that. Any exception from the remote value falls back
 * to the fixed literal below.
 */
internal val announcementStartAt: s_2 by lazy {
    val announcementStartAt = FirebaseRemoteConfig.getInstance().getString("mypayment_enforcement_start_announcement_at")

    val dateFormat = c_2()
        .y()
        .a(b_2.ISO_LOCAL_DATE_TIME)
        .v()
        .h("+HHMM", "+0000")
        .u()
        .D()

    try {
        s_2.parse(announcementStartAt, dateFormat)
    } catch (exception: Exception) {
        // The fallback uses the same format, so it must keep that shape. If it throws, the
        // exception leaves the lazy block and the next access retries.
        s_2.parse("2023-09-04T00:00:00.000+0700", dateFormat)
    }
}

/**
 * Same rules as announcementStartAt, with its own remote key and fallback.
 */
internal val enforcementStartAt: s_2 by lazy {
    val enforcementStartAt = FirebaseRemoteConfig.getInstance().getString("mypayment_enforcement_start_at")

    val dateFormat = c_2()
        .y()
        .a(b_2.ISO_LOCAL_DATE_TIME)
        .v()
        .h("+HHMM", "+0000")
        .u()
        .D()

    try {
        s_2.parse(enforcementStartAt, dateFormat)
    } catch (exception: Exception) {
        s_2.parse("2023-10-04T00:00:00.000+0700", dateFormat)
    }
}

/**
 * Every period before enforcement allows the shop whatever its status, even null.
 */
internal fun PolicyPeriod.isAllowedInPeriod(registrationStatus: ShopRegistrationStatus?): Boolean {
    return when (this) {
        PolicyPeriod.BeforeAnnouncement,
        PolicyPeriod.PreliminaryAnnouncement,
        PolicyPeriod.Announcement -> true

        // During enforcement only an active registration is allowed.
        PolicyPeriod.Enforcement -> {
            // A null status or a null isActive both count as not allowed.
            registrationStatus?.isActive == true
        }
    }
}
