/*
 * Builds the parts of bottom sheets: a drag handle, a loading overlay that dims its content, a
 * menu sheet built from MenuItem values, and several info sheet layouts made of a top bar, a
 * divider and a body. BottomSheetMenu passes BottomSheetMenuLayout to a ModalBottomSheetLayout as
 * the sheet, and that layout turns each MenuItem into a BottomSheetMenuItem inside a LazyColumn
 * headed by the drag handle. The info sheets share one frame. On first composition they request
 * focus for their column, place the top bar in a full-width row, draw a divider and then the body,
 * and end with a spacer as tall as the navigation bar inset. The Classic variants build on the
 * base Classic overload, and the last Numeric overload forwards to the first.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package app.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.AppTheme
import app.ui.insetPadding
import com.linecorp.renvizo.core.ui.model.MenuItem

/**
 * Draws a 40 by 4 dp rounded bar with 8 dp above and 4 dp below. Both menu lists use it as their
 * first row.
 */
@Composable
fun BottomSheetDragIndicator(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(top = 8.dp, bottom = 4.dp)
            .size(width = 40.dp, height = 4.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 4 dp divider that fills the 40 dp column forms the bar itself, and the clip rounds its
        // ends.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            color = Color(0xFFBEC1C8),
            thickness = 4.dp
        )
    }
}

@Composable
fun BottomSheetLoadingOverlay(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The loading indicator only fades in after a delay, so short loads don't flash it.
        val animationSpec = tween<Float>(delayMillis = 1000)
        // The shared spec delays only the fade-in. fadeOut uses its default spec, so the indicator
        // leaves right away when visible turns false.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn(animationSpec),
            exit = fadeOut()
        ) {
            CircularProgressIndicator()
        }
        // This reuses the delayed spec in both directions. Content dims to half alpha one second
        // after visible becomes true. When visible turns false, it also waits one second before
        // returning to full alpha.
        val contentAlpha by animateFloatAsState(
            if (visible) 0.5f else 1f,
            animationSpec,
            label = "content alpha"
        )
        // The content is drawn after the indicator, so it sits on top of the indicator in the Box.
        Box(modifier = Modifier.alpha(contentAlpha)) {
            content()
        }
    }
}

/**
 * Wraps a screen in a modal sheet whose rows come from listOfMenuItems. The state decides whether
 * the sheet is shown, and content is the screen behind it.
 */
@Composable
fun BottomSheetMenu(
    state: ModalBottomSheetState,
    listOfMenuItems: List<MenuItem>,
    header: (@Composable () -> Unit)? = null,
    dividerIndices: List<Int>? = null,
    content: @Composable () -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetMenuLayout(header, listOfMenuItems, dividerIndices)
        },
        sheetState = state,
        sheetShape = RoundedCornerShape(
            topStart = NoticeBannerDefaults.cornerRadius,
            topEnd = NoticeBannerDefaults.cornerRadius
        ),
        content = content
    )
}

/**
 * Lets callers fill the list themselves through a LazyListScope block, with the drag handle and
 * header added first. A caller can pass its own listState to keep or drive the scroll position.
 */
@Composable
fun BottomSheetMenuContent(
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    header: (@Composable () -> Unit)? = null,
    isExpanded: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    AppTheme {
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = PaddingValues(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The drag handle appears only when isExpanded is true. Passing false starts the list
            // at the header, or at the first content item if there is no header.
            if (isExpanded) {
                item { BottomSheetDragIndicator() }
            }
            if (header != null) {
                item { header() }
            }
            content()
        }
    }
}

/**
 * Draws one tappable row: a leading icon, text that takes the remaining width, a trailing icon,
 * and an optional badge below them.
 */
@Composable
fun BottomSheetMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = AppColors.paletteColor14,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    indented: Boolean = true,
    badge: (@Composable (PaddingValues) -> Unit)? = null
) {
    // highlighted takes precedence over contentColor, and switching it animates the color instead
    // of jumping.
    val animatedContentColor by animateColorAsState(
        if (highlighted) AppColors.paletteColor1 else contentColor,
        label = "Highlight text color"
    )
    // Disabled items fade to half opacity. The alpha is applied to the row only, so a badge keeps
    // full opacity.
    val alpha by animateFloatAsState(
        if (enabled) 1f else 0.5f,
        label = "Menu item content alpha"
    )
    // When indented is true, insetPadding adds the same value on both sides. When it is false, the
    // caller's modifier is used as given.
    val itemModifier = if (indented) {
        modifier.insetPadding(
            start = NoticeBannerDefaults.iconSize,
            end = NoticeBannerDefaults.iconSize
        )
    } else {
        modifier
    }
    // The merged semantics make the whole row, icons and text included, a single Button node for
    // accessibility, marked disabled when enabled is false. Surface also receives enabled, so
    // clicks are ignored in that case.
    Surface(
        onClick = onClick,
        modifier = itemModifier.semantics(mergeDescendants = true) {
            if (!enabled) {
                disabled()
            }
            role = Role.Button
        },
        enabled = enabled,
        color = backgroundColor,
        contentColor = animatedContentColor
    ) {
        // Kept movable so the row keeps its state whether or not the badge column wraps it.
        val itemContent = remember {
            movableContentOf {
                Row(
                    modifier = Modifier.alpha(alpha),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    leadingIcon?.invoke()
                    Box(modifier = Modifier.weight(1f)) {
                        text()
                    }
                    trailingIcon?.invoke()
                }
            }
        }
        // With a badge, the row, the badge with 16 dp side padding and a 16 dp spacer stack in a
        // Column. Without a badge, the row is placed directly in the Surface.
        if (badge != null) {
            Column {
                itemContent()
                badge(PaddingValues(horizontal = 16.dp))
                Spacer(modifier = Modifier.height(16.dp))
            }
        } else {
            itemContent()
        }
    }
}

/**
 * Builds the menu list. The drag handle always comes first, then the optional header, then one
 * BottomSheetMenuItem per entry using that entry's title and onClick.
 */
@Composable
fun BottomSheetMenuLayout(
    header: (@Composable () -> Unit)? = null,
    listOfMenuItems: List<MenuItem>,
    dividerIndices: List<Int>? = null
) {
    MaterialTheme {
        LazyColumn(
            contentPadding = PaddingValues(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item { BottomSheetDragIndicator() }
            if (header != null) {
                item { header() }
            }
            // Each divider lives in the same lazy item as the menu entry above it. For example,
            // with three entries and dividerIndices [1], a divider appears below the second entry
            // only. A null list, or indices outside the range, add no dividers.
            itemsIndexed(listOfMenuItems) { index, menuItem ->
                BottomSheetMenuItem(
                    text = { Text(menuItem.title) },
                    onClick = menuItem.onClick
                )
                if (dividerIndices?.contains(index) == true) {
                    Divider()
                }
            }
        }
    }
}

@Composable
fun ClassicInfoBottomSheetContent(
    modifier: Modifier = Modifier,
    topBar: @Composable InfoBottomSheetTopBarScope.() -> Unit,
    content: @Composable InfoBottomSheetContentScope.() -> Unit
) {
    // The requester is remembered so the same one stays attached across recompositions.
    // LaunchedEffect(Unit) requests focus only once, after the first composition, when the
    // modifier chain below has attached the requester.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // focusRequester comes after focusable in the chain, so the request moves focus to this column
    // itself. focusGroup groups the column's children for focus traversal.
    Column(
        modifier = modifier
            .focusGroup()
            .focusable()
            .focusRequester(focusRequester)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The scope wraps this RowScope and is created only once, so topBar sees the same
            // instance across recompositions.
            val topBarScope = remember { InfoBottomSheetTopBarScope(this) }
            topBar(topBarScope)
        }
        Divider()
        // The body runs with the InfoBottomSheetContentScope object as its receiver. The spacer
        // after it adds height equal to the navigation bar inset.
        content(InfoBottomSheetContentScope)
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

/**
 * Adds an optional overlay in the top-end corner above the body, and sets the body in body2 text
 * style.
 */
@Composable
fun ClassicInfoBottomSheetContent(
    modifier: Modifier = Modifier,
    overlay: (@Composable BoxScope.() -> Unit)? = null,
    topBar: @Composable InfoBottomSheetTopBarScope.() -> Unit,
    content: @Composable InfoBottomSheetContentScope.() -> Unit
) {
    ClassicInfoBottomSheetContent(modifier, topBar) {
        // The box label lets the overlay run with this outer BoxScope as its receiver, not the
        // inner Box's scope.
        Box box@{
            Column {
                ProvideTextStyle(MaterialTheme.typography.body2) {
                    content(InfoBottomSheetContentScope)
                }
            }
            if (overlay != null) {
                // Because it is placed after the column, the overlay draws over the body's top-end
                // corner.
                Box(modifier = Modifier.align(Alignment.TopEnd)) {
                    overlay(this@box)
                }
            }
        }
    }
}

/**
 * Stacks the optional actions and description above content in one padded column. Actions come
 * before the description when both are given, and either one is skipped when null.
 */
@Composable
fun ClassicInfoBottomSheetContent(
    actions: (@Composable ColumnScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    topBar: @Composable InfoBottomSheetTopBarScope.() -> Unit,
    description: (@Composable ColumnScope.() -> Unit)? = null,
    content: @Composable InfoBottomSheetContentScope.() -> Unit
) {
    ClassicInfoBottomSheetContent(modifier, topBar) {
        Column(modifier = Modifier.sectionPadding()) {
            if (actions != null) {
                Actions { actions() }
            }
            if (description != null) {
                Description { description() }
            }
            content()
        }
    }
}

/**
 * Sets the body in a column padded 16 dp horizontally and 24 dp vertically, using infoContentColor
 * and bold body1 text, with the title first and content after it.
 */
@Composable
fun InfoBottomSheetContent(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable InfoBottomSheetTopBarScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier
            .focusGroup()
            .focusable()
            .focusRequester(focusRequester)
    ) sheet@{
        Row(modifier = Modifier.fillMaxWidth()) {
            val topBarScope = remember { InfoBottomSheetTopBarScope(this) }
            topBar(topBarScope)
        }
        Divider()
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
            CompositionLocalProvider(LocalContentColor provides AppColors.infoContentColor) {
                ProvideTextStyle(MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold)) {
                    title()
                    // content receives the outer sheet Column's scope through this@sheet, not the
                    // scope of this padded Column.
                    content(this@sheet)
                }
            }
        }
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

/**
 * Works like InfoBottomSheetContent but puts a number in h5 text above the title, with 8 dp
 * between each child of the padded column.
 */
@Composable
fun NumericInfoBottomSheetContent(
    title: @Composable () -> Unit,
    number: @Composable () -> Unit,
    topBar: @Composable InfoBottomSheetTopBarScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    Column(
        modifier = modifier
            .focusGroup()
            .focusable()
            .focusRequester(focusRequester)
    ) sheet@{
        Row(modifier = Modifier.fillMaxWidth()) {
            val topBarScope = remember { InfoBottomSheetTopBarScope(this) }
            topBar(topBarScope)
        }
        Divider()
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            CompositionLocalProvider(LocalContentColor provides AppColors.infoContentColor) {
                // The number drops the platform font padding and centers its glyphs in a full,
                // untrimmed line height. The title below uses the same settings.
                ProvideTextStyle(
                    MaterialTheme.typography.h5.copy(
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        )
                    ),
                    content = number
                )
                // Title and content share this bold body1 style. The providers add no layout of
                // their own, so each child they emit also gets the 8 dp spacing.
                ProvideTextStyle(
                    MaterialTheme.typography.body1.copy(
                        fontWeight = FontWeight.Bold,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        )
                    )
                ) {
                    title()
                    content(this@sheet)
                }
            }
        }
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}

/**
 * The sheet with its figure as [content], its close button as [navigationIcon] and its description as [subtitle], a
 * decompiled slot (the real-time visitors' summary sheet).
 */
@Composable
fun NumericInfoBottomSheetContent(
    title: @Composable () -> Unit, content: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, modifier: Modifier = Modifier,
    subtitle: @Composable () -> Function3<ColumnScope, androidx.compose.runtime.Composer?, Int, Unit>,
) = NumericInfoBottomSheetContent(title, number = content, topBar = { navigationIcon() }, modifier = modifier) {
    // subtitle returns a function that is called here with this ColumnScope, the current composer
    // and 0, so it draws as the content of the first Numeric overload. navigationIcon becomes the
    // whole top bar, and content becomes the number.
    subtitle()(this, androidx.compose.runtime.currentComposer, 0)
}
