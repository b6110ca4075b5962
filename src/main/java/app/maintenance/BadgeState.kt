/*
 * Models a badge as either shown with a count or hidden.
 */
package app.maintenance

sealed class BadgeState {
    class Visible(
        val count: Int,
    ) : BadgeState()

    object Hidden : BadgeState()
}
