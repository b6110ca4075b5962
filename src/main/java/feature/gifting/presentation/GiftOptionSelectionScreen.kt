/*
 * Renders a screen for picking one gift option from every GiftOption entry, as a scrolling list of
 * selectable cards above a bottom row of caller-supplied actions. The screen keeps no selection
 * state: the caller passes the current option, receives each tap through onSelectionChange and
 * recomposes with the new value. SingleSelectionCard draws each entry and animates its border,
 * icon and text colours between disabled, selected and idle states. SingleSelectionCardPlaceholder
 * reuses that card with blank, placeholder-styled text.
 */
package feature.gifting.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.linecorp.renvizo.core.model.data.product.GiftOption
import designsystem.disabledColor
import designsystem.dividerColor
import designsystem.errorText
import designsystem.headingFontFamily
import designsystem.placeholder
import designsystem.primaryColor
import designsystem.secondaryTextColor
import designsystem.smallText
import designsystem.textColor
import error.Error
import gifting.giftOptionDescription
import gifting.giftOptionIcon
import gifting.giftOptionTitle

@Composable
fun GiftOptionSelectionScreen(
    option: GiftOption?,
    onSelectionChange: (GiftOption) -> Unit,
    modifier: Modifier = Modifier,
    error: Error? = null,
    topBar: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar
    ) { pv ->
        Column(
            modifier = Modifier
                .padding(pv)
        ) {
            // weight(1f) gives the list all the height the Column has left after the action row,
            // so the actions stay at the bottom while the cards scroll.
            LazyColumn(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // This spacer adds to the 8dp spacedBy gap, so the first card sits 16dp below the
                // list's own 16dp padding; the closing spacer does the same after the error item.
                item { Spacer(modifier = Modifier.height(8.dp)) }
                // Enum names are unique, so each card gets a stable key. Selection compares the
                // passed option with each entry, so at most one card is selected, and a null
                // option selects none.
                items(GiftOption.entries, key = { it.name }) { itemGiftOption ->
                    SingleSelectionCard(
                        selected = option == itemGiftOption,
                        title = { Text(text = giftOptionTitle(itemGiftOption)) },
                        message = { Text(text = giftOptionDescription(itemGiftOption)) },
                        onClick = { onSelectionChange(itemGiftOption) },
                        modifier = Modifier.fillParentMaxWidth(),
                        label = {
                            Icon(
                                painter = giftOptionIcon(itemGiftOption),
                                contentDescription = null
                            )
                        }
                    )
                }
                item {
                    // With no error, message is null and AnimatedVisibility hides the text. The
                    // empty-string fallback covers the exit animation, which still draws the
                    // content after message has turned null.
                    val message = error?.let { errorText(it) }
                    // Resolves to the enclosing Column's scope
                    AnimatedVisibility(visible = message != null) {
                        Text(
                            text = message ?: "",
                            style = MaterialTheme.typography.smallText
                        )
                    }
                }
                item { Spacer(modifier = Modifier.height(8.dp)) }
            }
            // navigationBarsPadding keeps the actions clear of the system navigation bar, and
            // actions runs in this Row's scope.
            Row(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
            ) {
                actions()
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SingleSelectionCard(
    selected: Boolean,
    title: @Composable () -> Unit,
    message: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: @Composable (() -> Unit)? = null
) {
    // In every colour below, disabled takes priority over selected, so a disabled card never shows
    // primaryColor. Each change of target is animated rather than applied at once.
    val checkableColor: Color by animateColorAsState(
        when {
            !enabled -> disabledColor
            selected -> primaryColor
            else -> textColor
        },
        label = "Checkable text color"
    )

    val borderColor: Color by animateColorAsState(
        when {
            !enabled -> disabledColor
            selected -> primaryColor
            else -> dividerColor
        },
        label = "Border color"
    )

    // The message colour ignores selection, and only enabled changes it.
    val messageColor: Color by animateColorAsState(
        when {
            !enabled -> disabledColor
            else -> secondaryTextColor
        },
        label = "Message text color"
    )

    // enabled is forwarded, so taps on a disabled card do not reach onClick.
    Card(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = RoundedCornerShape(8.dp),
        border = BorderStroke(1.dp, borderColor)
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // A null label drops the icon box, so the text starts at the card's inner padding.
            if (label != null) {
                Box(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .size(20.dp)
                ) {
                    // Icons take their tint from LocalContentColor by default, so the label
                    // follows the same colour as the title.
                    CompositionLocalProvider(LocalContentColor provides checkableColor) {
                        label()
                    }
                }
            }
            // This sets the message colour and a Medium-weight heading-font style for both texts.
            // It turns off font padding and centres text in an untrimmed line height, so glyphs
            // sit in the middle of the line heights set below.
            CompositionLocalProvider(
                LocalContentColor provides messageColor,
                LocalTextStyle provides LocalTextStyle.current.merge(
                    TextStyle(
                        fontWeight = FontWeight.Medium,
                        fontFamily = headingFontFamily,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        )
                    )
                )
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    // The title switches the content colour back to checkableColor, so it follows
                    // selection while the message keeps messageColor.
                    CompositionLocalProvider(LocalContentColor provides checkableColor) {
                        // ProvideTextStyle merges with the current style. The title keeps the
                        // heading font and weight and gets 16sp text on a 24sp line, and the
                        // message gets 14sp on 22sp.
                        ProvideTextStyle(TextStyle(fontSize = 16.sp, lineHeight = 24.sp)) {
                            title()
                        }
                    }
                    ProvideTextStyle(TextStyle(fontSize = 14.sp, lineHeight = 22.sp)) {
                        message()
                    }
                }
            }
        }
    }
}

@Composable
fun SingleSelectionCardPlaceholder(
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    // enabled is not passed to the card, which keeps its default. Here enabled only decides
    // whether a second, 20-space placeholder line appears under the 10-space title.
    SingleSelectionCard(
        selected = false,
        title = { Text(text = " ".repeat(10), modifier = Modifier.placeholder(true)) },
        message = {
            if (enabled) {
                Text(text = " ".repeat(20), modifier = Modifier.placeholder(true))
            }
        },
        onClick = { },
        modifier = modifier,
        label = null
    )
}
