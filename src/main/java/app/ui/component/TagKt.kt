/*
 * Draws clickable tag chips and a wrapping row for laying them out. Tag turns its selected and
 * enabled flags and its TagColor into animated colors and an animated border. It also adapts its
 * TagIconScope icon lambdas into plain composables and passes everything to drawCoreTag.
 * drawCoreTag builds a Surface holding optional 16dp icon slots around the caller's content, with
 * bold text styling applied. TagFlowRow spaces its children by TagDefaults.spacing both
 * horizontally and vertically.
 */
package app.ui.component

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AppColors
import app.ui.AppFontFamily

/**
 * Shared renderer for Tag. The shape always comes from TagDefaults.shape, and cornerRadius is used
 * only as a minimum height, both on the Surface and on the inner Box. When cornerRadius is null,
 * the caller's modifier is passed through unchanged.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun drawCoreTag(
  content: @Composable() (RowScope.() -> Unit),
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  textSize: TextUnit = 14.sp,
  paddingWithIcon: Dp,
  paddingWithoutIcon: Dp,
  contentColor: Color,
  backgroundColor: Color,
  iconColor: Color,
  border: BorderStroke? = null,
  cornerRadius: Dp? = null,
  interActionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  leadingIcon: (@Composable() () -> Unit)? = null,
  trailingIcon: (@Composable() () -> Unit)? = null
) {
  // Tags may be smaller than the minimum touch target
  CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
    Surface(
      onClick = onClick,
      modifier = (if (cornerRadius != null) modifier.heightIn(min = cornerRadius) else modifier)
        .clip(TagDefaults.shape),
      enabled = enabled,
      shape = TagDefaults.shape,
      color = backgroundColor,
      border = border,
      interactionSource = interActionSource
    ) {
      // Repeating the minimum height here lets the Center alignment vertically center the row
      // inside the full tag height rather than inside the row's own height.
      Box(
        modifier = if (cornerRadius != null) Modifier.heightIn(min = cornerRadius) else Modifier,
        contentAlignment = Alignment.Center
      ) {
        // Start padding is always paddingWithIcon, and end padding switches to paddingWithoutIcon
        // only when a trailing icon exists. For example, with 12.dp and 8.dp, a tag with a
        // trailing icon gets 12.dp start and 8.dp end padding. Icons and content are spaced 4.dp
        // apart.
        Row(
          modifier = Modifier.padding(
            start = paddingWithIcon,
            top = 0.dp,
            end = if (trailingIcon != null) paddingWithoutIcon else paddingWithIcon,
            bottom = 0.dp
          ),
          horizontalArrangement = Arrangement.spacedBy(4.dp),
          verticalAlignment = Alignment.CenterVertically
        ) {
          // Each icon sits in a fixed 16dp box, tinted with iconColor at high alpha, so it ignores
          // any content alpha inherited from outside.
          if (leadingIcon != null) {
            Box(modifier = Modifier.size(16.dp)) {
              CompositionLocalProvider(
                LocalContentColor provides iconColor,
                LocalContentAlpha provides ContentAlpha.high
              ) {
                leadingIcon()
              }
            }
          }
          // The text style is provided here so any Text in content becomes bold, uses
          // AppFontFamily and takes textSize. Calling content through this@Row keeps the RowScope
          // receiver the caller's lambda expects.
          Column {
            CompositionLocalProvider(LocalContentColor provides contentColor) {
              ProvideTextStyle(
                TextStyle(
                  fontSize = textSize,
                  fontWeight = FontWeight.Bold,
                  fontFamily = AppFontFamily
                )
              ) {
                this@Row.content()
              }
            }
          }
          if (trailingIcon != null) {
            Box(modifier = Modifier.size(16.dp)) {
              CompositionLocalProvider(
                LocalContentColor provides iconColor,
                LocalContentAlpha provides ContentAlpha.high
              ) {
                trailingIcon()
              }
            }
          }
        }
      }
    }
  }
}

@Composable
public fun Tag(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  selected: Boolean = false,
  size: TagSize = TagSize.Default,
  color: TagColor = TagColor.Grey,
  interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
  leadingIcon: (@Composable() (TagIconScope.() -> Unit))? = null,
  trailingIcon: (@Composable() (TagIconScope.() -> Unit))? = null,
  content: @Composable() (RowScope.() -> Unit)
) {
  // The background is filled only when selected: color.backgroundColor when enabled,
  // AppColors.disabledBackground when disabled, and transparent when unselected. Changes animate
  // instead of jumping.
  val backgroundColor by animateColorAsState(
    if (selected) {
      if (enabled) color.backgroundColor else AppColors.disabledBackground
    } else {
      Color.Transparent
    },
    label = "background color"
  )
  // Content and icon colors depend only on enabled, not on selected, so a selected and an
  // unselected enabled tag share the same text color.
  val contentColor by animateColorAsState(
    if (enabled) color.contentColor else AppColors.disabledContent,
    label = "content color"
  )
  val iconColor by animateColorAsState(
    if (enabled) color.contentColor else AppColors.disabledContent,
    label = "icon color"
  )
  // The border is the inverse of the background. A selected tag gets a transparent border whose
  // width also animates to 0.dp. An unselected tag shows a 1.dp border in color.borderColor, or in
  // the disabled content color when disabled.
  val borderColor by animateColorAsState(
    if (selected) {
      Color.Transparent
    } else if (enabled) {
      color.borderColor
    } else {
      AppColors.disabledContent
    },
    label = "border color"
  )
  val borderWidth by animateDpAsState(if (selected) 0.dp else 1.dp, label = "border width")
  // The stroke is rebuilt on every recomposition from the two animated values, so width and color
  // change together frame by frame.
  val border = BorderStroke(borderWidth, borderColor)
  // These adapters bind TagIconScope as the receiver so drawCoreTag can take plain lambdas. A null
  // icon stays null, so no slot is drawn and the end padding stays at paddingWithIcon.
  val leading: (@Composable() () -> Unit)? = if (leadingIcon != null) {
    @Composable { leadingIcon(TagIconScope) }
  } else {
    null
  }
  val trailing: (@Composable() () -> Unit)? = if (trailingIcon != null) {
    @Composable { trailingIcon(TagIconScope) }
  } else {
    null
  }
  // size.height is passed as cornerRadius, which drawCoreTag applies as the tag's minimum height.
  drawCoreTag(
    content = content,
    onClick = onClick,
    modifier = modifier,
    enabled = enabled,
    textSize = size.textSize,
    paddingWithIcon = size.paddingWithIcon,
    paddingWithoutIcon = size.paddingWithoutIcon,
    contentColor = contentColor,
    backgroundColor = backgroundColor,
    iconColor = iconColor,
    border = border,
    cornerRadius = size.height,
    interActionSource = interactionSource,
    leadingIcon = leading,
    trailingIcon = trailing
  )
}

/**
 * With the default maxItemsInEachRow of Int.MAX_VALUE, rows wrap only when the next item does not
 * fit the width.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
public fun TagFlowRow(
  modifier: Modifier = Modifier,
  maxItemsInEachRow: Int = Int.MAX_VALUE,
  content: @Composable() (FlowRowScope.() -> Unit)
) {
  FlowRow(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(TagDefaults.spacing),
    verticalArrangement = Arrangement.spacedBy(TagDefaults.spacing),
    maxItemsInEachRow = maxItemsInEachRow,
    content = content
  )
}
