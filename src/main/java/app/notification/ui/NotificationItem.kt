/*
 * Lays out one notification row. A Row holds an icon chosen by category, then a weighted column
 * with the caller's title and content slots and a relative age, then an unread dot. The extension
 * properties expose Notification's fields under the names the list uses.
 */
package app.notification.ui

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources2.DrawableIds
import notification.model.Notification
import notification.model.NotificationCategory
import notification.model.ReadStatus

// A listed notification's fields under the names that the list reads.
internal val Notification.notificationId: String get() = id
internal val Notification.content: String get() = body
internal val Notification.readStatus: ReadStatus get() = status

/**
 * One notification of the list: its category's icon, title, text and age ([createdAt] in epoch seconds), with a
 * red dot while unread.
 */
@Composable
internal fun NotificationItem(
    modifier: Modifier,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
    category: NotificationCategory,
    readStatus: ReadStatus,
    createdAt: Long,
    onClick: () -> Unit,
) {
    // Modifier order matters here. clip comes before background so the white fills the rounded
    // shape. clickable comes before padding, so the whole row, padding included, responds to taps.
    Row(
        modifier = modifier.clip(RoundedCornerShape(8.dp)).background(Color.White).clickable(onClick = onClick)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // tint Color.Unspecified keeps the drawable's own colours.
        Icon(
            painterResource(
                when (category) {
                    // Any category not listed below falls to the default icon.
                    NotificationCategory.Announcement -> DrawableIds.ic_announcement
                    NotificationCategory.Info -> DrawableIds.ic_info
                    NotificationCategory.Other -> DrawableIds.ic_other
                    else -> DrawableIds.ic_notification_default
                }
            ),
            contentDescription = category.actualValue,
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified,
        )
        // weight(1f) gives the column all the width left over, which keeps the dot against the
        // row's end.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            title()
            content()
            // createdAt is in seconds, so it is multiplied by 1000 to get the milliseconds
            // DateUtils expects. For example, 90 becomes 90_000. The text is measured against the
            // current time.
            Text(DateUtils.getRelativeTimeSpanString(createdAt * 1000).toString(), color = Color.Gray)
        }
        // Read items draw nothing in this spot. The column then gains the dot's 8dp plus the 12dp
        // spacing.
        if (readStatus == ReadStatus.Unread) {
            // The top padding moves the dot 8dp below the row's top edge. clip comes before
            // background so the fill is circular.
            Box(Modifier.padding(top = 8.dp).size(8.dp).clip(CircleShape).background(Color(0xFFFF334B)))
        }
    }
}
