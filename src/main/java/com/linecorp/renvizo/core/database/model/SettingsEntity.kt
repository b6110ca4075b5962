/*
 * Pairs a renviZoId with its notification setting string, which defaults to "enable".
 */
package com.linecorp.renvizo.core.database.model

data class SettingsEntity(
    val renviZoId: String,
    val notificationSetting: String = "enable",
)
