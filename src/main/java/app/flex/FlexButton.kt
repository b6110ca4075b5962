/*
 * Describes a button element of a Flex layout and picks its background and text colors from its
 * style. For the primary and secondary styles, a non-null custom color replaces the default
 * background, while the text keeps the style's own resource color. For any other style, the
 * reverse holds: the background always uses the default resource, and the custom color replaces
 * only the text color.
 */
package app.flex

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import app.flex.action.MessageAction
import app.resources.misc.AnimatorIds

data class FlexButton(
    val action: MessageAction,
    val flex: Int?,
    val margin: Dimension3,
    val height: HeightClass,
    private val style: ButtonStyle,
    private val color: FlexColor?,
    val gravity: Gravity,
    val positionType: PositionType,
    val offset: FlexOffset?,
    val adjustMode: ShrinkMode,
    val isScalingEnabled: Boolean,
) : FlexElement() {

    /** Resolve a plain color resource */
    private fun resolveColorRes(res: Resources, colorRes: Int): Int {
        return ResourcesCompat.getColor(res, colorRes, null)
    }

    /**
     * For example, a PRIMARY button with a null color falls back to the primary background
     * resource.
     */
    fun getBackgroundColor(res: Resources): Int = when (style) {
        ButtonStyle.PRIMARY ->
            color?.value ?: resolveColorRes(res, AnimatorIds.buttonPrimaryBackground)

        ButtonStyle.SECONDARY ->
            color?.value ?: resolveColorRes(res, AnimatorIds.buttonSecondaryBackground)

        else ->
            resolveColorRes(res, AnimatorIds.buttonDefaultBackground)
    }

    /**
     * A custom color never overrides PRIMARY or SECONDARY text.
     */
    fun getTextColor(res: Resources): Int = when (style) {
        ButtonStyle.PRIMARY ->
            resolveColorRes(res, AnimatorIds.buttonPrimaryText)

        ButtonStyle.SECONDARY ->
            resolveColorRes(res, AnimatorIds.buttonSecondaryText)

        else ->
            color?.value ?: resolveColorRes(res, AnimatorIds.buttonDefaultText)
    }

    companion object
}
