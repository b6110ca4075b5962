/*
 * Renders the picker's option list in one of three states: placeholder rows while items is null,
 * an animated empty-state placeholder plus emptyContent when the list is empty, or a lazy list.
 * The lazy list holds fixed banner, action and header sections, one row per product or
 * shipping-method option, and a trailing emptyContent slot. The query text read from positionState
 * decides which placeholder and action variant appear.
 */
package app.coupon.picker

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.linecorp.renvizo.core.model.coupon.ApplicableOption
import ui.bottomDivider

@Composable
internal fun AnimatedContentScope.AnimatedOptionListContent(
    items: List<ApplicableOption.Item<*>>?,
    contentPadding: PaddingValues,
    positionState: State<TextFieldValue>,
    viewModel: ApplicableItemPickerViewModel,
    tracker: AnalyticsTracker,
    navController: NavController,
    screenName: String,
    emptyContent: @Composable () -> Unit,
    hasSelectionState: State<Boolean>,
    ctaContent: @Composable () -> Unit,
    optionsState: State<List<ApplicableOption.Item<*>>>,
) {
    // Options are not loaded yet: show placeholder rows
    if (items == null) {
        // Four fixed placeholder rows, each with a bottom divider, fill the padded area while
        // loading; the return stops the empty and list branches from also rendering.
        Column(Modifier.padding(contentPadding).fillMaxSize()) {
            repeat(4) {
                ApplicableItemPlaceholder(Modifier.bottomDivider())
            }
        }
        return
    }
    // Whitespace-only text counts as blank, so a query of "  " picks the same placeholder and
    // action variant as an empty query.
    val isQueryBlank = positionState.value.text.isBlank()
    if (items.isEmpty()) {
        // imePadding lifts the column above the keyboard, and weight(1f) gives the placeholder all
        // remaining height, which pushes emptyContent to the bottom.
        Column(Modifier.imePadding().padding(contentPadding).fillMaxSize()) {
            // Animates between the blank-query and filtered-query placeholders whenever
            // isQueryBlank flips.
            AnimatedContent(
                targetState = isQueryBlank,
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
                label = "Empty placeholder",
            ) { queryBlank ->
                EmptyPlaceholder(queryBlank, viewModel, tracker, navController, screenName)
            }
            Box(Modifier.padding(top = 8.dp).padding(16.dp)) {
                emptyContent()
            }
        }
    }
    else {
        // The fixed keys banner, action, header and cta must never equal a key from
        // ApplicableItemIdMapper, since LazyColumn rejects duplicate keys; stable keys also let
        // animateItem track rows.
        LazyColumn(Modifier.fillMaxSize(), contentPadding = contentPadding) {
            item(key = "banner") {
                DeletedItemsSection(hasSelectionState, viewModel, tracker, navController, screenName)
            }
            item(key = "action") {
                ActionSection(isQueryBlank, ctaContent)
            }
            item(key = "header") {
                ItemCountHeader(viewModel, optionsState)
            }
            // ItemTypeNone returns null for every row, so all option rows share one reuse type.
            items(items, key = ApplicableItemIdMapper, contentType = ItemTypeNone) { item ->
                val modifier = Modifier.animateItem().bottomDivider()
                // animateItem animates rows by key as they enter, leave or move; each branch
                // passes its own action and trailing-content lambda to its row composable.
                when (item) {
                    is ApplicableOption.Item.PureProduct -> {
                        ApplicableProductListItem(
                            item,
                            EmptyAction,
                            { OptionItemContent(tracker, navController, item, screenName) },
                            modifier,
                        )
                    }
                    is ApplicableOption.Item.ShippingMethod -> {
                        ApplicableShippingMethodListItem(
                            item,
                            NoOpAction,
                            { RemoveProductItemButtonContent(tracker, navController, item, screenName) },
                            modifier,
                        )
                    }
                    else -> {
                    }
                }
            }
            item(key = "cta") {
                // fillParentMaxWidth stretches this last slot to the list's width, and imePadding
                // keeps it clear of the keyboard.
                Box(Modifier.imePadding().fillParentMaxWidth().padding(top = 8.dp).padding(16.dp)) {
                    emptyContent()
                }
            }
        }
    }
}
