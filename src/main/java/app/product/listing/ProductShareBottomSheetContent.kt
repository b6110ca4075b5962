/*
 * Builds the contents of a product-listing bottom sheet and picks one of three layouts when the
 * menu's content lambda runs. A single prohibited product gets only a notice. Search mode gets
 * batch items that navigate to visibility, gifting and preorder screens. Otherwise the first
 * product in the listing view model's cache gets items to toggle its visibility, set gifting,
 * share its URL and open it in a browser. The cache is shared state: the menu reads it while
 * composing, and the disposal effect may clear it when the sheet leaves composition.
 */
package app.product.listing

import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import app.listing.bulkedit.ProductVisibilityUpdateResultEffect
import toast.ToastHelper
import app.product.listing.BottomSheetMenuContent
import component.BottomSheetMenuItem
import component.SocialShareTarget
import component.SocialShareTargetFlowRow
import component.showLinkCopiedToast
import feature.gifting.presentation.GiftSettingWizardViewModel
import product.gifting.compose.GiftPreconditionCheckResultEffect as checkGiftPreconditionResult
import launcher.openInBrowser
import launcher.openShareTarget
import preorder.presentation.PreorderSettingWizardViewModel
import com.linecorp.renvizo.feature.product.presentation.screen.listing.preorder.ProductPreorderPreconditionCheckResultEffect as preconditionCheckResultEffect
import product.listing.ProductBulkEditViewModel
import product.listing.ProductListingViewModel
import resources.R
import app.route2.ProductRoute2 as ProductRoute
import app.route2.ProductVisibilityRoute
import app.common2.facebookShareUri as linkShareUri
import app.common2.lineShareUri as messageShareUri
import app.common2.twitterShareUri as postShareUri

@Composable
fun ProductShareBottomSheetContent(
    navController: NavController,
    viewModel: ProductListingViewModel,
    bulkEditViewModel: ProductBulkEditViewModel,
    giftingWizardViewModel: GiftSettingWizardViewModel,
    preorderWizardViewModel: PreorderSettingWizardViewModel,
    modifier: Modifier = Modifier
) {
    // Read once during composition so that click handlers, which are not composable, can use it
    // for strings, the share chooser and share targets.
    val context = LocalContext.current

    // With Unit as its key the effect starts once, so onDispose runs only when the sheet leaves
    // composition. Search mode is checked at that moment, not when the sheet opened.
    DisposableEffect(Unit) {
        onDispose {
            // Selections made outside search mode do not outlive the sheet
            if (!viewModel.searchMode.isEnabled) {
                viewModel.productCache.clear()
            }
        }
    }
    // These result effects are composed outside the menu's content lambda. The early returns below
    // therefore never skip them, and they stay active whatever layout the sheet shows.
    checkGiftPreconditionResult(
        viewModel = giftingWizardViewModel,
        navController = navController
    )
    preconditionCheckResultEffect(
        viewModel = preorderWizardViewModel,
        navController = navController
    )
    // Gets both view models and the navController in this order, whatever layout the sheet shows.
    ProductVisibilityUpdateResultEffect(
        bulkEditViewModel,
        viewModel,
        navController
    )

    // Recomputed on each recomposition from the cache's first value. When the cache is empty this
    // is null, so the visibility, share and browser items render nothing while the two gifting
    // items still appear.
    val product = viewModel.productCache.values.firstOrNull()
    // Since remember has no keys, this lambda keeps the navController, view models and context
    // from the first composition. movableContentOf lets the same item be placed from either branch
    // of the menu. The Boolean only controls the divider after the item.
    val showGiftingSecondaryItem = remember {
        movableContentOf { showDivider: Boolean ->
            BottomSheetMenuItem(
                primaryText = { Text(stringResource(R.string.gift_option)) },
                onClick = {
                    giftingWizardViewModel.validateAndInitStateForGiftOptionUpdate(
                        onValid = { navController.navigate(ProductRoute.GiftingRoute.GiftOptionRoute.route) },
                        onInvalid = {
                            ToastHelper.makeText(navController.context, context.getString(R.string.gift_setting_unavailable), 1)
                                .show()
                        }
                    )
                },
                selected = false,
                icon = { Icon(painterResource(R.drawable.ic_gift_option), contentDescription = null) },
                showDividerAfter = showDivider
            )
        }
    }
    // Works the same way as the gift option item, but validates for a gift group update and
    // navigates to the gift group route only when onValid is called.
    val showGiftingPrimaryItem = remember {
        movableContentOf { showDivider: Boolean ->
            BottomSheetMenuItem(
                primaryText = { Text(stringResource(R.string.gift_group)) },
                onClick = {
                    giftingWizardViewModel.validateAndInitStateForGiftGroupUpdate(
                        onValid = { navController.navigate(ProductRoute.GiftingRoute.GiftGroupRoute.route) },
                        onInvalid = {
                            ToastHelper.makeText(
                                navController.context,
                                context.getString(R.string.gift_setting_unavailable),
                                1
                            ).show()
                        }
                    )
                },
                selected = false,
                icon = { Icon(painterResource(R.drawable.ic_gift_group), contentDescription = null) },
                showDividerAfter = showDivider
            )
        }
    }
    // Only onValid is passed here, so a failed validation neither navigates nor shows a toast from
    // this item. The item is placed only in the search-mode branch.
    val showPreorderItem = remember {
        movableContentOf { showDivider: Boolean ->
            BottomSheetMenuItem(
                primaryText = { Text(stringResource(R.string.preorder_option)) },
                onClick = {
                    preorderWizardViewModel.validateAndInitStateForPreorderOptionUpdate(
                        onValid = { navController.navigate(ProductRoute.PreorderRoute.PreorderOptionRoute.route) }
                    )
                },
                selected = false,
                icon = { Icon(painterResource(R.drawable.ic_preorder_option), contentDescription = null) },
                showDividerAfter = showDivider
            )
        }
    }

    // The order of the checks decides the layout. The prohibited check comes first, so with a
    // single prohibited product the notice shows even in search mode. Each branch ends the lambda
    // with an early return, so no items from later branches follow it.
    BottomSheetMenuContent(
        modifier = modifier,
        content = {
            if (bulkEditViewModel.hasSingleProhibitedProduct) {
                // The notice is a single item made of the badge with the product name, then a
                // title and a description spaced 24.dp and 16.dp below.
                item {
                    Column(modifier = Modifier.f().padding(24.dp)) {
                        Text(
                            text = buildAnnotatedString {
                                // The "*" key must match the key in the inlineContent map below,
                                // or no badge is drawn in front of the name.
                                appendInlineContent("*")
                                append(" ")
                                // first() throws NoSuchElementException on an empty selection, so
                                // this branch depends on hasSingleProhibitedProduct implying at
                                // least one selected product.
                                append(bulkEditViewModel.selectedProducts.first().name)
                            },
                            inlineContent = mapOf(
                                "*" to InlineTextContent(
                                    Placeholder(80.sp, 18.sp, PlaceholderVerticalAlign.e())
                                ) {
                                    // The badge is drawn inside a placeholder box 80.sp wide and
                                    // 18.sp tall, which sits on the same line as the name.
                                    Icon(painterResource(R.drawable.ic_prohibited_badge), contentDescription = null)
                                }
                            )
                        )
                        Text(
                            text = stringResource(R.string.prohibited_product_title),
                            modifier = Modifier.padding(top = 24.dp),
                            style = MaterialTheme.typography.f()
                        )
                        Text(
                            text = stringResource(R.string.prohibited_product_description),
                            modifier = Modifier.padding(top = 16.dp),
                            style = MaterialTheme.typography.b()
                        )
                    }
                }
                // Ends the content lambda so that no menu items follow the notice.
                return@BottomSheetMenuContent
            }
            // Batch actions for several selected products
            if (viewModel.searchMode.isEnabled) {
                // In search mode, visibility is changed on a separate screen through navigation
                // instead of being toggled here.
                item {
                    BottomSheetMenuItem(
                        primaryText = { Text(stringResource(R.string.product_visibility)) },
                        onClick = { navController.navigate(ProductVisibilityRoute.route) },
                        selected = false,
                        icon = { Icon(painterResource(R.drawable.ic_product_visibility), contentDescription = null) },
                        showDividerAfter = true
                    )
                }
                // The two gifting items show a divider after them. The preorder item comes last in
                // this branch, so it gets none.
                item {
                    showGiftingSecondaryItem(true)
                }
                item {
                    showGiftingPrimaryItem(true)
                }
                item {
                    showPreorderItem(false)
                }
                return@BottomSheetMenuContent
            }
            item {
                // Leaves this item empty instead of skipping it when the cache has no product.
                if (product == null) return@item
                // The label and icon follow product.isVisible. A visible product shows the hide
                // text and ic_hide, a hidden one shows the show text and ic_show. The click calls
                // toggleVisibility on the bulk edit view model, not on the listing view model.
                BottomSheetMenuItem(
                    primaryText = {
                        Text(stringResource(if (product.isVisible) R.string.hide_product else R.string.show_product))
                    },
                    onClick = { bulkEditViewModel.toggleVisibility() },
                    selected = false,
                    icon = {
                        Icon(
                            painterResource(if (product.isVisible) R.drawable.ic_hide else R.drawable.ic_show),
                            contentDescription = null
                        )
                    },
                    showDividerAfter = true
                )
            }
            item {
                // These are the same remembered items used in the search-mode branch, each
                // followed by a divider.
                showGiftingSecondaryItem(true)
            }
            item {
                showGiftingPrimaryItem(true)
            }
            item {
                // product is a captured val checked against null just above, so the click handlers
                // below can use product.url and product.name directly.
                if (product == null) return@item
                BottomSheetMenuItem(
                    primaryText = { Text(stringResource(R.string.share)) },
                    onClick = {
                        val intent = Intent().apply {
                            // ACTION_SEND carries the product URL as EXTRA_TEXT with a text/plain
                            // MIME type. The chooser uses the product name as its title.
                            action = Intent.ACTION_SEND
                            // The whole URL goes in as plain text with no subject extra, so the
                            // receiving app gets only the link.
                            putExtra(Intent.EXTRA_TEXT, product.url)
                            type = "text/plain"
                        }
                        ContextCompat.startActivity(context, Intent.createChooser(intent, product.name), null)
                        navController.popBackStack()
                    },
                    selected = false,
                    icon = { Icon(painterResource(R.drawable.ic_share), contentDescription = null) },
                    showDividerAfter = true,
                    bottomContent = { paddingValues ->
                        SocialShareTargetFlowRow(modifier = Modifier.padding(paddingValues)) {
                            // Each share target builds its own URI and hands it to openShareTarget
                            // with the composition's context. The message and post targets pass
                            // both the URL and the product name.
                            SocialShareTarget(
                                onClick = { openShareTarget(context, messageShareUri(product.url, product.name)) },
                                icon = { Icon(painterResource(R.drawable.ic_share_message), contentDescription = null) },
                                label = { Text(stringResource(R.string.share_message)) }
                            )
                            // Only the URL goes into this target's URI, so the product name is not
                            // shared.
                            SocialShareTarget(
                                onClick = { openShareTarget(context, linkShareUri(product.url)) },
                                icon = { Icon(painterResource(R.drawable.ic_share_link), contentDescription = null) },
                                label = { Text(stringResource(R.string.share_link)) }
                            )
                            SocialShareTarget(
                                onClick = { openShareTarget(context, postShareUri(product.url, product.name)) },
                                icon = { Icon(painterResource(R.drawable.ic_share_post), contentDescription = null) },
                                label = { Text(stringResource(R.string.share_post)) }
                            )
                            // CompositionLocals can be read only during composition, so the
                            // clipboard manager is fetched here, outside the onClick lambda that
                            // uses it.
                            val clipboardManager = LocalClipboardManager.current
                            // Copies only the URL as an AnnotatedString and then shows the
                            // link-copied toast. The sheet is not popped here, unlike with the
                            // share chooser.
                            SocialShareTarget(
                                onClick = {
                                    clipboardManager.setText(AnnotatedString(product.url))
                                    showLinkCopiedToast(context)
                                },
                                icon = { Icon(painterResource(R.drawable.ic_copy_link), contentDescription = null) },
                                label = { Text(stringResource(R.string.copy_link)) }
                            )
                        }
                    }
                )
            }
            item {
                // This context shadows the outer one but is read from the same LocalContext.
                val context = LocalContext.current
                if (product == null) return@item
                // This is the last item in the single-product layout, so no divider follows it.
                BottomSheetMenuItem(
                    primaryText = { Text(stringResource(R.string.open_in_browser)) },
                    onClick = { openInBrowser(context, product.url) },
                    selected = false,
                    icon = { Icon(painterResource(R.drawable.ic_open_in_browser), contentDescription = null) },
                    showDividerAfter = false
                )
            }
        }
    )
}
