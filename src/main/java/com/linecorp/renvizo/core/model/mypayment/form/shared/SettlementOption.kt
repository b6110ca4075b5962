/*
 * Turns a PayoutInfo settlement option into its localized name for composables, resolving a
 * resource chosen by an exhaustive when through stringResource.
 */
package com.linecorp.renvizo.core.model.mypayment.form.shared

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.core.model.mypayment.form.shared.PayoutInfo.SettlementOption
import resources.R

val SettlementOption.fullName: String
    @Composable
    get() {
        return stringResource(
            when (this) {
                SettlementOption.EveryMonday -> R.string.settlement_option_every_monday
                SettlementOption.ThreeTimesAWeek -> R.string.settlement_option_three_times_a_week
                // Unknown reuses the generic unknown string.
                SettlementOption.Unknown -> R.string.unknown
            }
        )
    }
