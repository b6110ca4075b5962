/*
 * Supplies fixed pieces of composable UI content, mostly single Text labels, held as lambda values
 * in one object. Three lambdas take a ListHeaderContentScope receiver and one takes an AppBarScope
 * receiver, so they can only be invoked where those scopes are provided. The rest take no receiver
 * and fit any plain composable slot. Only the app bar title reads a string resource, while every
 * other label is a hardcoded English literal. Two entries are empty lambdas, for a slot that is
 * required but should show nothing.
 */
package app.settings.nav

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.promotion2.ListHeaderContentScope
import app.settings.strings.MainSettingsStrings
import app.ui.appbar.AppBarScope

/**
 * Because these are vals in an object, each lambda is created once when the object is first
 * accessed, and the same instance is then reused on every composition.
 */
internal object DeveloperOptionsComposables {
    /**
     * stringResource resolves against the current configuration, so this title follows the device
     * locale, unlike the literals below.
     */
    val MyShopAppBarTitle: @Composable AppBarScope.() -> Unit = {
        Text(text = stringResource(MainSettingsStrings.developerOptionsTitle))
    }

    /**
     * The receiver type means this fits only where a list header expects ListHeaderContentScope
     * content; a plain composable lambda would not type-check there.
     */
    val MyShopNativeHeader: @Composable ListHeaderContentScope.() -> Unit = {
        Text(text = "MyShop Native")
    }

    /**
     * Literal texts like this one are not translated; localizing one means moving it to a resource
     * and reading it with stringResource, as MyShopAppBarTitle does.
     */
    val ClearGlobalDataStoreText: @Composable () -> Unit = {
        Text(text = "Clear Global Persistent Data Store")
    }

    val ResetBannerStatesText: @Composable () -> Unit = {
        Text(text = "Reset the states of various banners (e.g. Commission fee banner) and one-time tooltips")
    }

    val ClearInventoryCacheText: @Composable () -> Unit = {
        Text(text = "Clear Inventory cache")
    }

    val DeleteInventoryListCacheText: @Composable () -> Unit = {
        Text(text = "Delete the local cache of Inventory list of all channel. Recommended for testing the ERROR UI state.")
    }

    val ClearProductCacheText: @Composable () -> Unit = {
        Text(text = "Clear Product cache")
    }

    val DeleteProductsCacheText: @Composable () -> Unit = {
        Text(text = "Delete the local cache of products of all channels.")
    }

    val ClearWelneLinCacheText: @Composable () -> Unit = {
        Text(text = "Clear Feature Discovery cache")
    }

    // Renders nothing.
    val EmptyWelneLinCacheDescription: @Composable () -> Unit = { }

    val ClearAnnouncementCacheText: @Composable () -> Unit = {
        Text(text = "Clear Announcement cache")
    }

    // Renders nothing.
    val EmptyAnnouncementCacheDescription: @Composable () -> Unit = { }

    val ClearDashboardCacheText: @Composable () -> Unit = {
        Text(text = "Clear Dashboard cache")
    }

    val DeleteDashboardCacheText: @Composable () -> Unit = {
        Text(text = "Delete the cache of each dashboard. Recommended for testing the ERROR UI state.")
    }

    val ClearGettingStartedCacheText: @Composable () -> Unit = {
        Text(text = "Clear GettingStarted cache")
    }

    val DeleteGettingStartedCacheText: @Composable () -> Unit = {
        Text(text = "Delete the cache of GettingStarted feature.")
    }

    /**
     * The same receiver rule as MyShopNativeHeader applies to this header and to
     * MyShopWebViewHeader.
     */
    val ComposeExperimentalHeader: @Composable ListHeaderContentScope.() -> Unit = {
        Text(text = "Compose Experimental features")
    }

    val InventoryManagerText: @Composable () -> Unit = {
        Text(text = "Inventory Manager")
    }

    val ProductManagerText: @Composable () -> Unit = {
        Text(text = "Product Manager")
    }

    val WelmeTiaPromotionText: @Composable () -> Unit = {
        Text(text = "WOW Items Promotion")
    }

    val RevampOnboardingText: @Composable () -> Unit = {
        Text(text = "Revamp Onboarding")
    }

    val MyPaymentVerificationFormText: @Composable () -> Unit = {
        Text(text = "MyPayment Verification form")
    }

    val MyPaymentVerificationOtpText: @Composable () -> Unit = {
        Text(text = "MyPayment Verification OTP")
    }

    val MyShopWebViewHeader: @Composable ListHeaderContentScope.() -> Unit = {
        Text(text = "MyShop WebView")
    }

    val OverrideHostText: @Composable () -> Unit = {
        Text(text = "Override host")
    }

    val OverrideLayoutJwtText: @Composable () -> Unit = {
        Text(text = "Override Layout Service JWT")
    }

    val WebViewHostText: @Composable () -> Unit = {
        Text(text = "WebView Host")
    }

    /**
     * The address is shown as plain text; Text neither links it nor checks that it is a valid URL.
     */
    val LocalHostUrlText: @Composable () -> Unit = {
        Text(text = "https://dev.local.example:8080")
    }

    val CustomBpJwtText: @Composable () -> Unit = {
        Text(text = "Custom BP JWT")
    }

    val EnterBpJwtText: @Composable () -> Unit = {
        Text(text = "Enter BP JWT")
    }

    val SocialCommerceLayoutUrlText: @Composable () -> Unit = {
        Text(text = "SocialCommerce layout URL")
    }

    /**
     * Like LocalHostUrlText, this only displays the literal; nothing here opens or parses it.
     */
    val ExampleUrlText: @Composable () -> Unit = {
        Text(text = "https://www.example.com")
    }
}
