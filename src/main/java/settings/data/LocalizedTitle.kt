/*
 * Gives each Language a title: a localized resource string for SystemDefaults, and its displayName
 * for every other value.
 */
package settings.data

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.common2.Language
import settings.strings.MainSettingsStrings

val Language.localizedTitle: String
    @Composable
    get() = if (this == Language.SystemDefaults) stringResource(MainSettingsStrings.systemDefaultsTitle) else this.displayName
