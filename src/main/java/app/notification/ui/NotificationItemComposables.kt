/*
 * Supplies ready-made composable lambdas for notification items: a shimmer loading placeholder,
 * plain text labels, and call-to-action rows. Lambdas with a ButtonRowScope receiver only emit
 * text, and the RowScope lambdas pass them as the text slot of TextLinkButton. All values are
 * stored as properties of one object, so each is built once and shared by every caller. The
 * placeholder draws random values inside its body, so its shape can change each time it is
 * composed.
 */
package app.notification.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.component.ButtonRowScope
import app.ui.component.TextLinkButton
import app.ui.shimmerPlaceholder

internal object NotificationItemComposables {

    // Loading placeholder laid out like a notification item
    val notificationItemContent: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Padding comes before size, so it sits outside the 8 dp dot. Clip comes before
            // background, so the red fill is drawn as a circle.
            Spacer(
                modifier = Modifier
                    .padding(start = 12.dp, top = 20.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFFF334B))
                    .shimmerPlaceholder(
                        force = true,
                        shape = CircleShape
                    )
            )

            // Its center lands at 13 + 10 = 23 dp from the top, close to the dot's center at 20 +
            // 4 = 24 dp, which keeps the two roughly level.
            Spacer(
                modifier = Modifier
                    .padding(start = 8.dp, top = 13.dp)
                    .width(20.dp)
                    .height(20.dp)
                    .shimmerPlaceholder(
                        force = true,
                        shape = CircleShape
                    )
            )

            // The end padding of 18 dp bounds how far the full-width lines below can stretch.
            Column(
                modifier = Modifier
                    .padding(start = 12.dp, top = 16.dp, end = 18.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Nothing here is remembered, so the line count (1 to 5) and each line's end
                // padding (0 to 32 dp) are drawn again on every composition. For example, padding
                // 32 on a 300 dp wide line leaves 268 dp of shimmer, because padding follows
                // fillMaxWidth.
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // A random number of placeholder lines, each of random length
                    repeat((1..5).random(), action = {
                        Spacer(
                            modifier = Modifier
                                .height(10.dp)
                                .fillMaxWidth()
                                .padding(end = (0..32).random().dp)
                                .shimmerPlaceholder(
                                    force = true
                                )
                        )
                    })
                    // A fixed 60 dp line always ends the block, whatever random lines come before
                    // it.
                    Spacer(
                        modifier = Modifier
                            .height(10.dp)
                            .width(60.dp)
                            .shimmerPlaceholder(
                                force = true
                            )
                    )
                }
            }
        }

    }

    /**
     * Plain text label with no receiver, so it fits any slot that takes a bare composable.
     */
    val ctaMissingLabel: @Composable () -> Unit = {
        Text("การแจ้งเตือนที่ไม่มี CTA")
    }

    /**
     * The same text is repeated in the second and third import labels.
     */
    val importSuccessLabel: @Composable () -> Unit = {
        Text(
            "has been successfully imported. Success 1,048,575/1,048,575 users"
        )
    }

    val ctaSecondaryLabel: @Composable () -> Unit = {
        Text("การแจ้งเตือนที่มี CTA 2 อัน")
    }

    val importSuccessSecondLabel: @Composable () -> Unit = {
        Text(
            "has been successfully imported. Success 1,048,575/1,048,575 users"
        )
    }

    /**
     * The ButtonRowScope receiver is what lets this lambda be passed as TextLinkButton's text.
     */
    val textLinkButton: @Composable ButtonRowScope.() -> Unit = {
        Text("พุ่มภาษาไทยมุม")
    }

    val textLinkButtonWithCount: @Composable ButtonRowScope.() -> Unit =
        {
            Text("Hello world 32")
        }

    /**
     * Two links are split by a 1 dp divider. The divider's fillMaxHeight takes the row's height,
     * less 3 dp at the top and bottom. Both onClick handlers are empty.
     */
    val ctaRowWithLink: @Composable RowScope.() -> Unit = {
        TextLinkButton(
            fontSize = 14.sp,
            onClick = {}, text = textLinkButton
        )
        Divider(
            modifier = Modifier
                .padding(vertical = 3.dp)
                .fillMaxHeight()
                .width(1.dp)
        )
        TextLinkButton(
            fontSize = 14.sp,
            onClick = {}, text = textLinkButtonWithCount
        )
    }

    /**
     * Plain text label with no receiver.
     */
    val ctaMessageLabel: @Composable () -> Unit = {
        Text("การแจ้งเตือนที่มี CTA เดียว")
    }

    /**
     * Same text as importSuccessLabel.
     */
    val importSuccessThirdLabel: @Composable () -> Unit = {
        Text(
            "has been successfully imported. Success 1,048,575/1,048,575 users"
        )
    }

    /**
     * Text slot for hintTextLabel's single link.
     */
    val helloWorldLink: @Composable ButtonRowScope.() -> Unit = {
        Text("Hello world")
    }

    /**
     * A row holding a single link, with no divider.
     */
    val hintTextLabel: @Composable RowScope.() -> Unit = {
        TextLinkButton(
            fontSize = 14.sp,
            onClick = {},
            text = helloWorldLink
        )
    }

    /**
     * Plain text label with no receiver.
     */
    val ctaNoticeLabel: @Composable () -> Unit = {
        Text("การแจ้งเตือนที่มี CTA เดียว แต่ไม่มีข้อความเนื้อหา")
    }

    /**
     * Same text as helloWorldLink, kept as its own property for ctaLabelSmall.
     */
    val helloWorldLinkSecond: @Composable ButtonRowScope.() -> Unit = {

        Text("Hello world")
    }

    /**
     * Laid out the same way as hintTextLabel, but uses helloWorldLinkSecond as its text.
     */
    val ctaLabelSmall: @Composable RowScope.() -> Unit = {
        TextLinkButton(
            fontSize = 14.sp,
            onClick = {},
            text = helloWorldLinkSecond
        )
    }

}
