/*
 * Maps promotion-related enums and form types to display text and badge colours. Each extension
 * picks a string resource or a StatusColor through a when with no else branch, so every enum
 * constant must have its own branch. Composable getters resolve text with stringResource and can
 * only be read during composition. The Context-taking functions give the same text to code outside
 * composition. TimeSlot text comes from fullNameRes, which both fullName variants share.
 */
package com.linecorp.oaplus.feature.welmetia.model

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.form.EditableItem
import app.ui.component.StatusColor
import com.linecorp.oaplus.core.model.promotions.PromotionStatus
import promotion.PromotionField
import promotion.TimeSlot
import welmetia.R

val EditableItem.DisablingCause.description: String
/**
 * stringResource is composable, so this getter only works inside a composable function.
 */
@Composable get() = stringResource(
    when (this) {
        EditableItem.DisablingCause.RemovedByUser -> R.string.disabling_cause_removed_by_user
        EditableItem.DisablingCause.PromotionScheduleConflict -> R.string.disabling_cause_promotion_schedule_conflict
    }
)

/**
 * This is plain and not composable, so it can be read anywhere. It yields a colour category rather
 * than text.
 */
val PromotionStatus.badgeType
get() = when (this) {
    PromotionStatus.Scheduled -> StatusColor.Info
    PromotionStatus.Active -> StatusColor.Success
    PromotionStatus.Paused -> StatusColor.Warning
    PromotionStatus.Ended -> StatusColor.Neutral
}

val PromotionStatus.fullName
@Composable get() = stringResource(
    when (this) {
        PromotionStatus.Scheduled -> R.string.promotion_status_scheduled
        PromotionStatus.Active -> R.string.promotion_status_active
        PromotionStatus.Paused -> R.string.promotion_status_paused
        PromotionStatus.Ended -> R.string.promotion_status_ended
    }
)

/**
 * Returns the rule's display name. The rule types here follow the same order as applyToAllTitle
 * and the success toast below.
 */
val PromotionField.RuleType.fullName
@Composable get() = stringResource(
    when (this) {
        PromotionField.RuleType.LimitPerUserRule -> R.string.rule_limit_per_user
        PromotionField.RuleType.QuotaRule -> R.string.rule_quota
        PromotionField.RuleType.SellingPriceRule -> R.string.rule_selling_price
        PromotionField.RuleType.ProductSnapshotIdRule->TODO("Not supposed to be called")
    }
)

val PromotionField.RuleType.applyToAllTitle
@Composable get() = stringResource(
    when (this) {
        PromotionField.RuleType.LimitPerUserRule -> R.string.apply_to_all_limit_per_user_title
        PromotionField.RuleType.QuotaRule -> R.string.apply_to_all_quota_title
        PromotionField.RuleType.SellingPriceRule -> R.string.apply_to_all_selling_price_title
        PromotionField.RuleType.ProductSnapshotIdRule->TODO("Not supposed to be called")
    }
)

/**
 * This takes a Context so the text can be produced outside composition, as a toast message
 * requires.
 */
fun PromotionField.RuleType.applyToAllSuccessToastMessage(context: Context) =
    context.getString(
        when (this) {
            PromotionField.RuleType.LimitPerUserRule -> R.string.apply_to_all_limit_per_user_success
            PromotionField.RuleType.QuotaRule -> R.string.apply_to_all_quota_success
            PromotionField.RuleType.SellingPriceRule -> R.string.apply_to_all_selling_price_success
            PromotionField.RuleType.ProductSnapshotIdRule->TODO("Not supposed to be called")
        }
    )

/**
 * This returns only the resource id. Each caller resolves the text in its own way, so the two
 * fullName forms stay consistent.
 */
val TimeSlot.fullNameRes
@StringRes get() = when (this) {
    TimeSlot.Morning -> R.string.time_slot_morning
    TimeSlot.Afternoon -> R.string.time_slot_afternoon
    TimeSlot.Evening -> R.string.time_slot_evening
    TimeSlot.LateEvening -> R.string.time_slot_late_evening
    TimeSlot.Night -> R.string.time_slot_night
}

val TimeSlot.fullName
/**
 * Appends the slot's label in parentheses. For example, a resource reading "Morning" with a label
 * of "06:00-12:00" gives "Morning (06:00-12:00)".
 */
@Composable get() = "${stringResource(fullNameRes)} ($label)"

/**
 * Builds the same text as the composable fullName, but through a Context for non-composable
 * callers.
 */
fun TimeSlot.fullName(context: Context) = "${context.getString(fullNameRes)} ($label)"
