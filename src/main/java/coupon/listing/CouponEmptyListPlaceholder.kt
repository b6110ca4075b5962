/*
 * Picks and draws the empty-state placeholder for a coupon listing tab. The public overload
 * switches on the tab and hands off to one of two private composables. Each private composable
 * fills the shared Placeholder slots (icon, title, description and action) with its own image and
 * strings, plus a compact button whose click goes back to the caller.
 */
package coupon.listing

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.component.Button
import app.ui.component.ButtonStyle
import app.ui.component.Placeholder
import coupon.R
import coupon.listing2.ListingTab

/**
 * Both callbacks are required even though each tab uses only one: onCreate reaches the seller
 * coupon placeholder and onJoinCampaign the subsidized one.
 */
@Composable
fun CouponEmptyListPlaceholder(
    listingTab: ListingTab,
    modifier: Modifier = Modifier,
    onCreate: () -> Unit,
    onJoinCampaign: () -> Unit,
) {
    when (listingTab) {
        ListingTab.SellerCoupon -> {
            // This call has no listingTab argument, so it resolves to the private overload below
            // rather than recursing into this function.
            CouponEmptyListPlaceholder(
                modifier = modifier,
                onCreate = onCreate,
            )
        }
        ListingTab.LineSubsidizedCoupon -> {
            SubsidizedCouponEmptyListPlaceholder(
                modifier = modifier,
                onJoinCampaign = onJoinCampaign,
            )
        }
        // Other tabs show no placeholder.
        else -> {}
    }
}

/**
 * The icon's content description is null, so accessibility services skip the image and the title
 * text carries the meaning.
 */
@Composable
private fun CouponEmptyListPlaceholder(
    modifier: Modifier = Modifier,
    onCreate: () -> Unit,
) {
    Placeholder(
        modifier = modifier,
        icon = { Image(painterResource(R.drawable.img_coupon_empty), contentDescription = null) },
        title = { Text(stringResource(R.string.coupon_empty_title)) },
        description = { Text(stringResource(R.string.coupon_empty_description)) },
        action = {
            Button(
                onClick = onCreate,
                style = ButtonStyle.Compact,
                text = { Text(stringResource(R.string.coupon_empty_create)) },
            )
        },
    )
}

@Composable
private fun SubsidizedCouponEmptyListPlaceholder(
    modifier: Modifier = Modifier,
    onJoinCampaign: () -> Unit,
) {
    // Same slot layout as the seller coupon placeholder; only the drawable, the strings and the
    // button callback differ.
    Placeholder(
        modifier = modifier,
        icon = { Image(painterResource(R.drawable.img_subsidized_coupon_empty), contentDescription = null) },
        title = { Text(stringResource(R.string.subsidized_coupon_empty_title)) },
        description = { Text(stringResource(R.string.subsidized_coupon_empty_description)) },
        action = {
            Button(
                onClick = onJoinCampaign,
                style = ButtonStyle.Compact,
                text = { Text(stringResource(R.string.subsidized_coupon_join_campaign)) },
            )
        },
    )
}
