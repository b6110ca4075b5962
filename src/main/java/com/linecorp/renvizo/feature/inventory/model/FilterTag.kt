/*
 * Defines the inventory filter tags. Each tag carries a string resource for its shown name and a
 * fixed tracking identifier for click events.
 */
package com.linecorp.renvizo.feature.inventory.model

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dashboard.di.StringIds

enum class FilterTag(@StringRes val nameRes: Int) {
    OnSale(StringIds.onSaleName),
    Hidden(StringIds.hiddenName);

    val fullName: String
        @Composable
        get() = stringResource(nameRes)

    /**
     * This getter is not composable, so it can be read from non-composable code.
     */
    val trackingClickTarget: String
        get() = when (this) {
            OnSale -> "ACTIVE_ON"
            Hidden -> "ACTIVE_OFF"
        }
}
