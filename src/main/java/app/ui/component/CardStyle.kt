/*
 * Holds five Compose State values describing a card's look. Each getter reads the state's value at
 * the moment it is called instead of caching it, so a composable calling a getter during
 * composition sees later changes to that state.
 */
package app.ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

private class CardStyle(
  elevation: State<Dp>,
  padding: State<Dp>,
  backgroundColor: State<Color>,
  strokeWidth: State<Dp>,
  strokeColor: State<Color>
) {

  private val elevation: State<Dp>

  private val padding: State<Dp>

  private val backgroundColor: State<Color>

  private val strokeWidth: State<Dp>

  private val strokeColor: State<Color>

  init {
    this.elevation = elevation
    this.padding = padding
    this.backgroundColor = backgroundColor
    this.strokeWidth = strokeWidth
    this.strokeColor = strokeColor
  }

  /**
   * Returns the current value of the wrapped state on each call, not the value it had when the
   * card style was built.
   */
  public fun getBackgroundColor(): Color = backgroundColor.value

  public fun getElevation(): Dp = elevation.value

  public fun getPadding(): Dp = padding.value

  public fun getStrokeColor(): Color = strokeColor.value

  public fun getStrokeWidth(): Dp = strokeWidth.value
}
