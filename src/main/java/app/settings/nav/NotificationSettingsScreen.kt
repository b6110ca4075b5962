/*
 * Shows the notification settings page: a push-notification switch backed by
 * NotificationSettingsViewModel, a row that opens the system notification settings, and an
 * experimental quick-reply switch backed by SettingsViewModel. The three collected flows are read
 * on each recomposition, and user input goes back only through view-model calls, not through local
 * state. Push writes have their own outcome flow, updateState, which shows a blocking progress
 * dialog while it is Loading and a toast when it becomes Error. The back button logs an analytics
 * event before popping the navigation stack.
 */
package app.settings.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController

import app.ui.itemDecoration
import app.ui.sectionDecoration

import com.linecorp.renvizo.core.common.result.Result
import com.linecorp.renvizo.core.common.result.collectAsResultState
import com.linecorp.renvizo.core.common.result.collectResultAsState
import com.linecorp.renvizo.core.common.result.dataOrNull
import com.linecorp.renvizo.core.model.settings.PushNotificationSetting

import app.ui.component.ListItem
import app.ui.component.MyShopAppBar
import app.ui.component.MyShopSwitch

import app.common.ui.ToastHelper
import app.common2.openNotificationSettings
import app.tracking.analyticsEvent
import app.tracking.compose.LocalAnalyticsTracker
import devoptions.NotificationSettingsViewModel
import devoptions.SettingsViewModel
import shop.onboarding.MainSettingsStrings

import org.koin.androidx.compose.koinViewModel

/**
 * viewModel has no default and must be supplied by the caller, while notificationViewModel is
 * resolved from Koin unless one is passed in.
 */
@Composable
fun NotificationSettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel,
    notificationViewModel: NotificationSettingsViewModel = koinViewModel(),
    navController: NavController,
) {
    val context = LocalContext.current
    val analyticsTracker = LocalAnalyticsTracker.current
    // settingsResult feeds only the quick-reply switch, updateResultState holds the loaded push
    // setting, and updateResult holds the outcome of the latest push write, so reading and writing
    // are tracked separately.
    val settingsResult by viewModel.settings.collectAsResultState()
    val updateResultState by notificationViewModel.notificationSetting.collectResultAsState()
    val updateResult by notificationViewModel.updateState.collectAsState()
    // Keyed on updateResult, the effect restarts only when that value changes, so each new Error
    // value shows one toast and a recomposition with an equal Error does not repeat it.
    LaunchedEffect(
        updateResult,
    ) {
        val result = updateResult
        if (result is Result.Error) {
            ToastHelper.makeText(context, context.getString(MainSettingsStrings.notification_update_failed), 0).show()
        }
    }
    when (updateResult) {
        is Result.Loading -> {
            // The empty onDismissRequest keeps the dialog from closing on back press or an outside
            // tap, so it leaves composition only once updateResult is no longer Loading.
            Dialog(onDismissRequest = { }) {
                CircularProgressIndicator()
            }
        }

        else -> Unit
    }
    // LocalAnalyticsTracker may yield null, and then the back action skips tracking but still pops
    // the back stack.
    Scaffold(
        modifier = modifier,
        topBar = {
            MyShopAppBar(
                title = {
                    Text(text = stringResource(MainSettingsStrings.settings_notification_title))
                },
                navigationIcon = {
                    BackButton(
                        onClick = {
                            analyticsTracker?.track(analyticsEvent("settings", "click_back"))
                            navController.popBackStack()
                        },
                    )
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(top = 8.dp)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // The row itself is not clickable, so only its switch changes the setting. When no
            // data is available, pushSetting falls back to Enable and the switch shows on. It
            // stays disabled unless updateResultState is Success and no write is Loading.
            ListItem(
                headlineContent = {
                    Text(text = stringResource(MainSettingsStrings.settings_notification_push_heading))
                },
                onClick = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .sectionDecoration(top = 16.dp),
                clickable = false,
                supportingContent = {
                    Text(text = stringResource(MainSettingsStrings.settings_notification_push_description))
                },
                trailingContent = {
                    val pushSetting =
                        updateResultState.dataOrNull()?.pushNotification
                            ?: PushNotificationSetting.Enable
                    MyShopSwitch(
                        checked = pushSetting == PushNotificationSetting.Enable,
                        onCheckedChange = { isChecked ->
                            notificationViewModel.updateNotificationSetting(
                                if (isChecked) {
                                    // The switch is controlled: checked is recomputed from
                                    // updateResultState, so a toggle only requests the change, and
                                    // the switch moves once the view model emits the new setting.
                                    PushNotificationSetting.Enable
                                } else {
                                    PushNotificationSetting.Disable
                                },
                            )
                        },
                        modifier = Modifier.align(Alignment.CenterVertically),
                        enabled = updateResultState is Result.Success && updateResult !is Result.Loading,
                    )
                },
            )
            // Unlike the push row, this row is clickable: it logs the notification event, then
            // opens the device's notification settings through openNotificationSettings.
            ListItem(
                headlineContent = {
                    Text(text = stringResource(MainSettingsStrings.settings_notification_system_heading))
                },
                onClick = {
                    analyticsTracker?.track(analyticsEvent("settings", "notification"))
                    context.openNotificationSettings()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .itemDecoration(),
                supportingContent = {
                    Text(text = stringResource(MainSettingsStrings.settings_notification_system_description))
                },
            )
            Spacer(Modifier.height(8.dp))
            // Quick reply reads settingsResult, shows off when data is missing, and is enabled
            // only on Success. Its writes go through SettingsViewModel, so the loading dialog and
            // error toast above do not cover them.
            ListItem(
                headlineContent = {
                    Text(
                        text = stringResource(
                            MainSettingsStrings.settings_notification_experimental_quick_reply_on_notification_heading,
                        ),
                    )
                },
                onClick = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .itemDecoration(),
                clickable = false,
                supportingContent = {
                    Text(
                        text = stringResource(
                            MainSettingsStrings.settings_notification_experimental_quick_reply_on_notification_description,
                        ),
                    )
                },
                trailingContent = {
                    MyShopSwitch(
                        checked = settingsResult.dataOrNull()?.experimentalQuickReplyInNotification ?: false,
                        onCheckedChange = { value ->
                            viewModel.updateExperimentalQuickReplyInNotification(
                                value,
                            )
                        },
                        modifier = Modifier.align(Alignment.CenterVertically),
                        enabled = settingsResult is Result.Success,
                    )
                },
            )
            // Adds bottom space equal to the navigation bar inset so the last row can scroll clear
            // of the system bar.
            Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
