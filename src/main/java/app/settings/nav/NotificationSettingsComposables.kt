/*
 * Holds the notification settings titles and progress content as composable lambdas stored in one
 * object, so every use gets the same lambda instance rather than a new one at each call site. Each
 * title lambda reads its text from MainSettingsStrings through stringResource, so the shown text
 * follows the current resources.
 */
package app.settings.nav

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.settings.resources.MainSettingsStrings
import app.ui.component.CircularProgressIndicator
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text

internal object NotificationSettingsComposables {

    /**
     * Shows only a circular progress indicator, with no text.
     */
    val switchItemLambda: @Composable () -> Unit = {
        CircularProgressIndicator()
    }

    /**
     * Unlike the others, this runs with an ColumnScope receiver, so it fits only slots that supply one.
     */
    val appBarTitleLambda: @Composable ColumnScope.() -> Unit = {
        Text(stringResource(MainSettingsStrings.notification_settings_title))
    }

    val notificationsTitleLambda: @Composable () -> Unit = {
        Text(stringResource(MainSettingsStrings.notifications))
    }

    val soundTitleLambda: @Composable () -> Unit = {
        Text(stringResource(MainSettingsStrings.sound))
    }

    val vibrationTitleLambda: @Composable () -> Unit = {
        Text(stringResource(MainSettingsStrings.vibration))
    }

    val previewTitleLambda: @Composable () -> Unit = {
        Text(stringResource(MainSettingsStrings.preview))
    }

    val ledTitleLambda: @Composable () -> Unit = {
        Text(stringResource(MainSettingsStrings.led))
    }

    val lastItemLambda: @Composable () -> Unit = {
        Text(stringResource(MainSettingsStrings.last))
    }
}
