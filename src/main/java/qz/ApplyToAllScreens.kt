package qz

import promotion.PromotionField

/** The apply-to-all sheet's screen name for one rule (its screen view and every event it sends). */
val PromotionField.RuleType.screenName: String get() = "myshop-wow_items_promotion-editor-discountstep-apply_to_all_${toString().lowercase()}"
