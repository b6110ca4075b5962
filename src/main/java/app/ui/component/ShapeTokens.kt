/*
 * Holds the component corner radii and a single rounded shape built from the small radius.
 */
package app.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object ShapeTokens {
    private val mediumRadius: Dp = 8.dp
    private val smallRadius: Dp = 4.dp
    private val shape: RoundedCornerShape = RoundedCornerShape(smallRadius)

    fun getShape(): RoundedCornerShape = shape

    fun getSmallRadius(): Dp = smallRadius

    /**
     * The MediumRadius property would otherwise compile to a getter with this same JVM name, which
     * is why its getter is renamed.
     */
    fun getMediumRadius(): Dp = mediumRadius

    /** The medium radius, as the loading chips' row spaces them by. */
    @get:JvmName("mediumRadiusToken")
    val MediumRadius: Dp get() = mediumRadius
}
