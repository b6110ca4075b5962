package com.linecorp.renvizo.feature.welmetia.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.model.promotions.PromotionStatus

/** The promotion status's name as the listing's tabs and filter tags show it. */
@Composable
fun PromotionStatus.getFullName(): String = stringResource(
    when (this) {
        PromotionStatus.Scheduled -> R.string.promotion_status_scheduled
        PromotionStatus.Active -> R.string.promotion_status_active
        PromotionStatus.Paused -> R.string.promotion_status_paused
        PromotionStatus.Ended -> R.string.promotion_status_ended
    }
)
