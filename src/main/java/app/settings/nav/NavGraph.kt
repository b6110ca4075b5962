/*
 * Registers the settings screens as a nested navigation graph routed "main", with each route
 * mapped to a full screen, a dialog or a bottom sheet. Destinations that need settings state call
 * getSettingsViewModel, which ties the view model to the "main" graph entry, so those screens
 * share one instance for channel id, language and logout. The three policy pages share
 * TermsScreen, each with a URL built from the current locale. The file-level opt-in is needed for
 * the Material bottomSheet destination builder.
 */
@file:OptIn(com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)

package app.settings.nav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import com.google.accompanist.navigation.material.bottomSheet
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.model.account.ChannelId
import app.account.isNotBlank
import app.language.languagePair
import devoptions.SettingsViewModel
import app.tracking.analyticsEvent
import app.tracking.compose.LocalTracker
import app.ui.component.AppBarNavScope
import app.ui.component.Button
import app.ui.component.ButtonDefaults
import app.ui.component.CallToActionDialogContent
import app.ui.component.MyShopAppBar
import app.ui.component.TextButton
import app.ui.theme.ScreenBackground
import devoptions.MainSettingsStrings
import org.koin.androidx.compose.koinViewModel

/**
 * Shows the page at url in a WebView below an app bar, covering it with a progress dialog while
 * the page loads.
 */
@Composable
fun TermsScreen(
    url: String,
    title: @Composable (ColumnScope.() -> Unit),
    navigationIcon: @Composable (AppBarNavScope.() -> Unit),
    modifier: Modifier = Modifier
) {
    // This state reports isLoading, which decides below whether the blocking dialog is shown.
    val state = rememberWebViewState(url)
    Scaffold(
        modifier = modifier.systemBarsPadding(),
        topBar = { MyShopAppBar(title = title, navigationIcon = navigationIcon) },
        backgroundColor = ScreenBackground
    ) { pv ->
        // Blocking dialog while the page is loading
        if (state.isLoading) {
            // The empty dismiss handler means back presses and outside taps do nothing, so the
            // dialog goes away only when isLoading turns false.
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }
        // Applying the Scaffold padding keeps the page from drawing under the top bar.
        WebView(state, Modifier.padding(pv))
    }
}

/**
 * Returns the SettingsViewModel stored on the "main" graph's back stack entry rather than on the
 * calling destination's entry, so every settings destination gets the same instance.
 */
@Composable
fun getSettingsViewModel(entry: NavBackStackEntry, navController: NavController): SettingsViewModel {
    // The view model is shared through the settings graph entry
    val parentEntry = remember(entry) {
        // getBackStackEntry throws if no "main" entry is on the back stack, so this must only be
        // called from destinations nested in that graph; keying on entry repeats the lookup for
        // each new destination entry.
        navController.getBackStackEntry("main")
    }
    // Koin creates the view model in the parent entry's ViewModelStore, so it survives moves
    // between settings destinations and is cleared when the graph is popped.
    return koinViewModel<SettingsViewModel>(viewModelStoreOwner = parentEntry)
}

fun NavGraphBuilder.includeSettingsRoutes(
    navController: NavController,
    onNavigateToMyShop: (ChannelId) -> Unit
) {
    // The route "main" must match the string looked up in getSettingsViewModel, or that lookup
    // fails.
    navigation(
        startDestination = NavigationGraph.Main.route,
        route = "main",
    ) {
        composable(NavigationGraph.Main.route) {
            val viewModel = getSettingsViewModel(it, navController)
            val channelId by viewModel.channelId.collectAsState()
            // The shop callback fires only when the channel id result holds a non-blank value; a
            // blank or missing value does nothing, and a value such as "123" calls
            // onNavigateToMyShop(ChannelId("123")).
            SettingsContent(
                viewModel, navController,
                onNavigateToMyShop = {
                    channelId.takeIf { result -> result.getOrNull()?.value.isNotBlank() }
                        ?.getOrNull()?.value
                        ?.let { id -> onNavigateToMyShop(ChannelId(id)) }
                }
            )
        }
        composable(NavigationGraph.MyShopSettings.route) {
            MyShopSettingsScreen()
        }
        composable(NavigationGraph.NotificationSettings.route) {
            NotificationSettingsScreen(
                viewModel = getSettingsViewModel(it, navController),
                navController = navController
            )
        }
        composable(NavigationGraph.DeveloperOptions.route) {
            DeveloperOptionsScreen(navController = navController)
        }
        // The URL resource is formatted with the current language code, so the page shown follows
        // the device locale.
        composable(NavigationGraph.PrivacyPolicy.route) {
            TermsScreen(
                url = stringResource(
                    MainSettingsStrings.privacyPolicyUrl,
                    Locale.current.language
                ),
                title = { Text(stringResource(MainSettingsStrings.privacyPolicy)) },
                navigationIcon = {
                    BackButton(onClick = { navController.popBackStack() })
                }
            )
        }

        composable(NavigationGraph.TermsOfService.route) {
            // The title lambda is passed by position as the second parameter here.
            TermsScreen(
                url = stringResource(
                    MainSettingsStrings.termsOfServiceUrl,
                    Locale.current.language
                ),
                { Text(stringResource(MainSettingsStrings.termsOfService)) },
                navigationIcon = {
                    BackButton(onClick = { navController.popBackStack() })
                }
            )
        }
        composable(NavigationGraph.FeePolicy.route) {
            TermsScreen(
                url = stringResource(
                    MainSettingsStrings.feePolicyUrl,
                    Locale.current.language
                ),
                { Text(stringResource(MainSettingsStrings.feePolicy)) },
                navigationIcon = {
                    BackButton(onClick = { navController.popBackStack() })
                }
            )
        }
        // The logout button calls logout before popping the dialog, while cancel only pops it.
        dialog(NavigationGraph.LogOutConfirmationDialog.route) {
            val viewModel = getSettingsViewModel(it, navController)
            CallToActionDialogContent(
                title = { Text(stringResource(MainSettingsStrings.logOutTitle)) },
                subtitle = { Text(stringResource(MainSettingsStrings.logOutMessage)) },
                primaryButton = {
                    Button(
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.defaultDangerButtonColors(),
                        onClick = {
                            viewModel.logout()
                            navController.popBackStack()
                        },
                        label = { Text(stringResource(MainSettingsStrings.logOut)) }
                    )
                    ButtonSpacer()
                    TextButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { navController.popBackStack() },
                        label = { Text(stringResource(MainSettingsStrings.cancel)) }
                    )
                }
            )
        }
        // Language selection runs as a bottom sheet, which is why the file opts in to the
        // experimental Material navigation API.
        bottomSheet(
            NavigationGraph.LanguageSettings.route
        ) {
            val viewModel = getSettingsViewModel(it, navController)
            val selectedLanguage by viewModel.selectedLanguage.collectAsState()
            // The tracker may be null, and then the selection is not tracked but the language is
            // still applied.
            val analytics = LocalTracker.current
            LanguageSelectorBottomSheetContent(
                selected = selectedLanguage,
                onLanguageSelect = { newLang ->
                    analytics?.track(
                        analyticsEvent("settings", "language", newLang.languagePair)
                    )
                    viewModel.setAppLanguage(newLang); navController.popBackStack()
                }
            )
        }
    }
}
