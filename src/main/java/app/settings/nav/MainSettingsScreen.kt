/*
 * Builds the settings screen as a Compose function: a Scaffold whose app bar holds a menu button
 * and a network banner, over a LazyColumn of rows. Each row records an analytics click, navigates
 * by a SettingsScreen key, calls context.openLineApp(), or writes a value back to the view model.
 * Network status, loaded settings, the selected language and logout results are collected as
 * Compose state, so the screen recomposes whenever any of them emits. A failed logout result adds
 * a dialog on top of the list. Two private helpers keep click tracking and 8 dp spacer rows
 * uniform.
 */
package app.settings.nav

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import app.common2.findActivity
import app.common2.openLineApp
import app.compose.bottomBorder
import app.compose.bottomDivider
import app.compose.collectAsStatusState
import app.compose.plus
import announcement.model.ChatDrawerViewModel
import app.featureflag.isFeatureEnabled
import devoptions.SettingsViewModel
import app.tracking.AnalyticsEvent
import app.tracking.AnalyticsTracker
import app.tracking.compose.screenViewingEffect
import app.tracking.compose.trackerLocal
import app.ui.component.MyShopAppBar
import app.ui.component.MyShopListItem
import app.ui.component.MyShopSwitch
import app.ui.component.MyShopTextButtonStyle
import app.ui.component.NetworkDisconnectedBanner
import app.ui.component.NoticeBanner
import app.ui.component.TextButton
import com.linecorp.renvizo.BuildConfig
import com.linecorp.renvizo.MainActivity
import com.linecorp.renvizo.R
import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectResultState
import com.linecorp.renvizo.core.common.result.getOrNull
import com.linecorp.renvizo.core.common.result.isFailure
import com.linecorp.renvizo.core.model.isAvailable
import com.linecorp.renvizo.unleash.model.ToggleableFeature
import org.koin.androidx.compose.koinViewModel

/**
 * The opt-in is needed for animateItemPlacement, which every list row uses and which belongs to
 * the experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun MainSettingsScreen(
    viewModel: SettingsViewModel,
    navController: NavController,
    onNavigateToMyShop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // remember keeps the lookup and cast from repeating on every recomposition; the cast throws
    // unless the activity found from this context is a MainActivity.
    val activity = remember { context.findActivity() as MainActivity }
    // Using the activity as the store owner gives this screen the activity-scoped
    // ChatDrawerViewModel rather than one tied to this navigation destination, so open() acts on
    // the drawer the activity owns.
    val chatDrawerViewModel = koinViewModel<ChatDrawerViewModel>(
        viewModelStoreOwner = activity,
    )
    val tracker = trackerLocal.current
    val networkStatus by viewModel.networkStatus.collectAsStatusState()
    val settings by viewModel.settings.collectResultState()
    // The initial value is null, so no logout dialog can appear until the flow emits its first
    // result.
    val logoutResults by viewModel.logoutResults.collectAsState(null)

    // The fees policy row further down is added to the list only when this returns true; false is
    // passed as the second argument.
    val isFeesPolicyEnabled = isFeatureEnabled(ToggleableFeature.AppSettingsFeesPolicy, false)

    // Only the latest logout result matters: while it is a failure the dialog stays in the
    // composition, and it leaves once a non-failure result or null arrives.
    logoutResults?.let {
        if (it.isFailure) {
            // onDismissRequest does nothing, so back presses and taps outside do not close the
            // dialog; only a new logoutResults value removes it.
            Dialog(
                onDismissRequest = {},
                content = {
                    Text(
                        text = stringResource(R.string.logout_failed),
                        modifier = Modifier.padding(
                            horizontal = 72.dp,
                            vertical = 16.dp
                        )
                    )
                },
            )
        }
    }

    // Uses the same "settings" screen name that trackClick sends with each click event, so views
    // and clicks are reported under one screen.
    screenViewingEffect("settings")

    // The Scaffold passes its content padding as it, and the list applies that padding so the rows
    // start below the app bar and its network banner.
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {},
                navigationIcon = {
                    MenuButton(
                        onClick = { chatDrawerViewModel.open() }
                    )
                },
                appBarAdditionalContent = {
                    NetworkDisconnectedBanner(
                        isNetworkDisconnected = !networkStatus.isAvailable
                    )
                }
            )
        },
    ) {
        // The fixed 8 dp top and 24 dp bottom padding is combined with the navigation bar insets
        // through plus. If plus adds each side, a 48 dp navigation bar gives 72 dp of bottom
        // padding, which keeps the logout button clear of the system bar.
        LazyColumn(
            modifier = Modifier.padding(it),
            contentPadding = PaddingValues(
                top = 8.dp,
                bottom = 24.dp,
            ) + WindowInsets.navigationBars.asPaddingValues(),
        ) {
            // Rows are grouped: rows inside a group end with a divider indented 16 dp, and the
            // last row of a group ends with bottomBorder before a spacer item.
            item {
                MyShopListItem(
                    modifier = Modifier
                        .animateItemPlacement()
                        .fillParentMaxWidth()
                        .bottomDivider(startIndent = 16.dp),
                    leadingContent = {
                        Text(text = stringResource(R.string.my_shop))
                    },
                    onClick = {
                        trackClick(tracker, "MyShop")
                        onNavigateToMyShop()
                    },
                )
            }

            item {
                MyShopListItem(
                    modifier = Modifier
                        .animateItemPlacement()
                        .fillParentMaxWidth()
                        .bottomDivider(startIndent = 16.dp),
                    leadingContent = {
                        Text(text = stringResource(R.string.notifications))
                    },
                    onClick = {
                        trackClick(tracker, "notification")
                        navController.navigate(SettingsScreen.NotificationSettings.key)
                    },
                )
            }

            // selectedLanguage is collected inside the trailing content, so a language change
            // recomposes only this row's label, and AnimatedContent animates from the old
            // displayName to the new one.
            item {
                MyShopListItem(
                    modifier = Modifier
                        .animateItemPlacement()
                        .fillParentMaxWidth()
                        .bottomBorder(),
                    leadingContent = {
                        Text(text = stringResource(R.string.language))
                    },
                    trailingContent = {
                        val selectedLanguage by viewModel.selectedLanguage.collectAsState()
                        AnimatedContent(
                            targetState = selectedLanguage,
                            label = "Language",
                        ) { language ->
                            Text(text = language.displayName)
                        }
                    },
                    onClick = {
                        navController.navigate(SettingsScreen.LanguageSettings.key)
                    }
                )
            }

            // Separates the account group (shop, notifications, language) from the policy and help
            // group that follows.
            addSpacerItem()

            item {
                MyShopListItem(
                    modifier = Modifier
                        .animateItemPlacement()
                        .fillParentMaxWidth()
                        .bottomDivider(startIndent = 16.dp),
                    leadingContent = {
                        Text(stringResource(R.string.privacy_policy))
                    },
                    onClick = {
                        navController.navigate(SettingsScreen.PrivacyPolicy.key)
                    },
                )
            }

            item {
                MyShopListItem(
                    modifier = Modifier
                        .animateItemPlacement()
                        .fillParentMaxWidth()
                        .bottomDivider(startIndent = 16.dp),
                    leadingContent = {
                        Text(text = stringResource(R.string.terms_of_service))
                    },
                    onClick = {
                        navController.navigate(SettingsScreen.TermsOfService.key)
                    }
                )
            }
            // The row exists only while the flag is true, so every row after it shifts down by one
            // index when it is present.
            if (isFeesPolicyEnabled) {
                item {
                    MyShopListItem(
                        modifier = Modifier
                            .animateItemPlacement()
                            .fillParentMaxWidth()
                            .bottomDivider(startIndent = 16.dp),
                        leadingContent = {
                            Text(text = stringResource(R.string.fees_policy))
                        },
                        onClick = {
                            navController.navigate(SettingsScreen.FeePolicy.key)
                        },
                    )
                }
            }

            // Records the "help" click before handing off to openLineApp on the current context.
            item {
                MyShopListItem(
                    modifier = Modifier
                        .animateItemPlacement()
                        .fillParentMaxWidth()
                        .bottomDivider(startIndent = 16.dp),
                    leadingContent = {
                        Text(text = stringResource(R.string.help))
                    },
                    onClick = {
                        trackClick(tracker, "help")
                        context.openLineApp()
                    }
                )
            }

            // clickable is false and onClick is empty, so tapping the row does nothing and only
            // the switch changes the value. While settings is still loading or has failed,
            // getOrNull yields null and the switch shows off.
            item {
                MyShopListItem(
                    modifier = Modifier
                        .animateItemPlacement()
                        .fillParentMaxWidth()
                        .bottomDivider(startIndent = 16.dp),
                    leadingContent = {
                        Text(text = stringResource(R.string.settings_toggle_title))
                    },
                    supportingContent = {
                        Text(text = stringResource(R.string.settings_toggle_description))
                    },
                    trailingControl = {
                        MyShopSwitch(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            checked = settings.getOrNull()?.enabled ?: false,
                            onCheckedChange = { checked -> viewModel.updateSettingEnabled(checked) },
                            // The switch can only be changed once the settings have loaded
                            enabled = settings is Result.Success,
                        )
                    },
                    onClick = {},
                    clickable = false,
                )
            }

            // Shows the build's version name and version code from BuildConfig as plain text in a
            // notice banner.
            item {
                NoticeBanner(
                    text = "version: ${BuildConfig.VERSION_NAME}, versionCode: ${BuildConfig.VERSION_CODE}"
                )
            }

            // Developer options are listed only in the alpha and beta environments
            when {
                "production".equals("alpha", ignoreCase = true)
                        || "production".equals("beta", ignoreCase = true) -> {
                    addSpacerItem()
                    item {
                        MyShopListItem(
                            modifier = Modifier
                                .animateItemPlacement()
                                .fillParentMaxWidth()
                                .bottomBorder(),
                            leadingContent = {
                                Text(text = "Developer Options")
                            },
                            onClick = {
                                navController.navigate(SettingsScreen.DeveloperOptions.key)
                            }
                        )
                    }
                }
            }

            // The button does not log out directly: it records "logout" and then navigates to the
            // confirmation dialog destination.
            item {
                TextButton(
                    onClick = {
                        trackClick(tracker, "logout")
                        navController.navigate(SettingsScreen.LogOutConfirmationDialog.key)
                    },
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth(),
                    style = MyShopTextButtonStyle.defaultDanger(),
                    content = {
                        Text(text = stringResource(R.string.logout))
                    },
                )
            }
        }
    }
}

/**
 * A null tracker sends nothing; otherwise one screen event is sent with "settings" as the screen
 * and the given label, for example "MyShop" or "logout".
 */
private fun trackClick(tracker: AnalyticsTracker?, label: String) {
    tracker?.track(AnalyticsEvent.screen("settings", label))
}

/**
 * Adds a full-width, 8 dp high gap as its own list item.
 */
private fun LazyListScope.addSpacerItem() {
    // The shared contentType lets the LazyColumn reuse compositions among spacer items, apart from
    // the list-item rows.
    item(contentType = "spacer") {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
        )
    }
}
