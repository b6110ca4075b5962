/*
 * Adds the rows of a lazy list in which a discount is edited for each product and each of its
 * variants. Invoking the class with a LazyListScope can add an apply-to-all header and six empty
 * rows while results load. It then adds one row per item, followed by that item's variant rows
 * when it is expanded. Expansion is read from viewModel.collapsedItems and changed through
 * viewModel.toggleExpanded. Discount edits and product removal only navigate to routes on
 * navController, so this code itself never changes the form or the item list.
 */
package app.welmetia.discount

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import component.ExpandButton
import component.WowItemDiscountEditorItem
import app.form.EditableItem
import app.form.EditableItem.EditableVariant
import app.form.FormState
import navigation.CreateWowItemsPromotionDestination
import app.result.ResultStatus
import ui.bottomDivider
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import widget.ProductThumbnail

/**
 * Because the class implements (LazyListScope) -> Unit, an instance can be passed directly
 * wherever a lazy list expects its content-building lambda.
 */
internal class DiscountListContent(
    private val form: FormState,
    private val resultStatus: ResultStatus,
    private val applyToAllEnabled: Boolean,
    private val analytics: AnalyticsTracker?,
    private val navController: NavController,
    private val items: State<List<EditableItem>>,
    private val viewModel: WelmeTiaEditorViewModel,
) : (LazyListScope) -> Unit {
    /**
     * Delegates to buildContent, which runs each time the lazy list rebuilds its content.
     */
    override fun invoke(scope: LazyListScope) { buildContent(scope) }

    private fun buildContent(scope: LazyListScope) {
        // The header is added only when the pricing form allows it, and it comes before every
        // other row.
        if (form.pricing.isApplyToAllAvailable) {
            scope.item {
                ApplyToAllItemSlot(
                    enabled = applyToAllEnabled,
                    analytics = analytics,
                    form = form,
                    navController = navController,
                )
            }
        }

        // These six rows have no key and no content, so they take up space while loading but show
        // nothing themselves.
        if (resultStatus == ResultStatus.Loading) {
            scope.items(6) {}
        }

        // The item list is read once, so every row built in this pass comes from the same list
        // snapshot.
        val itemList = items.value
        itemList.forEach { item ->
            // Items with options are expanded unless the user collapsed them
            val isExpanded = item.id !in viewModel.collapsedItems && item.hasOptions

            // Item rows use contentType "p" and variant rows use "pv", so the lazy list only
            // reuses a composition between rows of the same kind. Each key must be unique in the
            // list, so item ids must not repeat.
            scope.item(key = item.id, contentType = "p") {
                DiscountItemContent(
                    item = item,
                    expanded = isExpanded,
                    form = form,
                    analytics = analytics,
                    viewModel = viewModel,
                    navController = navController,
                )
            }

            // Variant rows are added as separate lazy items directly after their parent row rather
            // than inside it, so each one animates and is recycled on its own.
            if (isExpanded) {
                val variants = item.variants
                DiscountOptionItems(
                    scope = scope,
                    item = item,
                    variants = variants,
                    form = form,
                    navController = navController,
                )
            }
        }
    }

    /**
     * Thin composable wrapper that forwards everything to ApplyToAllHeader.
     */
    @Composable
    private fun ApplyToAllItemSlot(
        enabled: Boolean,
        analytics: AnalyticsTracker?,
        form: FormState,
        navController: NavController,
    ) {
        ApplyToAllHeader(
            enabled = enabled,
            analytics = analytics,
            form = form,
            navController = navController,
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun LazyItemScope.DiscountItemContent(
        item: EditableItem,
        expanded: Boolean,
        form: FormState,
        analytics: AnalyticsTracker?,
        viewModel: WelmeTiaEditorViewModel,
        navController: NavController,
    ) {
        // Items with options are not enabled and only draw a bottom divider when collapsed. When
        // they are expanded, the divider is drawn under their last variant row instead.
        WowItemDiscountEditorItem(
            titleSlot = { ItemSubtitleSlot(item) },
            subtitleSlot = { ItemNameSlot(item) },
            contentSlot = { ItemColumnSlot(item) },
            detailSlot = {
                DiscountItemEditor(
                    item = item,
                    expanded = expanded,
                    analytics = analytics,
                    form = form,
                    viewModel = viewModel,
                    navController = navController,
                )
            },
            modifier = Modifier.animateItemPlacement()
                .then(if (!expanded) Modifier.bottomDivider() else Modifier),
            enabled = !item.hasOptions,
            showDivider = !expanded,
            onClick = {},
        )
    }

    @Composable
    private fun ItemSubtitleSlot(item: EditableItem) {
    }

    @Composable
    private fun ItemNameSlot(item: EditableItem) {
        Text(item.name)
    }

    @Composable
    private fun ItemColumnSlot(item: EditableItem) {
    }

    @Composable
    private fun DiscountItemEditor(
        item: EditableItem,
        expanded: Boolean,
        analytics: AnalyticsTracker?,
        form: FormState,
        viewModel: WelmeTiaEditorViewModel,
        navController: NavController,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Items with options get an expand toggle. Any other item is edited through its first
            // variant, so such items need at least one variant, or first() throws
            // NoSuchElementException.
            if (item.hasOptions) {
                ExpandButton(expanded, onClick = { viewModel.toggleExpanded(item.id) })
            } else {
                DiscountValueButton(
                    value = form.discounts.labelFor(item.id, item.variants.first().id),
                    onClick = {
                        navController.navigate(
                            CreateWowItemsPromotionDestination.EditVariantDiscount(
                                item.id,
                                item.variants.first().id,
                            ).createRoute()
                        )
                    },
                )
            }
            // Removal first records an analytics event tagged with the form's mode, but only when
            // a tracker is present. It then opens a confirmation bottom sheet; the product is not
            // removed here.
            if (item.isRemovable) {
                IconButton(
                    onClick = {
                        analytics?.track(
                            AnalyticsEvent.create(
                                "myshop-wow_items_promotion-editor-discountstep",
                                "remove_product",
                                "mode" to form.mode.logValue,
                            )
                        )
                        navController.navigate(
                            CreateWowItemsPromotionDestination.DeleteProductBottomSheet(item.id).createRoute()
                        )
                    },
                    modifier = Modifier.size(28.dp),
                ) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
        }
    }

    /**
     * This is not composable: it runs while the list content is built and registers one lazy item
     * per variant.
     */
    @OptIn(ExperimentalFoundationApi::class)
    private fun DiscountOptionItems(
        scope: LazyListScope,
        item: EditableItem,
        variants: List<EditableVariant>,
        form: FormState,
        navController: NavController,
    ) {
        // Each key joins the item and variant ids, so item 12 with variant 3 gets "12_3". A
        // variant id repeated under another item therefore does not collide.
        scope.itemsIndexed(
            items = variants,
            key = { _, pv -> "${item.id}_${pv.id}" },
            contentType = { _, _ -> "pv" },
        ) { index, variant ->
            val isLast = index == item.variants.lastIndex
            // isLast is measured against item.variants, which is the same list passed in as
            // variants. With 3 variants, only index 2 draws the bottom divider that closes the
            // group. A row is expanded only while its variant has no discount yet.
            WowItemDiscountEditorItem(
                titleSlot = { DiscountOptionTitle(variant = variant) },
                subtitleSlot = { DiscountNameSlot(variant = variant) },
                contentSlot = {
                    EditIconButton(variant, this)
                    QuotaLimitSummary(variant)
                },
                detailSlot = {
                    DiscountActionRow(
                        form = form,
                        item = item,
                        variant = variant,
                        navController = navController,
                    )
                },
                modifier = Modifier.animateItemPlacement()
                    .then(if (isLast) Modifier.bottomDivider() else Modifier),
                expanded = variant.discount == null,
                enabled = false,
                selected = true,
                showDivider = isLast,
                onClick = {},
            )
        }
    }

    /**
     * Fills the variant row's title slot with the content built by DiscountValueText.
     */
    @Composable
    private fun DiscountOptionTitle(variant: EditableVariant) {
        DiscountValueText(variant = variant)
    }

    @Composable
    private fun DiscountNameSlot(variant: EditableVariant) {
        Text(variant.name!!)
    }

    /**
     * Shows the current discount label that form.discounts gives for this item and variant pair.
     * Tapping it opens the discount editor route for that same pair.
     */
    @Composable
    private fun DiscountActionRow(
        form: FormState,
        item: EditableItem,
        variant: EditableVariant,
        navController: NavController,
    ) {
        DiscountValueButton(
            value = form.discounts.labelFor(item.id, variant.id),
            onClick = {
                navController.navigate(
                    CreateWowItemsPromotionDestination.EditVariantDiscount(item.id, variant.id).createRoute()
                )
            },
        )
    }

    /**
     * Despite its name, this shows the variant's product thumbnail from imageUrl, with null passed
     * as the second argument.
     */
    @Composable
    private fun DiscountValueText(variant: EditableVariant) {
        ProductThumbnail(variant.imageUrl, null)
    }
}
