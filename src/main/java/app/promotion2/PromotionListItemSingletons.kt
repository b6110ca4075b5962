package app.promotion2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.component.Badge
import app.ui.component.StatusColor
import designsystem.R
import designsystem.placeholder

object PromotionListItemSingletons {

    /**
     * The RowScope receiver matches the content slot that Badge takes as its last argument, where
     * successBadge passes this lambda.
     */
    val activeBadge: @Composable RowScope.() -> Unit = {
        Text("Active")
    }

    /**
     * Badge takes its arguments by position: modifier, background colour, content colour, then row
     * content. Here it uses the Success colour pair.
     */
    val successBadge: @Composable () -> Unit = {
        Badge(
            Modifier,
            StatusColor.Success.backgroundColor,
            StatusColor.Success.contentColor,
            activeBadge
        )
    }

    val promotionTitle: @Composable () -> Unit = {
        Text("PROMOTION title 000001 กขค")
    }

    /**
     * The String parameter is the alternate text that InlineTextContent hands to its content. The
     * lambda ignores it, so startIcon and endIcon differ only in their drawable.
     */
    val startIcon: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icon_template_start),
            contentDescription = null
        )
    }

    val endIcon: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.icon_template_end),
            contentDescription = null
        )
    }

    val subtitleColumn: @Composable PromotionListItemScope.() -> Unit = {
        Column {
            // "*" marks where the inline icon is placed.
            Text(
                text = buildAnnotatedString {
                    // This id must equal a key in the inlineContent map below. Each Text has its
                    // own map, so both Texts can use "*" without clashing.
                    appendInlineContent("*")
                    appendIconSpacing(this)
                    append("Subtitle subtitle 1")
                },
                inlineContent = mapOf(
                    "*" to InlineTextContent(
                        Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center),
                        startIcon
                    )
                )
            )
            // The divider sits between the two subtitle lines inside the same Column.
            SubtitleDivider()
            Text(
                text = buildAnnotatedString {
                    appendInlineContent("*")
                    appendIconSpacing(this)
                    append("Subtitle subtitle 2")
                },
                inlineContent = mapOf(
                    "*" to InlineTextContent(
                        Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center),
                        endIcon
                    )
                )
            )
        }
    }

    val buttonContent: @Composable PromotionListItemActionScope.() -> Unit = {
        IconButton(
            onClick = {
            },
            modifier = iconModifier(Modifier)
        ) {
            Icon(
                painter = painterResource(R.drawable.icon_template_button_1),
                contentDescription = null,
                modifier = iconModifier(Modifier),
                tint = LocalContentColor.current
            )
        }
    }

    val bodyText: @Composable ColumnScope.() -> Unit = {
        Text("Body content")
    }

    @JvmField
    val previewItem: @Composable () -> Unit = {
        PromotionListItem(
            successBadge,
            promotionTitle,
            subtitleColumn,
            {
            },
            Modifier.fillMaxWidth(),
            buttonContent,
            content = bodyText
        )
    }

    /**
     * The 24 spaces give the blank badge its width, because the text itself is invisible.
     */
    val blankText: @Composable RowScope.() -> Unit = {
        Text(" ".repeat(24))
    }

    val blankBadge: @Composable () -> Unit = {
        Badge(
            Modifier.placeholder(true),
            StatusColor.Neutral.backgroundColor,
            StatusColor.Neutral.contentColor,
            blankText
        )
    }

    /**
     * remember keeps the 50-space string across recompositions of this call site, so it is built
     * only once.
     */
    val blankTitle: @Composable () -> Unit = {
        Text(
            remember {
                " ".repeat(50)
            },
            Modifier.placeholder(true)
        )
    }

    /**
     * placeholder comes after padding in the modifier chain, so it applies to the area inside the
     * 2dp top inset. The 12sp font makes the blank line shorter than the title.
     */
    val styledBlankText: @Composable PromotionListItemScope.() -> Unit = {
        Text(
            remember {
                " ".repeat(24)
            },
            Modifier.padding(top = 2.dp).placeholder(true),
            style = TextStyle(fontSize = 12.sp)
        )
    }

    /**
     * clip comes before placeholder, so the 20dp shaded square gets 4dp rounded corners.
     */
    val spacerContent: @Composable PromotionListItemActionScope.() -> Unit = {
        Spacer(
            Modifier.size(20.dp)
                .clip(RoundedCornerShape(4.dp))
                .placeholder(true)
        )
    }

    /**
     * This matches blankTitle but uses a ColumnScope receiver, so it fits the same slot as
     * bodyText.
     */
    val blankBody: @Composable ColumnScope.() -> Unit = {
        Text(
            remember {
                " ".repeat(50)
            },
            Modifier.placeholder(true)
        )
    }
}
