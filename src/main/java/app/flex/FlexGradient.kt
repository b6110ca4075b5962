package app.flex

data class FlexGradient(
    private val type: GradientType,
    val angle: Degree,
    val startColor: Color2,
    val endColor: Color2,
    val centerColor: Color2?,
    val centerPosition: Float
) {
    /**
     * The empty companion lets extension functions be declared on FlexGradient.Companion.
     */
    companion object
}
