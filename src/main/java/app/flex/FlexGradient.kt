/*
 * Gradient type, angle and colors; only the center color may be null.
 */
package app.flex

data class FlexGradient(
    private val type: GradientType,
    val angle: Degree,
    val startColor: FlexColor,
    val endColor: FlexColor,
    val centerColor: FlexColor?,
    val centerPosition: Float
) {
    companion object
}
