package app.ui.component

import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwitchColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import app.ui.AppColors

/**
 * An object of default values for [Switch]
 */
public object SwitchDefaults {

  /**
   * Creates a [SwitchColors] that represents the different colors used in a [Switch] in different
   * states.
   *
   * @param checkedThumbColor the color used for the thumb when enabled and checked.
   * @param checkedTrackColor the color used for the track when enabled and checked.
   * @param checkedTrackAlpha the alpha used to paint the track for when enabled and checked.
   * @param uncheckedThumbColor the color used for the thumb when enabled and unchecked.
   * @param uncheckedTrackColor the color used for the track when enabled and unchecked.
   * @param uncheckedTrackAlpha the alpha used to paint the track for when enabled and unchecked.
   * @param disabledCheckedThumbColor the color used for the thumb when disabled and checked.
   * @param disabledCheckedTrackColor the color used for the track when disabled and checked.
   * @param disabledUncheckedThumbColor the color used for the thumb when disabled and unchecked.
   * @param disabledUncheckedTrackColor the color used for the track when disabled and unchecked.
   */
  @Composable
  public fun colors(
    checkedThumbColor: Color = MaterialTheme.colors.onSurface,
    checkedTrackColor: Color = AppColors.paletteColor31,
    checkedTrackAlpha: Float = 1f,
    uncheckedThumbColor: Color = MaterialTheme.colors.onSurface,
    uncheckedTrackColor: Color = AppColors.paletteColor19,
    uncheckedTrackAlpha: Float = 1f,
    disabledCheckedThumbColor: Color = checkedThumbColor.copy(
      alpha = ContentAlpha.disabled,
    ).compositeOver(MaterialTheme.colors.onSurface),
    disabledCheckedTrackColor: Color = checkedTrackColor.copy(
      alpha = ContentAlpha.disabled,
    ).compositeOver(MaterialTheme.colors.onSurface),
    disabledUncheckedThumbColor: Color = uncheckedThumbColor.copy(
      alpha = ContentAlpha.disabled,
    ).compositeOver(MaterialTheme.colors.onSurface),
    disabledUncheckedTrackColor: Color = uncheckedTrackColor.copy(
      alpha = ContentAlpha.disabled,
    ).compositeOver(MaterialTheme.colors.onSurface),
  ): SwitchColors = androidx.compose.material.SwitchDefaults.colors(
      checkedThumbColor,
      checkedTrackColor,
      checkedTrackAlpha,
      uncheckedThumbColor,
      uncheckedTrackColor,
      uncheckedTrackAlpha,
      disabledCheckedThumbColor,
      disabledCheckedTrackColor,
      disabledUncheckedThumbColor,
      disabledUncheckedTrackColor,
    )
}
