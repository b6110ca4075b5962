package app.settings.nav

import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import app.settings.AppSettings

// The local settings under the names the settings screens read them by.

/** The settings screen's switch: third-party tracking allowed. */
val AppSettings.enabled: Boolean get() = allowThirdPartyTracking

val AppSettings.experimentalQuickReplyInNotification: Boolean get() = experimentalQuickReplyOnNotificationEnabled

/** The settings graph's destinations under the name the graph registers them by; a destination's route is its key. */
typealias NavigationGraph = SettingsScreen

val SettingsScreen.route: String get() = key

/** The main settings screen, as the settings graph calls it. */
@androidx.compose.runtime.Composable
internal fun SettingsContent(viewModel: devoptions.SettingsViewModel, navController: androidx.navigation.NavController, onNavigateToMyShop: () -> Unit) =
    MainSettingsScreen(viewModel, navController, onNavigateToMyShop)

/** The shop's own settings: the settings screen opens them in the shell (onNavigateToMyShop); this destination only names them. */
@androidx.compose.runtime.Composable
internal fun MyShopSettingsScreen() = androidx.compose.material.Text(androidx.compose.ui.res.stringResource(com.linecorp.renvizo.R.string.my_shop))

/** The gap between two stacked dialog buttons. */
@androidx.compose.runtime.Composable
internal fun ButtonSpacer() = androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.height(8.dp))

/** The language sheet, as the settings graph calls it: the chosen language is applied. */
@androidx.compose.runtime.Composable
internal fun LanguageSelectorBottomSheetContent(selected: app.common2.Language, onLanguageSelect: (app.common2.Language) -> Unit) =
    LanguageSelectorBottomSheetContent(language = selected, onClick = { it?.let(onLanguageSelect) })
