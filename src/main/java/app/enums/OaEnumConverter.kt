/*
 * Converts NotificationCategory to and from its raw string, and reads a null string back as
 * Unknown rather than null.
 */
package app.enums

import notification.model.NotificationCategory

class OaEnumConverter {
    public fun toRawValue(value: NotificationCategory): String? {
        return value.actualValue
    }

    public fun fromRawValue(enumString: String?): NotificationCategory? {
        return if (enumString != null) {
            NotificationCategory.fromValue(enumString)
        } else {
            NotificationCategory.Unknown
        }
    }
}
