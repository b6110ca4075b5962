/*
 * Shows a horizontal row of chat menu buttons that slides up and grows into view when the panel
 * becomes visible. ChatMoreOptionPanel runs the panel animation and lays out the row. It hands
 * each MenuItem to toChatBottomMenuItem, which draws one button and animates it on that item's own
 * visible flag. A disabled item still receives taps, but they go to onDisabledClick instead of
 * onClick, and its content is drawn at the disabled alpha. Sizes, shapes, colors and animation
 * specs come from ChatTopBarDefaults.
 */
package app.chat.ui

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.linecorp.renvizo.core.ui.model.MenuItem

import app.ui.component.ClickInteractionInterceptor

import theme.AppFontFamily

/**
 * Callers pass the whole list. Single items hide themselves through their own visible flag, so the
 * list needs no filtering.
 */
@Composable
fun ChatMoreOptionPanel(
    visible: Boolean,
    menuItems: List<MenuItem>,
) {
    // On entry the content starts 200 pixels below its final place while its height grows, and
    // exit reverses both. clip = false lets the sliding content draw outside the growing bounds
    // instead of being cut off.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically(ChatTopBarDefaults.slideAnimationSpec) { 200 } +
            expandVertically(ChatTopBarDefaults.sizeAnimationSpec, clip = false),
        exit = slideOutVertically(ChatTopBarDefaults.slideAnimationSpec) { 200 } +
            shrinkVertically(ChatTopBarDefaults.sizeAnimationSpec, clip = false),
    ) {
        // The 16 dp content padding keeps the first and last buttons off the row edges, while the
        // per-item end padding spaces the buttons 16 dp apart.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // Item names serve as keys, so each name must be unique in the list, because LazyRow
            // rejects duplicate keys. With three items, indices 0 and 1 get 16 dp of end padding
            // and index 2 gets none.
            itemsIndexed(menuItems, key = { _, item -> item.name }) { index, item ->
                // The last item gets no trailing spacing
                item.toChatBottomMenuItem(
                    Modifier.padding(end = if (index == menuItems.lastIndex) 0.dp else 16.dp)
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("ComposableNaming")
@Composable
fun MenuItem.toChatBottomMenuItem(
    modifier: Modifier,
) {
    // The spacing modifier is applied inside this block, so a hidden item also drops its trailing
    // padding once its exit animation ends.
    AnimatedVisibility(
        visible = visible
    ) {
        // Clicks on a disabled item are reported through onDisabledClick
        ClickInteractionInterceptor({
            // Nothing happens here for an enabled item, because the Surface below handles its
            // click. When onDisabledClick is null, the tap is simply ignored.
            if (!enabled) {
                onDisabledClick?.invoke()
            }
        }) {
            // The Surface is always enabled, so a disabled item still takes taps, and the enabled
            // check in onClick stops those taps from reaching onClick. The button's width follows
            // its widest content, the icon or the padded label, but is never below
            // MENU_ITEM_WIDTH.
            Surface(
                onClick = {
                    if (enabled) {
                        onClick()
                    }
                },
                modifier = modifier
                    .width(IntrinsicSize.Max)
                    .widthIn(min = ChatTopBarDefaults.MENU_ITEM_WIDTH)
                    .height(ChatTopBarDefaults.itemHeight)
                    .semantics(mergeDescendants = true) {
                        // Because descendants are merged, the icon and the label read as one
                        // button to accessibility services.
                        role = Role.Button
                    },
                enabled = true,
                shape = ChatTopBarDefaults.itemShape,
                elevation = 0.dp,
                interactionSource = it.getInteractionSource(),
            ) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Disabled items keep the same content color and differ only in alpha,
                        // which is provided to both the icon and the label below.
                        val contentAlpha = if (enabled) {
                            ContentAlpha.high
                        } else {
                            ContentAlpha.disabled
                        }
                        CompositionLocalProvider(
                            LocalContentColor provides ChatTopBarDefaults.contentColor,
                            LocalContentAlpha provides contentAlpha,
                        ) {
                            Box(
                                modifier = Modifier.size(24.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The item's icon content is called with the item's name inside a
                                // fixed 24 dp box, so every label starts at the same height.
                                icon(name)
                            }
                            // The label's first baseline sits 16 dp below the icon box. Its 8 dp
                            // horizontal padding keeps it off the button edges and counts toward
                            // the intrinsic width.
                            Text(
                                text = name,
                                modifier = Modifier
                                    .paddingFromBaseline(top = 16.dp)
                                    .padding(horizontal = 8.dp),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp,
                            )
                        }
                    }
                }
            }
        }
    }
}
