/*
 * Keeps one composable lambda per slot of the shipment bottom sheet, each created once with the
 * object, so callers reuse the same title, button label and notice content instead of building new
 * ones.
 */
package app.shipment.compose

import androidx.compose.runtime.Composable
import appbar.AppBarScope
import app.ui.component.ButtonRowScope
import material.Surface
import material.Text
import res.R
import resources.stringResource

// Content slots used by the shipment bottom sheet.
object BottomSheetComposables {
    /**
     * The AppBarScope receiver means this title can only be passed to a slot that supplies an app
     * bar scope.
     */
    val titleText: @Composable AppBarScope.() -> Unit = {
        Text(
            text = stringResource(R.string.bottom_sheet_title),
        )
    }

    /**
     * Needs a ButtonRowScope receiver, so it only fits button-row slots.
     */
    val buttonText: @Composable ButtonRowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.bottom_sheet_button),
        )
    }

    val noticeContent: @Composable () -> Unit = {
        ThaiPostApiNoticeBottomSheetContent(
            onDismiss = { },
            onConfirm = { },
        )
    }

    /**
     * Hands the noticeContent lambda itself to Surface, so the notice renders on a Surface
     * background.
     */
    val noticeSurface: @Composable () -> Unit = {
        Surface(content = noticeContent)
    }
}
