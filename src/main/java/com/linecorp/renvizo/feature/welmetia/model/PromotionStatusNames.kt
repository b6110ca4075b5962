package com.linecorp.renvizo.feature.welmetia.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import com.linecorp.oaplus.feature.welmetia.model.applyToAllSuccessToastMessage as applyToAllSuccessToastMessageOf
import com.linecorp.oaplus.feature.welmetia.model.applyToAllTitle
import com.linecorp.oaplus.feature.welmetia.model.fullName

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

/** A rule's name and its apply-to-all sheet's title and success message (the rules' names in the model's Enum.kt). */
@Composable
fun promotion.PromotionField.RuleType.getFullName(): String = fullName
@Composable
fun promotion.PromotionField.RuleType.getApplyToAllTitle(): String = applyToAllTitle
fun promotion.PromotionField.RuleType.applyToAllSuccessToastMessage(context: android.content.Context): String =
    applyToAllSuccessToastMessageOf(context)
