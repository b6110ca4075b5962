package com.linecorp.renvizo.feature.welmetia.model

import app.ui.component.StatusColor
import com.linecorp.oaplus.feature.welmetia.model.badgeType
import com.linecorp.renvizo.core.model.promotions.PromotionStatus

/** The status badge's colours (the promotion names' badgeType) in the getter form the list item calls. */
fun PromotionStatus.getBadgeType(): StatusColor = badgeType
