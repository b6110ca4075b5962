/*
 * Supplies ready-made composable lambdas for a location picker on the shipping form: app bar
 * title, hint, recent-search header and list items, map setup, tooltip, the resolved-place line
 * and button labels. Each is a val holding a lambda whose receiver scope (RowScope, LazyItemScope,
 * AnimatedContentScope, ButtonRowScope) decides which caller slot can take it. Nothing here holds
 * state. Text is read from ShippingFormStrings resources at composition time, and
 * placeResultContent is the only lambda that takes and branches on input.
 */
package app.shippingmethod.form

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.res.ext.ExtIdRes
import app.res.ext.NoSearchResultPlaceholder
import app.res.ext.RecentSearchHeaderScope
import app.ui.component.ButtonRowScope
import app.ui.component.PopupTooltipContent
import app.ui.placeholder.loadingPlaceholder
import com.google.maps.android.compose.MapEffect
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.model.OutOfServiceAreaException
import com.linecorp.renvizo.core.model.PlaceWithAddress
import java.io.IOException
import java.util.Locale

/**
 * The lambdas are created once with the object, so every caller gets the same instances instead of
 * new ones on each call.
 */
object GeoLocationPickerComposables {
    val appBarContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(ShippingFormStrings.geo_location_picker_title))
    }

    val shippingHintText: @Composable () -> Unit = {
        Text(stringResource(ShippingFormStrings.shipping_hint))
    }

    /**
     * Locale.ROOT makes the upper-casing the same on every device, so locale rules such as the
     * Turkish dotted and dotless i cannot change the header text.
     */
    val recentSearchHeaderTitle: @Composable RecentSearchHeaderScope.() -> Unit = {
        Text(stringResource(ShippingFormStrings.recent_search_header).uppercase(Locale.ROOT))
    }

    /**
     * Draws nothing, for a header slot that needs a lambda but should stay empty.
     */
    val recentSearchHeaderEmpty: @Composable RecentSearchHeaderScope.() -> Unit = {
    }

    val recentSearchHeaderContent: @Composable RecentSearchHeaderScope.() -> Unit = {
        RecentSearchText()
    }

    val recentSearchIcon: @Composable () -> Unit = {
        Icon(
            painterResource(ExtIdRes.ic_recent_search),
            "Recent search item icon",
        )
    }

    /**
     * Has the same body as recentSearchItemPadding: terms-and-conditions text as wide as the list,
     * animated when the item enters, leaves or moves.
     */
    val recentSearchItemSpacer: @Composable LazyItemScope.() -> Unit = {
        thirdPartyTermsAndConditions(
            Modifier
                .fillParentMaxWidth()
                .animateItem(),
        )
    }

    /**
     * Fills the whole parent viewport with the no-result placeholder, and animateContentSize
     * smooths any change in its size.
     */
    val recentSearchItem: @Composable LazyItemScope.() -> Unit = {
        NoSearchResultPlaceholder(
            Modifier
                .animateContentSize()
                .animateItem()
                .fillParentMaxSize(),
        )
    }

    val recentSearchItemPadding: @Composable LazyItemScope.() -> Unit = {
        thirdPartyTermsAndConditions(
            Modifier
                .fillParentMaxWidth()
                .animateItem(),
        )
    }

    /**
     * MapEffect runs the block with the underlying map object, so calls can be made on it
     * directly; both calls here pass false.
     */
    val mapEffectContent: @Composable () -> Unit = {
        MapEffect { mapState ->
            mapState.l().d(false)
            mapState.l().g(false)
        }
    }

    val shippingMethodText: @Composable () -> Unit = {
        Text(stringResource(ShippingFormStrings.shipping_method_tooltip))
    }

    /**
     * Passes shippingMethodText as the popup body, so the tooltip shows the shipping-method hint
     * string.
     */
    val shippingMethodIcon: @Composable () -> Unit = {
        PopupTooltipContent(content = shippingMethodText)
    }

    /**
     * Maps a place lookup result to one piece of UI. For example, Error(IOException) shows the
     * network message, Error(OutOfServiceAreaException) shows the out-of-service message and any
     * other error shows the generic one. Success shows the address, and any other Result subtype
     * draws nothing.
     */
    val placeResultContent: @Composable AnimatedContentScope.(Result<PlaceWithAddress>) -> Unit = { x ->
        when (x) {
            is Result.Error -> {
                // The first matching branch wins, so the order of these type checks matters only
                // if one exception type extends another.
                val message = when (x.throwable) {
                    is OutOfServiceAreaException -> stringResource(ShippingFormStrings.error_out_of_service_area)
                    is IOException -> stringResource(ShippingFormStrings.error_network)
                    else -> stringResource(ShippingFormStrings.error_generic)
                }
                Text(message)
            }

            Result.Loading -> {
                // A hundred spaces give the text real width, so the loading placeholder covers a
                // wide bar rather than an empty box.
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Blank text drawn under a placeholder while the address loads
                    Text(
                        " ".repeat(100),
                        modifier = Modifier.loadingPlaceholder(true),
                    )
                }
            }

            is Result.Success -> {
                // A long address is cut off after three lines and ends with an ellipsis.
                Text(
                    x.data.address,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }

            else -> {
            }
        }
    }

    /**
     * Primary and secondary labels for the button row, both read from string resources.
     */
    val buttonLabel: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(ShippingFormStrings.button_label))
    }

    val buttonSecondaryLabel: @Composable ButtonRowScope.() -> Unit = {
        Text(stringResource(ShippingFormStrings.button_secondary_label))
    }
}
