/*
 * Builds an image-upload prompt in nested layers. trailingLambda fills the width and holds a
 * vertically centred row, labelLambda inside it sets a text style, and iconLambda draws the icon
 * and label. Each outer layer sets values that the inner content reads: LocalContentColor, then
 * the text style. All the lambdas are stored once in an object.
 */
package app.product.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.product.di.DrawableIds
import app.product.di.TextIds
import app.ui.AppColors
import app.ui.headingFontFamily

internal object ImageUploadComposables {
  /**
   * Icon and text are emitted with no container of their own, so the Row in trailingLambda lays
   * them out side by side. The text takes its size, weight and colour from the style that
   * labelLambda provides.
   */
  val iconLambda: @Composable () -> Unit = {
    Icon(
      painter = painterResource(DrawableIds.imageUploadIcon),
      contentDescription = null,
      modifier = Modifier.size(20.dp),
      tint = AppColors.paletteColor2,
    )
    Text(
      text = stringResource(TextIds.imageUploadLabel),
    )
  }

  val labelLambda: @Composable () -> Unit = {
    ProvideTextStyle(
      value = TextStyle(
        color = AppColors.paletteColor2,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = headingFontFamily,
        textAlign = TextAlign.Center,
        lineHeight = 22.sp,
      ),
      content = iconLambda,
    )
  }

  /**
   * The Row is placed at the start of a full-width Box, and spacedBy puts a 4.dp gap between the
   * icon and the text.
   */
  val trailingLambda: @Composable () -> Unit = {
    Box(
      Modifier.fillMaxWidth(),
      contentAlignment = Alignment.CenterStart,
      content = {
        Row(
          Modifier.align(Alignment.CenterStart),
          horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
          verticalAlignment = Alignment.CenterVertically,
          content = {
            CompositionLocalProvider(
              LocalContentColor provides AppColors.paletteColor3,
              content = labelLambda,
            )
          }
        )
      }
    )
  }

  /**
   * This lambda and emptyLambda both draw nothing.
   */
  val leadingLambda: @Composable () -> Unit = {}

  val emptyLambda: @Composable () -> Unit = {}

}
