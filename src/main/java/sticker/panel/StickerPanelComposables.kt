/*
 * Provides five prebuilt composable lambdas for the sticker panel: an empty circular clickable
 * tile, a full-width box centring a progress indicator, a sized placeholder icon inside a
 * BoxScope, a message Text, and a RowScope pairing a refresh icon with a button label. Each is
 * created once through ComposableLambdas.composableLambdaInstance with its own integer key. Each
 * runs the same sequence of skip check, optional trace start, content, and optional trace end. The
 * two scoped lambdas take their scope as the first parameter and test changed against a different
 * mask from the unscoped ones.
 */
package sticker.panel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.call
import androidx.compose.ui.Modifier
import app.compose.internal.ComposableLambdas
import app.resources2.StyleIds
import app.resources2.AccountStrings
import app.theme.AppDimens
import app.ui.clickableWithRipple
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import s0.CircularProgressIndicator
import s0.Icon
import s0.Text
import s2.painterResource
import s2.stringResource
import androidx.compose.ui.draw.clip
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

// Cached composable lambdas for the sticker panel; each one skips its body when recomposition can be skipped.
internal object StickerPanelComposables {
    /**
     * Same skip rule as the unscoped lambdas: the tile is rebuilt unless (changed and 11) is 2
     * while the composer is skipping.
     */
    val stickerLambda1 = ComposableLambdas.composableLambdaInstance(-667213143, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-667213143, changed, -1,
                    "com.example.chatapp.chat.sticker.presentation.ComposableSingletons\$StickerPanelKt.lambda-1.<anonymous> (StickerPanel.kt:131)")
            }

            // Modifier order matters here. Padding of 4.dp is applied first, then fillMaxWidth and
            // aspectRatio(1f) make a square from the remaining width. clip(CircleShape) comes
            // before clickableWithRipple, so the click feedback is drawn inside the circle. The
            // Box is given no content.
            Box(Modifier.padding(4.dp).fillMaxWidth().aspectRatio(1f).clip(CircleShape).clickableWithRipple(true), composer, 0)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    val stickerLambda2 = ComposableLambdas.composableLambdaInstance(1024441960, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1024441960, changed, -1,
                    "com.example.chatapp.chat.sticker.presentation.ComposableSingletons\$StickerPanelKt.lambda-2.<anonymous> (StickerPanel.kt:367)")
            }

            // The centring comes from the full-width Box with Alignment.Center; the indicator
            // itself gets only null, zero and flag arguments.
            composer.call { Box(Modifier.fillMaxWidth(), Alignment.Center, false) {
                CircularProgressIndicator(null, 0L, 0f, 0L, 0, composer, 0, 31)
            } }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Scoped lambdas test a different mask. changed = 16 gives 16 and 81 = 16, so a skipping
     * composer jumps to the group end; changed = 17 gives 17, which differs from 16, so the icon
     * is drawn.
     */
    val stickerLambda3 = ComposableLambdas.composableLambdaInstance(-388908716, false) { placeholderScope: BoxScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-388908716, changed, -1,
                    "com.example.chatapp.chat.sticker.presentation.ComposableSingletons\$StickerPanelKt.lambda-3.<anonymous> (StickerPanel.kt:381)")
            }

            // The icon size is fixed by AppDimens.placeholderIconSize, independent of the size of
            // the surrounding Box.
            Icon(painterResource(AccountStrings.stickerPlaceholderIcon, composer, 0), null,
                Modifier.size(AppDimens.placeholderIconSize), 0L, composer, 56, 8)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    val stickerLambda4 = ComposableLambdas.composableLambdaInstance(-1307730433, false) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1307730433, changed, -1,
                    "com.example.chatapp.chat.sticker.presentation.ComposableSingletons\$StickerPanelKt.lambda-4.<anonymous> (StickerPanel.kt:388)")
            }

            // The message text is read from StyleIds.stickerPanelMessage each time the body runs.
            Text(stringResource(StyleIds.stickerPanelMessage, composer, 0), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * The RowScope receiver is the first parameter, so the 81/16 mask applies here, as in the
     * placeholder lambda.
     */
    val stickerLambda5 = ComposableLambdas.composableLambdaInstance(-1067436900, false) { rowScope: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-1067436900, changed, -1,
                    "com.example.chatapp.chat.sticker.presentation.ComposableSingletons\$StickerPanelKt.lambda-5.<anonymous> (StickerPanel.kt:397)")
            }

            // The icon is emitted before the Text, so it sits first in the row. Its end padding of
            // 8.dp is the gap before the label.
            Icon(Icons.Filled.Refresh, null, Modifier.padding(end = 8.dp), 0L, composer, 432, 8)

            Text(stringResource(StyleIds.stickerPanelButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps both the icon and the label from the previous run, since they share
            // this one group.
            composer.skipToGroupEnd()
        }
    }
}
