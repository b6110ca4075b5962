/*
 * Places a share button and a sort button in the same bottom-centered spot and switches between
 * them with matching fade-and-slide animations. The visible flag decides which one shows. The
 * share button opens the share route and can show an animated item count. The sort button opens
 * the sorting route for the given listing type and shows the current sorting option's full name.
 * Its own visibility also depends on whether there are items and on the scroll direction.
 */
package product.listing.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import animation.AnimatedNumericContent
import app.route2.ProductRoute2
import app.ui.component.Button
import app.ui.component.ButtonCountLabel
import app.ui.component.FabButton
import app.ui.component.MyShopFabAnimatedVisibility
import app.ui.isScrollingUp
import androidx.compose.foundation.layout.navigationBarsPadding
import com.linecorp.oaplus.core.model.data.product.ProductListingItem
import com.linecorp.oaplus.feature.product.R
import product.listing2.ListingType
import app.product.filter.SortingOption

/**
 * Both buttons sit in one Box aligned bottom center, so they share a position. When visible flips,
 * one animates out while the other animates in. True shows the share button and false shows the
 * sort button. navigationBarsPadding on the caller's modifier keeps both above the system
 * navigation bar.
 */
@Composable
fun ListingFloatingActionButton(
    visible: Boolean,
    itemCount: Int,
    pagingItems: LazyPagingItems<ProductListingItem>,
    lazyListState: LazyListState,
    sortingOption: SortingOption,
    navController: NavController,
    listingType: ListingType,
    modifier: Modifier = Modifier
) {
    // FloatingActionButton with animation
    Box(
        modifier = modifier.navigationBarsPadding(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // slideInVertically { it } sets the starting offset to the content's full height, so the
        // content rises from just below itself. For example, a 56px-tall button starts 56px down.
        // Both AnimatedVisibility blocks share this value so their motion matches.
        val enter = fadeIn() + slideInVertically { it }
        // Exit mirrors the entry: the content slides down by its full height while fading out.
        val exit = fadeOut() + slideOutVertically { it }

        // Button with item count (shown when visible)
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxWidth(),
            enter = enter,
            exit = exit,
            label = "FAB content",
            content = {
                Button(
                    onClick = { navController.navigate(ProductRoute2.ShareRoute.route) },
                    isVisible = itemCount > 0,
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    countLabelContent = {
                        ButtonCountLabel(isVisible = itemCount > 0) {
                            // The number animates whenever itemCount changes. When itemCount is 0,
                            // both the button's isVisible and the count label's isVisible are
                            // false.
                            AnimatedNumericContent(targetNumber = itemCount) { count ->
                                Text(text = count.toString())
                            }
                        }
                    },
                    buttonLabelContent = {
                        Text(
                            text = stringResource(id = R.string.product_listing_share_button)
                        )
                    }
                )
            }
        )

        // SortBy button (shown when not visible)
        AnimatedVisibility(
            visible = !visible,
            modifier = Modifier.fillMaxWidth(),
            enter = enter,
            exit = exit,
            label = "FAB content",
            content = {
                SortByFloatingActionButton(
                    pagingItems = pagingItems,
                    lazyListState = lazyListState,
                    sortingOption = sortingOption,
                    onClick = {
                        navController.navigate(
                            ProductRoute2.SortingOrderRoute(listingType = listingType).route)
                    })
            }
        )
    }
}

/**
 * Sort button whose label shows the sorting option's full name. The caller supplies the click
 * action.
 */
@Composable
fun SortByFloatingActionButton(
    pagingItems: LazyPagingItems<ProductListingItem>,
    lazyListState: LazyListState,
    sortingOption: SortingOption,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // This flag is true only when the paging list holds at least one item and the list is
    // scrolling up. With zero items it stays false whatever the scroll direction.
    MyShopFabAnimatedVisibility(
        isScrollingUp = pagingItems.itemCount > 0 && lazyListState.isScrollingUp,
        modifier = modifier.wrapContentSize()
    ) {
        // AnimatedContent is keyed on the name string. A new sorting option with the same full
        // name therefore causes no label transition.
        FabButton(
            onClick = onClick,
            contentLabelContent = {
                AnimatedContent(
                    targetState = sortingOption.getFullName(),
                    label = "Sorting attribute text"
                ) { targetLabel: String ->
                    Text(text = targetLabel)
                }
            }
        )
    }
}
