/*
 * Models a bubble with up to four optional section components, plus a direction, a size, styles
 * and an action. Each has property only reports whether its section is non-null.
 */
package app.flex

import app.flex.action.MessageAction

data class FlexBubble(
    val direction: Direction,
    val header: Component? = null,
    val hero: Component? = null,
    val body: Component? = null,
    val footer: Component? = null,
    val styles: FlexBubbleStyles? = null,
    val size: SpacingScale,
    val action: MessageAction? = null
) {

    enum class Direction(val value: String) {
        LTR("ltr"),
        RTL("rtl")
    }

    val hasHeader: Boolean
        get() = header != null

    val hasHero: Boolean
        get() = hero != null

    val hasBody: Boolean
        get() = body != null

    val hasFooter: Boolean
        get() = footer != null
}
