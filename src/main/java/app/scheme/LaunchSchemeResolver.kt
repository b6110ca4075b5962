/*
 * Turns an incoming launch URI into an in-app action: opening the main screen, opening a checked
 * web page, or navigating to a destination in the navigation graph. The public suspend entry point
 * first checks the app scheme and the path table. It then reads the active channel on a background
 * scope and dispatches by match code. Web links pass through a host allowlist and placeholder
 * filling before a browser or the in-app web view is opened. The shop route may switch the active
 * channel before navigating, and on failure it schedules a notice instead of navigating.
 */
package app.scheme

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkBuilder
import app.R
import app.account.isNotBlank
import app.analytics.AppsFlyerHelper
import app.domain.account.GetAccountUseCase
import app.extensions.openUrl
import app.user.usecase.GetActiveChannelIdUseCase
import app.user.usecase.SetActiveChannelUseCase
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.common.appnotice.AppNoticeSchedulerViewModel
import com.linecorp.renvizo.common.webview.RenviZoWebViewActivity
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.unbox
import com.linecorp.renvizo.core.model.account.ChannelId
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import toggle.unleash.FeatureToggleSource
import timber.log.Timber
import java.net.URLDecoder

/**
 * Dependencies come from Koin through lazy inject delegates, so each is resolved on first use
 * rather than when the class is constructed.
 */
class LaunchSchemeResolver : KoinComponent {
    private val application: Application by inject()
    private val channelIdRepository: GetActiveChannelIdUseCase by inject()
    private val accountRepository: GetAccountUseCase by inject()

    private val channelSwitcher: SetActiveChannelUseCase by inject()
    private val shopRepository: FeatureToggleSource by inject()
    /**
     * Scope on the Default dispatcher in which handleSchemeUri runs its dispatch; the caller still
     * suspends until it ends, because the result is awaited.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers.Default + CoroutineName(LaunchSchemeResolver::class.java.simpleName))

    private val appScheme by lazy { application.resources.getString(R.string.app_scheme) }
    private val trustedHost by lazy { application.resources.getString(R.string.trusted_host) }
    private val trustedHostSecondary by lazy { application.resources.getString(R.string.trusted_host_secondary) }
    private val trustedWebHost by lazy { application.resources.getString(R.string.trusted_web_host) }
    private val trustedWebHostSecondary by lazy { application.resources.getString(R.string.trusted_web_host_secondary) }

    /**
     * Building this set reads all four lazy strings, so they are loaded from resources when the
     * resolver is created. Hosts are compared as exact strings, so a subdomain of a listed host is
     * not accepted.
     */
    private val allowedHosts: HashSet<String> =
        hashSetOf(
            trustedHost,
            trustedHostSecondary,
            trustedWebHost,
            trustedWebHostSecondary
        )

    /**
     * Match codes returned by the matcher below; code 1, for the bare authority with no path, has
     * no constant and falls into the else branch of handleSchemeUri.
     */
    private val HOME = 2
    private val BROWSE = 3
    private val LINK_ACCOUNT_SUCCESS = 4
    private val MYSHOP = 5
    private val ACCOUNT_LIST = 6
    private val SETTINGS_SHIPPING_METHOD_LIST = 7

    /**
     * The matcher checks only authority and path, which is why matchesScheme compares the scheme
     * separately. For example, authority app with path settings/shipment yields 7.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI("app", null, 1)
        addURI("app", "home", HOME)
        addURI("app", "browse", BROWSE)
        addURI("app", "linkaccountsuccess", LINK_ACCOUNT_SUCCESS)
        addURI("app", "myshop", MYSHOP)
        addURI("app", "accountlist", ACCOUNT_LIST)
        addURI("app", "settings/shipment", SETTINGS_SHIPPING_METHOD_LIST)
    }

    private fun matchUri(schemeUri: Uri): Int {
        return uriMatcher.match(schemeUri)
    }

    private fun matchesScheme(schemeUri: Uri): Boolean {
        return schemeUri.scheme == appScheme && matchUri(schemeUri) != UriMatcher.NO_MATCH
    }

    /**
     * Accepts only https links whose host is one of the four configured hosts; an http link to a
     * listed host, for instance, is refused.
     */
    private fun isTrustedUri(schemeUri: Uri): Boolean {
        Timber.i("scheme : ${schemeUri.scheme}")
        Timber.i("host : ${schemeUri.host}")

        return schemeUri.scheme == "https" && allowedHosts.contains(schemeUri.host)
    }

    private fun openExternalUrl(activity: Activity, targetUrl: String) {
        activity.openUrl(targetUrl)
    }

    private fun handleUri(activity: Activity, uri: Uri) {
        // A missing value, or any value other than true in any letter case, gives false.
        val external = uri.getQueryParameter("external").toBoolean()
        val url = uri.getQueryParameter("url")
        Timber.i("external : $external")
        Timber.i("url : $url")
        // A link without url does nothing and reports nothing back; handleSchemeUri still returns
        // true for BROWSE.
        if (url == null) return
        val openUri = Uri.parse(url)

        if (isTrustedUri(openUri).not()) return

        // The external browser is opened on the UI thread because this code runs on the background
        // scope.
        if (external) {
            activity.runOnUiThread {
                openExternalUrl(activity, url)
            }
        } else {
            // In-app pages get their placeholders replaced first; a placeholder that could not be
            // filled stays in the url as written.
            val replaceUrl = replaceParameterizedWebUrl(url)

            if (replaceUrl.isBlank() &&
                url.contains("{channelId}") &&
                url.contains("{defaultSearchId}")
            ) { return }

            activity.startActivity(
                RenviZoWebViewActivity.getIntent(activity, replaceUrl)
            )
        }
    }

    // Blocks the caller until the placeholders of the url are filled in
    private fun replaceParameterizedWebUrl(url: String): String {
        // runBlocking lets this non-suspending method call the suspending lookups; it holds the
        // calling thread until both lookups finish.
        return runBlocking(Dispatchers.Default + CoroutineName(LaunchSchemeResolver::class.java.simpleName)) {
            var replacedUrl = url
            try {
                if (url.contains("{channelId}")) {
                    val channelIdResult = channelIdRepository.getActiveChannelId()
                    if (channelIdResult is Result.Success) {
                        val channelId = channelIdResult.data
                        if (isNotBlank(channelId)) {
                            replacedUrl = replacedUrl.replace("{channelId}", channelId.value)
                        }
                    } else {
                        Timber.e("Unable to retrieve [channelId]")
                    }
                }
                if (url.contains("{defaultSearchId}")) {
                    val accountResult = accountRepository.loadAccount()
                    if (accountResult is Result.Success) {
                        val defaultSearchId = accountResult.data.defaultSearchId
                        if (!defaultSearchId.isNullOrBlank()) {
                            replacedUrl = replacedUrl.replace("{defaultSearchId}", defaultSearchId)
                        }
                    } else {
                        Timber.e("Unable to retrieve [defaultSearchId]")
                    }
                }
            } catch (e: Exception) {
                // Any failure is logged and the url built so far is returned, so a later
                // placeholder may remain unfilled.
                Timber.e("error : $e")
            }

            Timber.i("replaceUrl : $replacedUrl")
            replacedUrl
        }
    }

    /**
     * Returns true only after navigation was sent; every false return leaves the current screen
     * unchanged.
     */
    private suspend fun handleMyShopDeepLink(activity: FragmentActivity, schemeUri: Uri, channelId: String?): Boolean {
        Timber.d("Received URI: $schemeUri")
        Timber.d("Received ChannelId from URI: $channelId")

        val path = schemeUri.getQueryParameter("path")
        Timber.d("Received Path from URI: $path")

        if (path == null || path.isBlank()) {
            Timber.d("\uD83D\uDED1 Unable to navigate to MyShop because path param is blank")
            return false
        }

        // The view model delegate is lazy, so it is created only when a failure notice has to be
        // scheduled.
        val vm: AppNoticeSchedulerViewModel by activity.viewModel()

        val rawParam = schemeUri.getQueryParameter("param")
        // getQueryParameter has already decoded the value once, and URLDecoder decodes it again,
        // so a plus sign left after the first pass becomes a space.
        val param = rawParam?.takeIf { it.isNotEmpty() }?.let {
            URLDecoder.decode(it, Charsets.UTF_8.name())
        }

        // Without a channel from the caller, the current active channel is kept and only has to
        // exist; with one, the active channel is switched to it first.
        if (channelId.isNullOrBlank()) {
            val activeChannelIdResult = channelIdRepository.getActiveChannelId()
            if (activeChannelIdResult !is Result.Success || !isNotBlank(activeChannelIdResult.data)) {
                // the targetChannelId is null or blank and we don't have active channelId neither
                vm.schedule(AppNoticeSchedulerViewModel.Event.ChannelSwitching.FailureTargetChannelNotSpecifiedAndNoActive)

                Timber.e("\uD83D\uDED1 Unable to navigate to MyShop because both the specified channel " +
                    "and the activeChannelId are blank or null!")

                return false
            }
        } else {
            val channelSwitchingResult = channelSwitcher.setActiveChannel(ChannelId(channelId))
            when (channelSwitchingResult) {
                Result.Loading -> throw IllegalStateException()
                is Result.Success -> {
                    // The toggle source learns the new channel only after the switch has
                    // succeeded.
                    shopRepository.updateChannelId(channelId)
                }

                is Result.Error -> {
                    // the targetChannelId does not belong to this user
                    vm.schedule(AppNoticeSchedulerViewModel.Event.ChannelSwitching.FailureTargetChannelNotExists)
                    Timber.e("\uD83D\uDED1 Unable to navigate to MyShop because we cannot determine if the specified channel belong to the user!")
                    return false
                }
            }
        }

        Timber.d("\u2705 Received Path: \"$path\" with param: \"$param\"")

        val paramString = param?.let { "?$it" } ?: ""
        // Example: path orders and param a=1 give orders?a=1; with no param the path is passed
        // unchanged.
        val pageUrl = "$path$paramString"

        Timber.d("\u2705 Navigating to URL: \"$pageUrl\"...")

        // The pending intent opens the main activity at the shop destination with the built path
        // as its argument, using the application context.
        NavDeepLinkBuilder(application)
            .setGraph(R.navigation.main_navigation)
            .setDestination(R.id.my_shop)
            .setComponentName(MainActivity::class.java)
            .setArguments(Bundle().apply {
                putString("path", pageUrl)
            })
            .createPendingIntent()
            .send()

        return true
    }

    /**
     * Returns false when the URI does not belong to this app or a route's conditions fail, and
     * true once the URI was handled.
     */
    suspend fun handleSchemeUri(
        activity: FragmentActivity,
        schemeUri: Uri,
        schemeParam: SchemeParam
    ): Boolean {
        if (matchesScheme(schemeUri).not()) return false
        return scope.async {
            // The active channel is read once and shared by all routes, but only HOME, BROWSE and
            // SETTINGS_SHIPPING_METHOD_LIST require it to pass isNotBlank; MYSHOP handles channels
            // itself.
            val channelId = channelIdRepository.getActiveChannelId().unbox()
            Timber.i("handling scheme for activeChannelId: \"$channelId\"")

            when (matchUri(schemeUri)) {
                HOME -> {
                    if (isNotBlank(channelId)) {
                        Timber.i("handle scheme : match HOME")

                        activity.startActivity(Intent(activity, MainActivity::class.java))
                        return@async true
                    }
                }
                BROWSE -> {
                    if (isNotBlank(channelId)) {
                        Timber.i("handle scheme : match BROWSE")

                        handleUri(activity, schemeUri)
                        return@async true
                    }
                }
                LINK_ACCOUNT_SUCCESS -> {
                    Timber.i("handle scheme : match LINK_ACCOUNT_SUCCESS")

                    // A successful account link is recorded as an analytics event before the
                    // account list opens, which is the same destination ACCOUNT_LIST uses.
                    AppsFlyerHelper.trackEvent("click_acclist_linkacc")

                    NavDeepLinkBuilder(application)
                        .setGraph(R.navigation.main_navigation)
                        .setDestination(R.id.account_list)
                        .setComponentName(MainActivity::class.java)
                        .createPendingIntent()
                        .send()
                    return@async true
                }
                MYSHOP -> {
                    Timber.i("handle scheme : match MYSHOP")
                    return@async handleMyShopDeepLink(activity, schemeUri, schemeParam.channelId)
                }
                ACCOUNT_LIST -> {
                    Timber.i("handle scheme : match ACCOUNT_LIST")

                    NavDeepLinkBuilder(application)
                        .setGraph(R.navigation.main_navigation)
                        .setDestination(R.id.account_list)
                        .setComponentName(MainActivity::class.java)
                        .createPendingIntent()
                        .send()
                    return@async true
                }
                SETTINGS_SHIPPING_METHOD_LIST -> {
                    if (isNotBlank(channelId)) {
                        Timber.i("handle scheme : match SETTINGS_SHIPPING_METHOD_LIST")

                        NavDeepLinkBuilder(application)
                            .setGraph(R.navigation.main_navigation)
                            .setDestination(R.id.shipping_method_list)
                            .setComponentName(MainActivity::class.java)
                            .createPendingIntent()
                            .send()
                        return@async true
                    }
                }
                else -> return@async false
            }
            // Reached when a route guarded by the channel check fails that check.
            return@async false
        }.await()
    }
}
