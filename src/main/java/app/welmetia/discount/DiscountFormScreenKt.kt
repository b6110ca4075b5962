/*
 * Builds the discount step of the promotion editor as a Compose screen, plus shared rows that
 * summarise prices and quotas. DiscountFormScreen collects the view model's form and load status.
 * It opens the failure dialog on error and disables the top bar actions, the submit button and
 * scrolling while loading. It hands FormSubmissionEffect a callback that turns an (item, variant)
 * position into a list row index, so the row layout from discountFormItems must match that
 * callback's counting. The PriceSummary functions decide which prices are shown and which are
 * struck through.
 */
package app.welmetia.discount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ContentAlpha
import androidx.compose.material.FabPosition
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.common2.numberFormatter
import app.common2.toPriceText
import app.form.EditableItem
import app.form.collectAsNonNullableFormState
import app.result.ResultStatus
import app.compose.state.component1
import app.compose.state.component2
import app.tracking.analyticsEvent
import app.tracking.compose.LocalShopTracker
import app.tracking.compose.ScreenViewingEffect
import app.ui.component.PrimaryButton
import app.ui.component.ShopAppBar
import app.ui.theme.accentColor
import app.ui.theme.primaryTextColor
import app.ui.theme.secondaryTextColor
import app.welmetia.R
import app.welmetia.EditorRoute
import app.welmetia.PromotionFetchingFailedDialog
import app.welmetia.editor.FormSubmissionEffect
import app.welmetia.editor.ConfirmLeaveEditorBackHandler
import app.welmetia.viewmodel.WelmeTiaEditorViewModel
import kotlinx.coroutines.launch
import org.joda.money.Money

@Composable
fun DiscountFormScreen(
    viewModel: WelmeTiaEditorViewModel,
    navController: NavController,
    modifier: Modifier = Modifier,
) {
    val shopTracker = LocalShopTracker.current
    ScreenViewingEffect("myshop-wow_items_promotion-editor-discountstep")
    val listState = rememberLazyListState()
    // Destructured through component1/component2 from app.compose.state; the form is used below
    // without null checks.
    val (form, status) = viewModel.promotionFormResult.collectAsNonNullableFormState(false)
    // Keyed on status, so navigation to the dialog runs once each time status changes to Error,
    // not on every recomposition.
    LaunchedEffect(status) {
        if (status == ResultStatus.Error) {
            navController.navigate(PromotionFetchingFailedDialog.route)
        }
    }
    // Items are ordered by ascending sequence, the same order scrollToItem counts rows in;
    // sortedBy is stable, so equal sequences keep the map's order.
    val sortedItems by rememberUpdatedState(form.productForms.values.sortedBy { it.sequence })
    val coroutineScope = rememberCoroutineScope()

    // A null position does nothing. variantIndex is zero-based: variant 0 lands on the row right
    // after its item's header. The item list is sorted again from the current form rather than
    // read from sortedItems.
    val scrollToItem: (Pair<Int, Int>?) -> Unit = { itemPosition ->
        itemPosition?.let { (itemIndex, variantIndex) ->
            // The apply-to-all row, where shown, comes first; then every item takes one header
            // row followed by one row per variant
            val rowsBefore = (if (form.pricing.allowApplyToAll) 1 else 0) + form.productForms.values.sortedBy { it.sequence }
                .take(itemIndex)
                .sumOf { it.variants.size + 1 }
            // scrollToItem suspends, so it runs in the screen's remembered scope, which is
            // cancelled when the screen leaves composition.
            coroutineScope.launch {
                // The extra 1 skips the target item's own header row. With no apply-to-all row and
                // two earlier items of 2 and 3 variants, rowsBefore is 3 + 4 = 7, so variant 1 of
                // the next item scrolls to row 7 + 1 + 1 = 9.
                listState.scrollToItem(rowsBefore + variantIndex + 1)
            }
        }
    }
    FormSubmissionEffect(navController, viewModel, scrollToItem)
    // The back event is tracked only while the discount step itself is the current destination, so
    // a back press with another destination on top is not recorded. The returned handler also
    // serves the app bar's back icon.
    val onBack = ConfirmLeaveEditorBackHandler(form, navController) {
        if (navController.currentBackStackEntry?.destination?.route == EditorRoute.DiscountStep.route) {
            shopTracker?.track(
                analyticsEvent(
                    "myshop-wow_items_promotion-editor-discountstep",
                    "back",
                    "mode" to form.mode.lowercaseName()
                )
            )
        }
    }
    // The form is locked while the promotion is loading
    val enabled = status != ResultStatus.Loading
    // The submit button is docked at the bottom centre, and the list's 84dp bottom padding lets
    // the last rows scroll above it.
    Scaffold(
        modifier = modifier,
        topBar = {
            ShopAppBar(
                title = { DiscountFormTitle(form = form) },
                navigationIcon = { BackIconButton(onClick = onBack) },
                actions = {
                    DiscountFormActions(
                        enabled = enabled,
                        shopTracker = shopTracker,
                        form = form,
                        navController = navController
                    )
                }
            )
        },
        floatingActionButton = {
            PrimaryButton(
                onClick = { viewModel.submit(form, shopTracker) },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                enabled = enabled
            ) {
                SubmitButtonLabel(form = form)
            }
        },
        floatingActionButtonPosition = FabPosition.Center,
        isFloatingActionButtonDocked = true
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = 8.dp, bottom = 84.dp),
            userScrollEnabled = enabled
        ) {
            // discountFormItems gets both the whole form and the sequence-sorted items; its row
            // order must match the counting in scrollToItem.
            discountFormItems(
                form = form,
                status = status,
                enabled = enabled,
                shopTracker = shopTracker,
                navController = navController,
                items = sortedItems,
                viewModel = viewModel
            )
        }
    }
}

/**
 * Shows EditIcon in a 28dp IconButton with content alpha lowered to medium, passing highlighted
 * through.
 */
@Composable
private fun EditIconButton(
    modifier: Modifier = Modifier,
    highlighted: Boolean,
    onClick: () -> Unit,
) {
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
        IconButton(onClick = onClick, modifier = modifier.size(28.dp)) {
            EditIcon(highlighted = highlighted)
        }
    }
}

/**
 * Shows up to three prices in the row: promotion price, price minus discount, then the base price.
 * A null or zero promotion price or discount counts as absent. With price 100, discount 20 and
 * promotion 70, it shows 70, then 80 and 100 both struck through. With only discount 20, it shows
 * 80 plain and 100 struck through.
 */
@Composable
fun RowScope.PriceSummary(promotionPrice: Money?, discount: Money?, price: Money) {
    val hasPromotionPrice = promotionPrice != null && !promotionPrice.isZero
    AnimatedVisibility(visible = hasPromotionPrice) {
        // The empty fallback keeps the text defined if promotionPrice turns null while the exit
        // animation is still showing this Text.
        val promotionPriceText = remember(promotionPrice) { promotionPrice?.toPriceText() ?: "" }
        Text(
            text = promotionPriceText,
            color = accentColor.copy(alpha = LocalContentAlpha.current)
        )
    }
    val hasDiscount = discount != null && !discount.isZero
    AnimatedVisibility(visible = hasDiscount) {
        // Money.minus needs price and discount in the same currency; joda-money throws on a
        // mismatch.
        val discountedPriceText = remember(price, discount) { discount?.let { price.minus(it).toPriceText() } ?: "" }
        // The discounted price is struck through only when a promotion price replaces it.
        val textDecoration = if (hasPromotionPrice) TextDecoration.LineThrough else TextDecoration.None
        Text(
            text = discountedPriceText,
            color = (if (hasPromotionPrice) secondaryTextColor else primaryTextColor)
                .copy(alpha = LocalContentAlpha.current),
            textDecoration = textDecoration
        )
    }
    // The original price is struck through as soon as any reduced price is shown
    val isReduced = hasDiscount || hasPromotionPrice
    val priceText = remember(price) { price.toPriceText() }
    val textDecoration = if (isReduced) TextDecoration.LineThrough else TextDecoration.None
    Text(
        text = priceText,
        color = (if (isReduced) secondaryTextColor else primaryTextColor)
            .copy(alpha = LocalContentAlpha.current),
        textDecoration = textDecoration
    )
}

@Composable
fun EditableItem.EditableVariant.PriceSummary(scope: RowScope) {
    // Passes the variant's own promotionPrice, discount and price to the RowScope version, so both
    // paths share one display rule.
    scope.PriceSummary(promotionPrice, discount, price)
}

@Composable
fun EditableItem.EditableVariant.QuotaLimitSummary(modifier: Modifier = Modifier) {
    QuotaLimitSummary(quota, purchaseLimit, modifier)
}

/**
 * Shows quota and purchase limit in the formatted string resource, each formatted with
 * numberFormatter or shown as "-" when null, on one line. The colour takes the current content
 * alpha so it dims with its surroundings.
 */
@Composable
fun QuotaLimitSummary(quota: Int?, purchaseLimit: Int?, modifier: Modifier = Modifier) {
    val color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
    Text(
        text = stringResource(
            R.string.welmetia_quota_limit_summary,
            quota?.let { numberFormatter.format(it) } ?: "-",
            purchaseLimit?.let { numberFormatter.format(it) } ?: "-"
        ),
        modifier = modifier,
        color = color,
        maxLines = 1
    )
}
