package app.welmetia.viewmodel

import com.linecorp.renvizo.core.model.promotions.PromotionStatus
import feature.welmetia.filter.FilterTag
import feature.welmetia.filter.ListingTab

/** Returns the [PromotionStatus] values that correspond to the given [tab] and additional [tags].
 * When the tab is Active, the tags select the [PromotionStatus] values; no tags means all of them.
 * When the tab is Ended, tags are ignored and only [PromotionStatus.Ended] is returned. */
internal fun filterByTab(tab: ListingTab, tags: List<FilterTag>): List<PromotionStatus> {
    return when (tab) {
        ListingTab.Active -> {
            // No selected tags counts as every tag. Tags sharing a status yield that status more
            // than once.
            val effective = tags.ifEmpty { FilterTag.entries }
            effective.map { tag -> tag.promotionStatus }
        }
        ListingTab.Ended -> listOf(PromotionStatus.Ended)
    }
}
