/*
 * Renders a vertical list of banner slots built from a builder lambda. While collapsed it shows
 * only the first visibleCount slots; a bottom toggle row switches between collapsed and expanded.
 * Each slot is wrapped in a Box that supplies its position through a modifier local. The
 * bannerColor modifier reads that position and passes it, with its key and color, to
 * BannerColorAppearanceElement. The column shares one BannerColumnAppearanceState with descendants
 * through colorsLocal, and reads its entries and latest color to decide whether the toggle shows
 * and how it is tinted.
 */
package app.ui.banner

import `as`.R
import `as`.appFontFamily
import `as`.ctaContentColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.modifier.modifierLocalConsumer
import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.modifier.modifierLocalProvider
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.linecorp.renvizo.core.ui.component.banner.BannerColorAppearanceElement

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
public fun BannerColumn(
    modifier: Modifier = Modifier,
    visibleCount: Int = 2,
    content: SlotContentList.() -> Unit,
) {
    // rememberUpdatedState lets the derived state created once below always read the newest
    // content lambda without being recreated on each recomposition.
    val currentContent by rememberUpdatedState(content)
    // The slot list is rebuilt whenever the content lambda changes. Readers are invalidated only
    // when the rebuilt SlotContentList is not equal to the previous one under its equals.
    val slots by remember {
        derivedStateOf(structuralEqualityPolicy()) {
            SlotContentList().apply(currentContent)
        }
    }
    val listState = rememberLazyListState()
    val focusManager = LocalFocusManager.current

    // rememberSaveable keeps the expanded or collapsed choice across activity recreation, and the
    // column starts collapsed.
    var collapsed by rememberSaveable { mutableStateOf(true) }
    // One state object per BannerColumn instance, provided to everything inside the list through
    // colorsLocal below.
    val colors = remember { BannerColumnAppearanceState() }
    // Number of reported banner colors whose index lies in [0, 100).
    val colorCount by remember { derivedStateOf { colors.entries().count { it.key in 0L until 100L } } }
    val layoutInfo by remember { derivedStateOf { listState.layoutInfo } }

    // When collapsed, the list holds at most visibleCount slots plus the "cta" item. For example,
    // with visibleCount 2 and three slots, 3 > 2, so one slot is hidden.
    val expandable = if (!collapsed) colorCount > visibleCount else slots.contents().size > visibleCount
    // When the state has no latest color, the target is Color.Unspecified.
    val backgroundColor by animateColorAsState(
        targetValue = colors.latestColor() ?: Color.Unspecified,
        label = "Background color"
    )
    // Until the flow first emits, the map is empty, so every lookup by slot index yields null.
    val entries by colors.entriesFlow().collectAsState(emptyMap())

    CompositionLocalProvider(
        colorsLocal provides colors,
    ) {
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .animateContentSize(),
            state = listState,
        ) {
            // take needs a non-negative count, so a negative visibleCount throws while collapsed.
            // For example, with visibleCount 2 and five slots, collapsed takes 2 and expanded
            // takes all 5.
            slots.contents().take(if (collapsed) visibleCount else slots.contents().size)
                .forEachIndexed { index, slot ->
                    val entry = entries[index.toLong()]
                    // The key comes from the slot's index, so it stays unique even when colors
                    // repeat.
                    item(key = index) {
                        // The modifier local provided here is what bannerColor inside the slot
                        // reads as its column index.
                        Box(
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .modifierLocalProvider(columnIndexKey) { index }
                        ) {
                            slot()
                        }
                    }
                }
            // The "cta" item is always in the list, but it draws nothing unless expandable is
            // true.
            item(key = "cta") {
                if (expandable) {
                    // Turns off Material's minimum interactive size for components in the toggle
                    // row, so the row keeps its own compact padding.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        // animateItem animates this row's placement as slots above it appear or
                        // disappear on toggling. The ripple uses the background color with its RGB
                        // halved by multiplyColor.
                        Surface(
                            modifier = Modifier
                                .animateItem()
                                .fillMaxWidth()
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(color = backgroundColor.multiplyColor(0.5f)),
                                    onClick = {
                                        collapsed = !collapsed
                                        focusManager.clearFocus()
                                    },
                                ),
                            color = backgroundColor,
                        ) {
                            // The arrow turns 180 degrees when expanded and returns to 0 when
                            // collapsed, animating between the two.
                            val rotation by animateFloatAsState(
                                targetValue = if (!collapsed) 180f else 0f,
                                label = "Rotation"
                            )
                            Row(
                                modifier = Modifier.padding(4.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The text and arrow icon both take ctaContentColor as their
                                // content color.
                                CompositionLocalProvider(LocalContentColor provides ctaContentColor) {
                                    Text(
                                        text = stringResource(
                                            if (collapsed) R.string.banner_column_show_more
                                            else R.string.banner_column_show_less
                                        ),
                                        style = TextStyle(
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = appFontFamily,
                                            lineHeight = 22.sp,
                                        ),
                                    )
                                    Icon(
                                        painter = painterResource(R.drawable.ic_banner_column_arrow),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(16.dp)
                                            .rotate(rotation),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}


/**
 * composed gives each use of this modifier its own remembered index. The index stays null until
 * modifierLocalConsumer reads columnIndexKey from an enclosing BannerColumn slot Box. Outside such
 * a slot it reads the default null.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.bannerColor(key: Any, color: Color): Modifier {
    return this.then(
        Modifier.composed {
            // Saved across recreation, so the last known index is available on the first
            // composition after recreation before the consumer runs again.
            var index by rememberSaveable { mutableStateOf<Int?>(null) }
            BannerColorAppearanceElement(key, color, index)
                .modifierLocalConsumer { index = columnIndexKey.current }
        }
    )
}

// Scales the RGB channels of this color by [factor].
private fun Color.multiplyColor(factor: Float): Color {
    // Compose color channels are floats from 0 to 1, so with factor 0.5 a red of 0.8 becomes 0.4.
    // The float Color constructor then defaults alpha to 1, so the result is opaque whatever this
    // color's alpha was.
    val r = (red * factor).coerceIn(0f, 255f)
    val g = (green * factor).coerceIn(0f, 255f)
    val b = (blue * factor).coerceIn(0f, 255f)
    return Color(r, g, b)
}

/**
 * Defaults to null, so code reading it outside a BannerColumn gets no state.
 */
internal val colorsLocal = compositionLocalOf<BannerColumnAppearanceState?> { null }
/**
 * Defaults to null, which is the index bannerColor sees when it is not inside a slot Box of
 * BannerColumn.
 */
private val columnIndexKey = modifierLocalOf<Int?> { null }
