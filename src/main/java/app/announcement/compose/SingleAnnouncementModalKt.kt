/*
 * Renders the body of an announcement modal: a close button, a square announcement image that can
 * be tapped, and a "do not show again" toggle row. It logs an impression once when it enters
 * composition, and a click event before each close or image callback. All events go through the
 * optional tracker from getTrackerLocal and carry the announcement's id and name. The do-not-show
 * flag is not held here: the caller passes doNotShowAgain and must flip it when
 * onDoNotShowAgainClick fires. The second overload forwards its renamed arguments with a default
 * Modifier.
 */
package app.announcement.compose

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.linecorp.renvizo.announcement.presentation.model.AnnouncementUiModel
import app.resources2.AccountDrawables
import app.resources2.AccountStrings
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.tracking.compose.getTrackerLocal
import `as`.headingFontFamily
import `as`.paletteColor42
import `as`.paletteColor6

@Composable
fun SingleAnnouncementModalContent(
    announcement: AnnouncementUiModel,
    announcementBitmap: Bitmap,
    doNotShowAgain: Boolean,
    onImageClick: () -> Unit,
    onCloseClick: () -> Unit,
    onDoNotShowAgainClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The tracker may be null, and every tracking call uses a safe call, so with no tracker
    // provided the UI still works but records nothing.
    val tracker = getTrackerLocal().current
    // Keyed on Unit, so the impression is sent once each time this content enters composition, not
    // on recomposition; a new announcement passed while it stays composed is not tracked again.
    LaunchedEffect(Unit) {
        tracker?.track(
            AnalyticsEvent.impression(
                "CRM_Modal",
                "announcement_id" to announcement.id,
                "announcement_name" to announcement.name,
            )
        )
    }
    // The vertical padding is chained after the caller's modifier, so it applies inside whatever
    // size or padding the caller set.
    Column(
        modifier = modifier
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
//         Close button
        IconButton(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .wrapContentSize()
                .align(Alignment.End),
            onClick = {
                trackCloseEvent(tracker, announcement)
                onCloseClick()

            }
        ) {
            // The close icon uses a fixed size and tint, independent of the announcement.
            Icon(
                painter = painterResource(AccountDrawables.ic_close),
                contentDescription = "Close",
                tint = paletteColor6,
                modifier = Modifier.size(24.dp)
            )
        }
        // The bitmap is already loaded, so the async painter only adds the crossfade.
        // aspectRatio(1f) before fillMaxWidth makes the image a square as wide as the column, and
        // FillWidth scales the bitmap to that width.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(announcementBitmap)
                    .crossfade(true)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(4.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ){
                    // The click is tagged "crm_modal_cta" and logged before onImageClick, so it is
                    // recorded even if the callback closes the modal. indication = null means the
                    // tap shows no ripple.
                    tracker?.track(
                        AnalyticsEvent.click(
                            "CRM_Modal",
                            "crm_modal_cta",
                            "announcement_id" to announcement.id,
                            "announcement_name" to announcement.name,
                        )
                    )
                    // What the image tap does, such as navigation, is left entirely to the caller.
                    onImageClick()
                },
            contentScale = ContentScale.FillWidth

        )

        // The whole row is one toggle target. Top padding comes before clip, so the gap stays
        // outside the rounded shape. Clipping before background and clickable keeps both the
        // highlight and the bounded ripple inside the rounded corners.
        Row(
            modifier = Modifier
                .padding(
                    top = 12.dp,
                ).clip(shape = RoundedCornerShape(4.dp))
                .background(
                    color = if (doNotShowAgain) paletteColor6 else Color.Transparent
                ).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = true,
                        color = paletteColor42
                    )
                ) {
                    // This calls the same callback as the checkbox, so tapping the label or the
                    // checkbox has the same effect.
                    onDoNotShowAgainClick()
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onCheckedChange ignores the new boolean and only calls onDoNotShowAgainClick. The
            // checkbox shows the new state only after the caller passes the flipped doNotShowAgain
            // back in.
            Checkbox(
                checked = doNotShowAgain,
                onCheckedChange = {
                    onDoNotShowAgainClick()
                },
                modifier = Modifier
                    .padding(
                        top = 12.dp,
                        bottom = 12.dp,
                        start = 12.dp,
                    )
                    .size(20.dp),
                colors = CheckboxDefaults.colors(
                    checkedColor = paletteColor42,
                    uncheckedColor = Color(0xFFD3D6DA),
                )
            )

            // The text colour switches with doNotShowAgain, in step with the row's background, so
            // the label stays readable against either background.
            Text(
                text = stringResource(AccountStrings.do_not_show_again),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
                style = TextStyle(
                    color = Color(if (doNotShowAgain) 0xFF263147 else 0xFFFFFFFF),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = headingFontFamily,
                    lineHeight = 1.5.em,
                )
            )

        }

    }

}

/**
 * This matches the image click event except that the action is "close". With a null tracker it
 * does nothing.
 */
private fun trackCloseEvent(
    tracker: AnalyticsTracker?,
    announcementData: AnnouncementUiModel
) {
    tracker?.track(
        AnalyticsEvent.click(
            "CRM_Modal",
            "close",
            "announcement_id" to announcementData.id,
            "announcement_name" to announcementData.name,
        )
    )
}

/** The modal under the names its dialog passes them by. */
@Composable
fun SingleAnnouncementModalContent(
    announcement: AnnouncementUiModel,
    bitmap: Bitmap,
    doNotShowFlag: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
    onDoNotShowFlag: () -> Unit,
) = SingleAnnouncementModalContent(announcement, bitmap, doNotShowFlag, onClick, onDismiss, onDoNotShowFlag, Modifier)
