/*
 * Maps the names the developer options screen reads onto DeveloperOptionsComposables' slots and
 * DeveloperOptionsViewModel's members, adding no logic of its own. Each label is a getter, read
 * anew from DeveloperOptionsComposables on every access. The title and the payout info label are
 * the only ones built here, as Text. The view model extensions return the view model's own
 * MutableStateFlow objects, so a value set through overrideHost lands in hostOverride.
 * setSettingsResultValue, setLayoutServiceJwtEnabled and parseJwt only forward to view model
 * methods.
 */
package app.settings.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.HelpCategory
import app.settings.MainSettingsStrings
import devoptions.DeveloperOptionsViewModel
import kotlinx.coroutines.flow.MutableStateFlow

// The developer options screen's labels and its view model's members under the names the screen reads
// them by; the labels are DeveloperOptionsComposables' slots, matched by what each row does.

internal val developerOptionsTitle: @Composable ColumnScope.() -> Unit = { Text(stringResource(MainSettingsStrings.developerOptionsTitle)) }
/**
 * A getter, not a stored value: the slot is looked up each time the screen reads it, and nothing
 * is cached when the file loads.
 */
internal val myShopNativeHeader get() = DeveloperOptionsComposables.MyShopNativeHeader
internal val clearGlobalDataStoreText get() = DeveloperOptionsComposables.ClearGlobalDataStoreText
internal val resetBannerStatesText get() = DeveloperOptionsComposables.ResetBannerStatesText
/**
 * Left and right names need not agree; inventoryManagerText returns the ClearInventoryCacheText
 * slot. To change what a row shows, edit the slot named on the right.
 */
internal val inventoryManagerText get() = DeveloperOptionsComposables.ClearInventoryCacheText
internal val productManagerText get() = DeveloperOptionsComposables.DeleteInventoryListCacheText
internal val composeExperimentalHeader get() = DeveloperOptionsComposables.ClearProductCacheText
internal val welmeTiaPromotionText get() = DeveloperOptionsComposables.DeleteProductsCacheText
internal val welneLinResetText get() = DeveloperOptionsComposables.ClearWelneLinCacheText
internal val clearAnnouncementCacheText get() = DeveloperOptionsComposables.EmptyWelneLinCacheDescription
internal val announcementResetText get() = DeveloperOptionsComposables.ClearAnnouncementCacheText
internal val clearDashboardCacheText get() = DeveloperOptionsComposables.EmptyAnnouncementCacheDescription
internal val clearGettingStartedCacheText get() = DeveloperOptionsComposables.ClearDashboardCacheText
internal val deleteGettingStartedCacheText get() = DeveloperOptionsComposables.DeleteDashboardCacheText
internal val gettingStartedResetText get() = DeveloperOptionsComposables.ClearGettingStartedCacheText
internal val gettingStartedResetDescription get() = DeveloperOptionsComposables.DeleteGettingStartedCacheText
internal val myPaymentVerificationFormText get() = DeveloperOptionsComposables.ComposeExperimentalHeader
internal val openInventoryText get() = DeveloperOptionsComposables.InventoryManagerText
internal val openProductText get() = DeveloperOptionsComposables.ProductManagerText
internal val openWelmeTiaPromotionText get() = DeveloperOptionsComposables.WelmeTiaPromotionText
internal val openPaymentVerificationFormText get() = DeveloperOptionsComposables.MyPaymentVerificationFormText
/**
 * A fixed string, not a resource, so it shows the same text in every locale.
 */
internal val openPayoutInfoText: @Composable () -> Unit = { Text("MyPayment payout info") }
internal val openPaymentVerificationOtpText get() = DeveloperOptionsComposables.MyPaymentVerificationOtpText
internal val myPaymentVerificationOtpText get() = DeveloperOptionsComposables.MyShopWebViewHeader
/**
 * The host override and the two token fields each take a heading, a label and a placeholder slot,
 * all listed from here down.
 */
internal val overrideHostText get() = DeveloperOptionsComposables.OverrideHostText
internal val layoutServiceJwtText get() = DeveloperOptionsComposables.OverrideLayoutJwtText
internal val overrideHostLabel get() = DeveloperOptionsComposables.WebViewHostText
internal val overrideHostPlaceholder get() = DeveloperOptionsComposables.LocalHostUrlText
internal val bpJwtDataLabel get() = DeveloperOptionsComposables.CustomBpJwtText
internal val bpJwtDataPlaceholder get() = DeveloperOptionsComposables.EnterBpJwtText
internal val layoutServiceJwtLabel get() = DeveloperOptionsComposables.SocialCommerceLayoutUrlText
internal val layoutServiceJwtPlaceholder get() = DeveloperOptionsComposables.ExampleUrlText

/** A row's reset: the feature's cached data is purged. */
internal fun DeveloperOptionsViewModel.setSettingsResultValue(feature: HelpCategory) = purgeCacheByFeature(feature)

/**
 * The same flow object as jwtOverrideEnabled, so collecting it or setting its value reads and
 * writes the view model's state directly.
 */
internal val DeveloperOptionsViewModel.isOverrideHostEnabled: MutableStateFlow<Boolean> get() = jwtOverrideEnabled
internal val DeveloperOptionsViewModel.overrideHost: MutableStateFlow<String> get() = hostOverride
/**
 * bpJwtCustomData is the view model's socialCommerceUrl flow, and layoutServiceJwt below is its
 * layoutServiceUrl flow.
 */
internal val DeveloperOptionsViewModel.bpJwtCustomData: MutableStateFlow<String> get() = socialCommerceUrl
internal val DeveloperOptionsViewModel.layoutServiceJwt: MutableStateFlow<String> get() = layoutServiceUrl

/**
 * Only forwards; any checks belong to updateLayoutServiceJwtOverrideEnabled.
 */
internal fun DeveloperOptionsViewModel.setLayoutServiceJwtEnabled(enabled: Boolean) = updateLayoutServiceJwtOverrideEnabled(enabled)

/** The signed layout-service token of a URL, with its decoded payload. */
internal fun DeveloperOptionsViewModel.Companion.parseJwt(socialCommerceLayoutUrl: String) = createLayoutServiceJwt(socialCommerceLayoutUrl)

