/*
 * Shows the products currently picked for a coupon limitation and lets the user add more, remove
 * one, or clear them all. The caller owns the list: each removal builds a new list and passes it
 * to onSelectionChange, and the screen only reflects the change once it is recomposed with the new
 * products. Both add buttons navigate to the ProductSelection route, while remove-all goes through
 * a local showDialog flag that opens a confirmation dialog. Each tracked action sends a click
 * event under the screen key "coupon_limitation_product" through the page-view tracker, when one
 * is provided.
 */
package productselection

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import app.navigation.MyShopRoute
import app.tracking.compose.LocalPageViewTracker
import app.tracking.eventOf
import app.ui.component.CallToActionDialogContent
import app.ui.component.HeaderTextButton
import app.ui.component.MyShopAppBar
import app.ui.component.PlaceholderBody
import app.ui.component.PrimaryButton
import app.ui.component.SecondaryButton
import app.ui.primaryFontFamily
import app.ui.secondaryFontFamily
import app.ui.verticalScrollbar
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import myshop.R
import recentsearch.ProductItem

/**
 * Renders the preview; products defaults to an empty list, which selects the placeholder branch,
 * and onAppBarBackPressed is only forwarded to the app bar back button.
 */
@Composable
fun ProductSelectionPreviewScreen(
    navController: NavController,
    products: List<Product> = emptyList(),
    onSelectionChange: (List<Product>) -> Unit,
    onAppBarBackPressed: () -> Unit
) {
    // Read once per composition and may be null, in which case every tracking call below is
    // skipped by the safe call while the actions themselves still run.
    val pageViewTracker = LocalPageViewTracker.current
    // Kept for the plural string lookup further down, which goes through context.resources rather
    // than a composable resource helper.
    val context: Context = LocalContext.current

    Scaffold(
        topBar = {
            MyShopAppBar(
                title = {
                    Text(text = stringResource(R.string.product_selection_preview_title))
                },
                navigationIcon = {
                    BackButton { onAppBarBackPressed() }
                },
                endContent = {
                    HeaderTextButton(
                        onClick = {
                            navController.navigate(MyShopRoute.ProductSelection.route) {
                                // With launchSingleTop, tapping add while ProductSelection is
                                // already on top of the back stack reuses that entry instead of
                                // stacking a second copy.
                                launchSingleTop = true
                            }
                            pageViewTracker?.track(
                                eventOf(
                                    "screen" to "coupon_limitation_product",
                                    "clickTarget" to "limitation_product_add"
                                )
                            )
                        }
                    ) {
                        Text(text = stringResource(R.string.product_selection_add))
                    }
                }
            )
        },
        backgroundColor = colorResource(R.color.preview_background)
    ) { paddingValues ->
        val listState = rememberLazyListState()
        // Holds whether the remove-all confirmation is open. It is remembered outside the if/else,
        // so it survives recomposition and the switch between the empty and list branches, but
        // remember does not keep it across configuration changes.
        var showDialog by remember { mutableStateOf(false) }

        // An empty list shows a centred placeholder with its own add button instead of the list.
        // The screen also lands here after remove-all is confirmed, once the caller passes back
        // the empty list.
        if (products.isEmpty()) {
            Column(
                modifier = Modifier.padding(paddingValues).fillMaxSize(),
                verticalArrangement = Arrangement.Center
            ) {
                PlaceholderBody(
                    icon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_empty_product),
                            contentDescription = null
                        )
                    },
                    content = {
                        Text(
                            text = stringResource(R.string.product_selection_empty_message),
                            modifier = Modifier.padding(horizontal = 48.dp),
                            textAlign = TextAlign.Center,
                            style = TextStyle(
                                color = Color(0xFF7D8391),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = primaryFontFamily,
                                lineHeight = 24.sp
                            )
                        )
                        Box(modifier = Modifier.padding(top = 8.dp)) {
                            // Performs the same navigation as the header add button but reports
                            // the click target limitation_product_add_center instead of
                            // limitation_product_add. It also tracks before navigating, whereas
                            // the header button navigates first.
                            SecondaryButton(
                                onClick = {
                                    pageViewTracker?.track(
                                        eventOf(
                                            "screen" to "coupon_limitation_product",
                                            "clickTarget" to "limitation_product_add_center"
                                        )
                                    )
                                    navController.navigate(MyShopRoute.ProductSelection.route) {
                                        launchSingleTop = true
                                    }
                                }
                            ) {
                                Text(text = stringResource(R.string.product_selection_add))
                            }
                        }
                    }
                )
            }
        } else {
            Column(
                modifier = Modifier.padding(paddingValues).fillMaxSize()
            ) {
                // The count is passed twice: the first value picks the plural form and the second
                // is formatted into the text. For 1 product the "one" form is used with 1 filled
                // in, and for 3 products the "other" form with 3, following the device language's
                // plural rules.
                val description = context.resources.getQuantityString(
                    R.plurals.productLimitation_advanced_screenDescription,
                    products.size,
                    products.size
                )
                // The list holds one header row followed by one row per product. listState is
                // shared with the scrollbar modifier so the 5dp bar follows the scroll position.
                LazyColumn(
                    modifier = Modifier.verticalScrollbar(listState, 5.dp),
                    state = listState,
                    contentPadding = PaddingValues(top = 4.dp, bottom = 24.dp)
                ) {
                    item {
                        ConstraintLayout(
                            modifier = Modifier.padding(16.dp).fillMaxWidth()
                        ) {
                            // The description and the remove-all label share one row. Both are
                            // linked to the parent's top and bottom, so they are vertically
                            // centred against each other.
                            val (descriptionRef, removeAllRef) = createRefs()
                            Text(
                                text = description,
                                modifier = Modifier.constrainAs(descriptionRef) {
                                    top.linkTo(parent.top)
                                    bottom.linkTo(parent.bottom)
                                    start.linkTo(parent.start)
                                    end.linkTo(removeAllRef.start)
                                    // The description's end is pinned to the label's start, and
                                    // its width fills only that span. A long description therefore
                                    // wraps instead of running under the remove-all label, which
                                    // keeps its natural width at the end.
                                    width = Dimension.fillToConstraints
                                },
                                style = TextStyle(
                                    color = Color(0xFF7D8391),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = primaryFontFamily,
                                    lineHeight = 22.sp
                                )
                            )
                            Text(
                                text = stringResource(R.string.product_selection_remove_all),
                                modifier = Modifier
                                    .constrainAs(removeAllRef) {
                                        top.linkTo(parent.top)
                                        bottom.linkTo(parent.bottom)
                                        end.linkTo(parent.end)
                                    }
                                    .clickable {
                                        // Only opens the dialog; nothing is removed until the user
                                        // confirms there.
                                        showDialog = true
                                        pageViewTracker?.track(
                                            eventOf(
                                                "screen" to "coupon_limitation_product",
                                                "clickTarget" to "limitation_product_remove_all"
                                            )
                                        )
                                    },
                                style = TextStyle(
                                    color = Color(0xFF7D8391),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = primaryFontFamily,
                                    lineHeight = 22.sp
                                )
                            )
                        }
                    }

                    // Adds one ProductItem per entry, passing its image, name and both price
                    // ranges. The trailing lambda supplies the remove button shown in the row.
                    items(products) { product ->
                        ProductItem(
                            Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(horizontal = 16.dp, vertical = 4.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            product.imgUrl,
                            product.productName,
                            product.minPrice,
                            product.maxPrice,
                            product.minDiscountedPrice,
                            product.maxDiscountedPrice
                        ) {
                            // Copies the list, drops every entry whose id matches this row's
                            // product, and hands the copy to the caller; the products parameter
                            // itself is not changed. With ids [1, 2, 1], removing a row with id 1
                            // sends [2], because all entries sharing that id are removed together.
                            IconButton(
                                onClick = {
                                    val updated = products.toMutableList()
                                    updated.removeIf { it.id == product.id }
                                    onSelectionChange(updated)
                                    pageViewTracker?.track(
                                        eventOf(
                                            "screen" to "coupon_limitation_product",
                                            "clickTarget" to "limitation_product_remove"
                                        )
                                    )
                                },
                                modifier = Modifier.size(20.dp)
                            ) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_remove),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            }
        }

        // The dialog sits outside the if/else so its flag is shared, but it can only be opened
        // from the remove-all label in the list branch.
        if (showDialog) {
            // A back press or a tap outside the dialog clears the flag and closes it without
            // changing the selection.
            Dialog(onDismissRequest = { showDialog = false }) {
                CallToActionDialogContent(
                    title = {
                        Text(text = stringResource(R.string.product_selection_remove_all_title))
                    },
                    message = {
                        Text(text = stringResource(R.string.product_selection_remove_all_message))
                    }
                ) {
                    // Closes the dialog first, then asks the caller to clear the selection by
                    // passing an empty list. The screen switches to the empty placeholder once the
                    // caller supplies that list.
                    PrimaryButton(
                        onClick = {
                            showDialog = false
                            onSelectionChange(emptyList())
                            pageViewTracker?.track(
                                eventOf(
                                    "screen" to "coupon_limitation_product",
                                    "clickTarget" to "limitation_product_remove_all_confirm"
                                )
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(text = stringResource(R.string.product_selection_remove_all_confirm))
                    }
                    // Separates the confirm button from the cancel text below it.
                    Spacer(modifier = Modifier.height(24.dp))
                    // Cancel only resets the flag, leaving the selection untouched, and no
                    // tracking event is sent for it.
                    Text(
                        text = stringResource(R.string.cancel),
                        modifier = Modifier.clickable { showDialog = false },
                        style = TextStyle(
                            color = Color(0xFF7D8391),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = secondaryFontFamily,
                            lineHeight = 24.sp
                        )
                    )
                }
            }
        }
    }
}
