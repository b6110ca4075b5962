/*
 * Renders a clickable promotion card: a rounded, shadowed surface handles hover, click and
 * optional long click, and inside its 16.dp padding an overline, a bold title and a subtitle stack
 * at the top start, followed by an optional trailing slot, while an optional content slot sits at
 * the top end. Each slot gets its content color, and most get a text style, through composition
 * locals set just before the slot is called. The placeholder reuses the same card with empty slots
 * and interaction disabled.
 */
package app.promotion2

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

import app.ui.appFontFamily
import app.ui.paletteColor1
import app.ui.paletteColor3

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.material.LocalContentColor
import androidx.compose.material.ripple
import s0.t1_2
import androidx.compose.material3.ProvideTextStyle

@Composable
public fun PromotionListItem(
    overline: @Composable () -> Unit,
    title: @Composable () -> Unit,
    subtitle: @Composable SubtitleSpacers.() -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable PaddingModifiers.() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    trailing: (@Composable ColumnScope.() -> Unit)? = null,
) {
  // Order matters here: the shadow is drawn unclipped, then background and clip come before
  // combinedClickable, so the ripple is drawn inside the rounded corners. Hover and click share
  // one interaction source, so a caller passing its own can observe both.
  val innerModifier = modifier
    .shadow(elevation = 1.dp, shape = contentPadding, clip = false)
    .hoverable(interactionSource = interactionSource, enabled = enabled)
    .background(t1_2.a.a().o(), contentPadding)
    .clip(contentPadding)
    .combinedClickable(
        interactionSource = interactionSource,
        indication = ripple(),
        enabled = enabled,
        onLongClick = onLongClick,
        onClick = onClick,
    )

  Box(
    modifier = innerModifier,
  ) {
    Box(
      modifier = j0_2.h(Modifier.padding(16.dp)),
    ) {
      Column(
        modifier = Modifier.align(Alignment.TopStart),
      ) {
        overline()

        Column(
          modifier = Modifier.padding(top = 12.dp),
        ) {
          // Title uses paletteColor1 and a bold copy of the style, while subtitle and trailing use
          // paletteColor3, which sets them apart from the title.
          CompositionLocalProvider(LocalContentColor provides paletteColor1) {
            ProvideTextStyle(t1_2.a.c().a().copy(fontWeight = FontWeight.Bold, fontFamily = appFontFamily)) {
              title()
            }
          }

          CompositionLocalProvider(LocalContentColor provides paletteColor3) {
            ProvideTextStyle(t1_2.a.c().b()) {
              subtitle(SubtitleSpacers)
            }
          }
        }

        // The 12.dp spacer is added only with a trailing slot, so a null slot leaves no gap.
        if (trailing != null) {
          Spacer(modifier = j0_2.i(Modifier, 12.dp))

          CompositionLocalProvider(LocalContentColor provides paletteColor3) {
            ProvideTextStyle(t1_2.a.c().b()) {
              trailing()
            }
          }
        }
      }

      // This box shares the padded area with the column, which reserves no width for it, so the
      // two can overlap.
      if (content != null) {
        Box(
          modifier = Modifier.align(Alignment.TopEnd),
        ) {
          CompositionLocalProvider(LocalContentColor provides paletteColor3) {
            content(PaddingModifiers)
          }
        }
      }
    }
  }
}

@Composable
public fun PromotionListPlaceholderItem(modifier: Modifier = Modifier) {
  // Empty lambdas rather than null keep the trailing spacer and content box, so the placeholder's
  // layout includes them; enabled = false turns off hover and clicks.
  PromotionListItem(
      overline = {},
      title = {},
      subtitle = {},
      modifier = j0_2.h(modifier),
      content = {},
      onClick = {},
      enabled = false,
      trailing = {},
  )
}

// Shape shared by the item's shadow, background and clip.
private val contentPadding = RoundedCornerShape(8.dp)
