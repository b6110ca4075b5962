/*
 * Holds an account's local settings, currently only its push-notification setting.
 */
package app.account

import com.linecorp.renvizo.core.model.settings.PushNotificationSetting

data class AccountLocalSettings(
    val pushNotification: PushNotificationSetting,
)
