package product.gifting.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.component.AppBarNavScope
import app.product.filter.SearchSelectMode
import feature.gifting.presentation.GiftSettingWizardViewModel
import product.listing.ProductListingViewModel

// The listing's gifting wizard (GiftingWizard.kt) reads the wizard's view model and the listing under these names.

/** The picked gift groups (their ids). */
val GiftSettingWizardViewModel.giftGroupSelections: SnapshotStateMap<Long, Unit> get() = giftGroupSelection

/** Accepting the gift terms: the seller's gifting consent. */
fun GiftSettingWizardViewModel.acceptTerms() = acceptConsent()

/** Declining the gift terms: the gift option that asked for them is taken back. */
fun GiftSettingWizardViewModel.declineTerms() = resetGiftOption()

/** The listing's selection mode. */
val ProductListingViewModel.status: SearchSelectMode get() = searchMode

/** Whether products are being picked in the listing: the wizard's steps then show back, the count and "next". */
val SearchSelectMode.isVisible: Boolean get() = isInPlaceSearchSelect()

/** The listing's gift groups, reloaded on a retry. */
val ProductListingViewModel.giftGroupSource get() = giftGroups

fun app.data.bus.RefreshableFlowDataBus<*>.reload() = refresh()

/** The app bar with its title as headline and its navigation icon (the wizard's steps). */
@Composable
internal fun MyShopAppBar(headline: @Composable () -> Unit, navigationIcon: @Composable AppBarNavScope.() -> Unit) =
    app.ui.component.MyShopAppBar(title = { headline() }, navigationIcon = navigationIcon)
