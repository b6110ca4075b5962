/*
 * Declares how callers set system bar colours and icon shades. By default, icons turn dark when
 * the colour's luminance exceeds 0.5, so Color.White gets dark icons.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

interface SystemBarController {

    fun setNavigationBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5F,
        navigationBarContrastEnforced: Boolean = true,
        transformColorForLightContent: (Color) -> Color = ColorTransforms.identityTransform()
    )

    fun setNavigationBarContrastEnforced(enforced: Boolean)

    fun setStatusBarColor(
        color: Color,
        darkIcons: Boolean = color.luminance() > 0.5F,
        transformColorForLightContent: (Color) -> Color = ColorTransforms.identityTransform()
    )

    fun setStatusBarDarkIcons(darkIcons: Boolean)
}
