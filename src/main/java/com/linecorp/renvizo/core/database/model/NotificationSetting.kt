/*
 * Limits annotated strings to the enable and disable constants, checked only in source because of
 * the retention.
 */
package com.linecorp.renvizo.core.database.model

import androidx.annotation.StringDef

@StringDef(
    NotificationSetting.ENABLE,
    NotificationSetting.DISABLE
)
@Retention(AnnotationRetention.SOURCE)
annotation class NotificationSetting {
    companion object {
        const val ENABLE = "enable"
        const val DISABLE = "disable"
    }
}
