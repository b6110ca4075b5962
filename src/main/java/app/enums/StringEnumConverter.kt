/*
 * Converts ReadStatus to and from its raw string; a null string reads back as Unknown, not null.
 */
package app.enums

import notification.model.ReadStatus

class StringEnumConverter {
    fun toRawValue(value: ReadStatus): String? {
        return value.actualValue
    }

    fun fromRawValue(enumString: String?): ReadStatus? {
        if (enumString != null) {
            return ReadStatus.fromValue(enumString)
        }
        return ReadStatus.Unknown
    }
}
