/*
 * Builds the top block of the product selection screen: an app bar whose content comes from
 * ShopAppBarContent, then a tappable search-field row. The navigation controller, tracker and
 * product list pass straight through to the app bar's back button, and the row's click uses
 * BackAction to open search. The column animates its size whenever its children's measured size
 * changes.
 */
package productselection

import analytics.AnalyticsTracker
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.component.MyShopAppBar
import com.linecorp.renvizo.feature.myshop.product.data.remote.model.Product
import res.R
import app.ui.AppColors
import theme.AppFontFamily

/**
 * Returns the column as a composable lambda, so ProductSelectionScaffold can hand it to Surface as
 * content; title is drawn inside MyShopAppBar.
 */
internal fun ProductSelectionBody(
    navController: NavController,
    tracker: AnalyticsTracker?,
    products: List<Product>,
    title: @Composable () -> Unit,
): @Composable () -> Unit = {
    Column(modifier = Modifier.animateContentSize()) {
        // includeBackButton is false because the back button comes through barContent, whose click
        // runs navigateBack with the product list.
        MyShopAppBar(
            title = title,
            includeBackButton = false,
            barContent = ShopAppBarContent(navController, tracker, products),
        )

        // The box draws its background and then clips to the same 4dp rounded shape before
        // clickable, so the click ripple stays inside the rounded corners.
        Row(modifier = Modifier.background(Color.White)) {
            // Search field placeholder; tapping it opens the search screen
            Box(
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 8.dp)
                    .height(36.dp)
                    .fillMaxWidth()
                    .background(AppColors.searchBarBackground, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(onClick = BackAction(navController)),
            ) {
                // The hint and the icon share one Box: one is aligned to CenterStart and the other
                // to CenterEnd, and both use the same grey.
                Text(
                    text = stringResource(R.string.product_search_hint),
                    modifier = Modifier
                        .padding(start = 12.dp, end = 4.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterStart),
                    style = TextStyle(
                        color = Color(0xFF7D8391),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFontFamily,
                    ),
                )
                // A 20dp icon centered in the 36dp-tall box leaves 8dp above and below it, and it
                // sits 12dp from the box's end.
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = "Search",
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .size(20.dp)
                        .align(Alignment.CenterEnd),
                    tint = Color(0xFF7D8391),
                )
            }
        }
    }
}
