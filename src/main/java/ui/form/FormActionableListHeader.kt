/*
 * Draws a header row with a title slot at the start and a call-to-action slot at the end, inside a
 * Surface at least 54 dp tall. The title gets TitleTextColor and a bold AppFontFamily style from
 * composition locals, while cta keeps the surrounding color and style.
 */
package ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppFontFamily
import theme.TitleTextColor
import theme.decorated

@Composable
fun FormActionableListHeader(
  title: @Composable () -> Unit,
  cta: @Composable () -> Unit,
  modifier: Modifier = Modifier
) {
  Surface(
    modifier = modifier
      .decorated()
      .heightIn(min = 54.dp),
  ) {
    // SpaceBetween pushes cta to the end edge. Padding is applied only at the start, so any space
    // after cta must come from cta itself.
    Row(
      modifier = Modifier
        .padding(start = 16.dp)
        .fillMaxSize(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.SpaceBetween
    ) {
      // The title is drawn with its own content color and text style.
      CompositionLocalProvider(LocalContentColor provides TitleTextColor) {
        // ProvideTextStyle merges this style into the current one, so only weight, family and line
        // height are replaced. Font size and other values still come from the ambient style.
        ProvideTextStyle(
          TextStyle(
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            lineHeight = 22.sp
          )
        ) {
          title()
        }
      }

      cta()
    }
  }
}
