/*
 * Draws a list header and a loading placeholder built from it. ListHeader puts content in a column
 * and hands it a remembered ListHeaderContentScope; the placeholder always passes withTopPadding =
 * false and uses its own flag only to show or hide a trailing shimmer.
 */
package app.promotion2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import app.ui.modifierOf

@Composable
fun ListHeaderPlaceholder(
  modifier: Modifier = Modifier,
  withTopPadding: Boolean = true
) {
  ListHeader(
    modifier = modifier,
    withTopPadding = false,
  ) {
    LeadingHeading(onClick = {}, enabled = false) {
      // Blank shimmering text stands in for the heading.
      val text = remember { " ".repeat(10 * 6) }
      // Sixty spaces give the shimmer its width while showing no characters.
      Text(
        text,
        modifier = Modifier.modifierOf(
          isShimmering = true,
          color = AppColors.PaletteColor1
        )
      )
      // Takes the leftover width so the trailing shimmer is pushed to the end.
      Spacer(modifier = Modifier.weight(1f))
      AnimatedVisibility(
        visible = withTopPadding,
        content = ListHeaderSingletons.HeaderTitleLambda
      )
    }
  }
}

/**
 * A composable that shows ListHeader and accepts the contents of the
 * list header as the parameter. [content] is laid out in a column.
 */
@Composable
fun ListHeader(
  modifier: Modifier = Modifier,
  withTopPadding: Boolean = true,
  content: @Composable ListHeaderContentScope.() -> Unit
) {
  // When enabled, the 16.dp padding applies to all four sides, not just the top.
  Column(
    modifier = modifier
      .padding(if (withTopPadding) 16.dp else 0.dp)
      .fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(4.dp)
  ) {
    val scope = remember { ListHeaderContentScope(this) }
    content(scope)
  }
}
