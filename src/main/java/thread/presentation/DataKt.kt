/*
 * Maps each SpamMode value to a localized title string and a drawable resource id for Compose UI.
 */
package thread.presentation

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources2.AccountStrings
import app.resources2.StyleIds
import spam.detection.SpamMode

/**
 * Calling stringResource needs a composition, so the title can be read only inside composable
 * code.
 */
val SpamMode.title: String
    @Composable
    get() = stringResource(
        when (this) {
            SpamMode.Default -> StyleIds.titleDefault
            SpamMode.Spam -> StyleIds.titleSpam
        },
    )

/**
 * The icon, unlike the title, can be read outside a composition. Both when expressions must cover
 * every SpamMode value, so a new mode fails to compile until it is mapped here.
 */
val SpamMode.iconRes: Int
    @DrawableRes
    get() =
        when (this) {
            SpamMode.Default -> AccountStrings.iconDefault
            SpamMode.Spam -> AccountStrings.iconSpam
        }
