package inventory.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.t
import androidx.compose.foundation.layout.y
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import components.VisibilityDot
import app.dashboard.di.IconIds
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import ui.comp

object InventoryListItemComposables {

    // Draws nothing.
    private val badgedBoxContent: @Composable BoxScope.() -> Unit = {
    }

    /**
     * The block receives the Loading state but never reads it, so the rounded 4dp box looks the
     * same at every point of a load.
     */
    private val subcomposeImageContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
        Box(
            modifier = Modifier
                .f()
                .clip(RoundedCornerShape(4.dp))
                .comp(true)
        )
    }

    private val iconOnlyContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconIds.INVENTORY_GRID),
            contentDescription = null
        )
    }

    private val diamondRingLabel: @Composable () -> Unit = {
        Text(text = "Diamond Open Ring")
    }

    private val goldSizeLabel: @Composable () -> Unit = {
        Text(text = "Gold • Size 5")
    }

    /**
     * Two texts laid out in a row with an 8dp y spacer between them; placeholderStockTexts repeats
     * this layout with blank strings.
     */
    private val stockTexts: @Composable RowScope.() -> Unit = {
        Text(text = "400 in stock")
        Spacer(Modifier.y(8.dp))
        Text(text = "6 available")
    }

    private val badgeIcon: @Composable BoxScope.() -> Unit = {
        VisibilityDot()
    }

    private val badgeBackground: @Composable BoxScope.() -> Unit = {
        Box(modifier = Modifier.f().background(Color.c()))
    }

    /**
     * The badge slot gets lambda_7 (the VisibilityDot) and the content slot gets lambda_8. Both
     * are declared further down, but they are read only at composition time, when they are already
     * set.
     */
    private val actionButtonRow: @Composable () -> Unit = {
        BadgedBox(
            badge = lambda_7,
            content = lambda_8
        )
    }

    /**
     * Draws the same icon as iconOnlyContent. lambda_3 and lambda_10 keep the two as separate
     * instances under different keys.
     */
    private val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconIds.INVENTORY_GRID),
            contentDescription = null
        )
    }

    /**
     * The button's content is lambda_10, so it shows the INVENTORY_GRID icon. Like
     * actionButtonRow, it reads that value only when it is composed.
     */
    private val textButton: @Composable () -> Unit = {
        IconButton(
            onClick = { },
            content = lambda_10
        )
    }

    /**
     * remember keeps each blank string across recompositions instead of rebuilding it. The 10 and
     * 12 spaces size the texts by character count while showing no glyphs.
     */
    private val placeholderStockTexts: @Composable RowScope.() -> Unit = {
        Text(
            text = remember { " ".repeat(10) },
            modifier = Modifier.comp(true)
        )
        Spacer(modifier = Modifier.y(8.dp))
        Text(
            text = remember { " ".repeat(12) },
            modifier = Modifier.comp(true)
        )
    }

    /**
     * Each lambda_N wraps one block under its own key, and every key in the object is distinct.
     * The cast is needed because composableLambdaInstance returns the runtime's lambda wrapper
     * rather than the plain function type that the slots take.
     */
    val lambda_1 = composableLambdaInstance(
        key = 970273707,
        tracked = false,
        block = badgedBoxContent
    ) as @Composable BoxScope.() -> Unit

    val lambda_2 = composableLambdaInstance(
        key = 244546822,
        tracked = false,
        block = subcomposeImageContent
    ) as @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit

    val lambda_3 = composableLambdaInstance(
        key = -2010629322,
        tracked = false,
        block = iconOnlyContent
    ) as @Composable () -> Unit

    val lambda_4 = composableLambdaInstance(
        key = 1218134400,
        tracked = false,
        block = diamondRingLabel
    ) as @Composable () -> Unit

    val lambda_5 = composableLambdaInstance(
        key = -2128343167,
        tracked = false,
        block = goldSizeLabel
    ) as @Composable () -> Unit

    val lambda_6 = composableLambdaInstance(
        key = -1492235990,
        tracked = false,
        block = stockTexts
    ) as @Composable RowScope.() -> Unit

    val lambda_7 = composableLambdaInstance(
        key = -1940152821,
        tracked = false,
        block = badgeIcon
    ) as @Composable BoxScope.() -> Unit

    val lambda_8 = composableLambdaInstance(
        key = 280581321,
        tracked = false,
        block = badgeBackground
    ) as @Composable BoxScope.() -> Unit

    val lambda_9 = composableLambdaInstance(
        key = -231363709,
        tracked = false,
        block = actionButtonRow
    ) as @Composable () -> Unit

    val lambda_10 = composableLambdaInstance(
        key = -572682976,
        tracked = false,
        block = iconContent
    ) as @Composable () -> Unit

    val lambda_11 = composableLambdaInstance(
        key = 717126020,
        tracked = false,
        block = textButton
    ) as @Composable () -> Unit

    val lambda_12 = composableLambdaInstance(
        key = -1720923750,
        tracked = false,
        block = @Composable {
            // Sixty spaces make a long blank line; lambda_13 uses forty for a shorter line in the
            // same style.
            val loremText = remember { " ".repeat(60) }
            Text(
                text = loremText,
                modifier = Modifier.comp(true)
            )
        }
    ) as @Composable () -> Unit

    val lambda_13 = composableLambdaInstance(
        key = -1548509669,
        tracked = false,
        block = @Composable {
            val loremText = remember { " ".repeat(40) }
            Text(
                text = loremText,
                modifier = Modifier.comp(true)
            )
        }
    ) as @Composable () -> Unit

    val lambda_14 = composableLambdaInstance(
        key = -611343804,
        tracked = false,
        block = placeholderStockTexts
    ) as @Composable RowScope.() -> Unit

    val lambda_15 = composableLambdaInstance(
        key = -1203681507,
        tracked = false,
        block = @Composable {
            // aspectRatio(1.0f) makes the box square, so a box 80dp wide is 80dp tall.
            Box(
                modifier = Modifier
                    .f()
                    .clip(RoundedCornerShape(4.dp))
                    .aspectRatio(1.0f)
                    .comp(true)
            )
        }
    ) as @Composable () -> Unit

    val lambda_16 = composableLambdaInstance(
        key = -1031267426,
        tracked = false,
        block = @Composable {
            // The same rounded 4dp box as lambda_15, but sized through t(20.dp) rather than by
            // aspect ratio.
            Box(
                modifier = Modifier
                    .t(20.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .comp(true)
            )
        }
    ) as @Composable () -> Unit
}
