package app.product.listing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.call
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.ui.state.CappedSnapshotMap
import com.linecorp.renvizo.core.model.Identifiable

// Library and own members that the product listing's decompiled parts call under short names.

internal fun NavOptionsBuilder.f(singleTop: Boolean) {
    launchSingleTop = singleTop
}

internal fun PopUpToBuilder.f(inclusive: Boolean) {
    this.inclusive = inclusive
}

internal fun NavController.i0(route: String) = navigate(route)

internal suspend fun androidx.compose.foundation.lazy.LazyListState.m(index: Int) = scrollToItem(index)

/** The picked product kept by its id (the listing's selection cache). */
internal fun <K, V : Identifiable<out K>> CappedSnapshotMap<K, V>.x(value: V) = putById(value)

/** A product put in the listing's selection cache by its id. */
internal fun <K, V : Identifiable<out K>> CappedSnapshotMap<K, V>.add(value: V) = putById(value)

/** The product routes that the listing's handlers name without importing them (app.route2's). */
object ProductRoute {
    typealias ProductDetailRoute = app.route2.ProductRoute.ProductDetailRoute
}

object ProductRoute2 {
    typealias SortingOrderRoute = app.route2.ProductRoute2.SortingOrderBottomSheet
    typealias ShareRoute = app.route2.ProductRoute2.ShareBottomSheet
}

/** The kit's bottom sheet menu with its title as a composable (the sort sheet's). */
@androidx.compose.runtime.Composable
internal fun BottomSheetMenuContent(
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    title: @androidx.compose.runtime.Composable () -> Unit = {},
    content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
) = app.ui.component.BottomSheetMenuContent(modifier = modifier, header = title, content = content)

/** A menu row given its text, click, modifier, whether it is the chosen one and a divider under it (the sort sheet's rows). */
@androidx.compose.runtime.Composable
internal fun BottomSheetMenuItem(
    text: @androidx.compose.runtime.Composable () -> Unit,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier,
    selected: Boolean,
    showDivider: Boolean,
) = app.ui.component.BottomSheetMenuItem(modifier, selected, showDivider, text, onClick)

/** foundation's Image in the decompiled form (the share sheet's pictures); the default mask's bits leave out the arguments after the description. */
internal fun Image(
    painter: androidx.compose.ui.graphics.painter.Painter,
    contentDescription: String?,
    modifier: androidx.compose.ui.Modifier?,
    alignment: androidx.compose.ui.Alignment?,
    contentScale: androidx.compose.ui.layout.ContentScale?,
    alpha: Float,
    colorFilter: androidx.compose.ui.graphics.ColorFilter?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int,
) = composer.call {
    androidx.compose.foundation.Image(
        painter, contentDescription, modifier ?: androidx.compose.ui.Modifier, alignment ?: androidx.compose.ui.Alignment.Center,
        contentScale ?: androidx.compose.ui.layout.ContentScale.Fit, if (default and 0x20 != 0) 1f else alpha, colorFilter,
    )
}

internal fun NavController.k0(): Boolean = popBackStack()

internal fun NavController.m0(): Boolean = navigateUp()

internal fun app.product.filter.SearchSelectMode.c(): Boolean = isEnabled()

internal fun CappedSnapshotMap<*, *>.size(): Int = size

internal fun <T> androidx.compose.runtime.State<T>.getDialogState(): T = value

// The share sheet's library calls under short names: the prohibited product's notice (its column, the badge in its
// name's line, material3's text styles).
internal fun androidx.compose.ui.Modifier.f() = fillMaxSize()
internal fun androidx.compose.ui.text.PlaceholderVerticalAlign.Companion.e() = androidx.compose.ui.text.PlaceholderVerticalAlign.TextCenter
internal fun androidx.compose.material3.Typography.f() = displaySmall
internal fun androidx.compose.material3.Typography.b() = bodyMedium

// The share sheet's names for the listing's search mode, product, bulk edit and wizards' members.
internal val app.product.filter.SearchSelectMode.isEnabled: Boolean get() = isEnabled()
internal val com.linecorp.renvizo.core.model.data.product.ProductListingItem.isVisible get() = visibleAtStorefront
internal val com.linecorp.renvizo.core.model.data.product.ProductListingItem.url get() = webUrl
internal fun product.listing.ProductBulkEditViewModel.toggleVisibility() = toggleProductVisibility()

internal fun feature.gifting.presentation.GiftSettingWizardViewModel.validateAndInitStateForGiftOptionUpdate(onValid: () -> Unit, onInvalid: () -> Unit) =
    validateAndInitStateForGiftOptionUpdate(onInitSuccess = onValid, onInitError = onInvalid)

internal fun feature.gifting.presentation.GiftSettingWizardViewModel.validateAndInitStateForGiftGroupUpdate(onValid: () -> Unit, onInvalid: () -> Unit) =
    validateAndInitStateForGiftGroupUpdate(onInitSuccess = onValid, onInitError = onInvalid)

internal fun preorder.presentation.PreorderSettingWizardViewModel.validateAndInitStateForPreorderOptionUpdate(onValid: () -> Unit) =
    validateAndInitStateForPreorderOptionUpdate(onSuccess = onValid)
