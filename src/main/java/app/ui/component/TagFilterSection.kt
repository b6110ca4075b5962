/*
 * Lays out a full-width section with a heading row on top and the caller's body below, animating
 * size changes at both levels. While selected is true, the heading text is replaced, with an
 * animated transition, by a 128×24 dp shimmer box. Otherwise the row shows the uppercased heading
 * plus an optional count. The prefix slot is drawn after the heading, and SpaceBetween pushes it
 * to the far end of the row.
 */
package app.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.headingFontFamily
import app.ui.shimmerPlaceholder

@Composable
fun TagFilterSection(
  modifier: Modifier = Modifier,
  selected: Boolean = false,
  headingText: String,
  count: Int? = null,
  total: Int? = null,
  contentPadding: PaddingValues = PaddingValues(
    0.dp,
  ),
  prefix: (@Composable () -> Unit)? = null,
  body: @Composable () -> Unit,
) {
  Column(
    modifier = modifier
      .fillMaxWidth()
      .animateContentSize(),
  ) {
    // contentPadding applies only to the heading row, not to body, so body spans the column's full
    // width.
    Row(
      modifier = Modifier
        .padding(contentPadding)
        .fillMaxWidth()
        .animateContentSize(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      AnimatedContent(
        targetState = selected,
        label = "Heading",
      ) { targetState ->
        if (targetState) {
          // shimmerPlaceholder receives selected, which is always true in this branch.
          Box(
            modifier = Modifier
              .size(128.dp, 24.dp)
              .shimmerPlaceholder(selected),
          )
        } else {
          Text(
            text = buildAnnotatedString {
              withStyle(SpanStyle(color = Color(0xFF7D8391))) {
                append(headingText.uppercase())
              }
              if (count != null) {
                withStyle(SpanStyle(color = Color(0xFF7D8391))) {
                  // With count 3 and total 10 the heading gets " (3/10)"; with total null it gets
                  // only " (3)". Total is ignored whenever count is null.
                  val suffix = if (total != null) "/$total" else ""
                  append(" ($count$suffix)")
                }
              }
            },
            style = TextStyle(
              fontSize = 14.sp,
              fontWeight = FontWeight.Medium,
              fontFamily = headingFontFamily,
            ),
          )
        }
      }
      prefix?.invoke()
    }
    body()
  }
}
