/*
 * Single-method callback that receives a tapped message action and the carousel slot id of its
 * bubble, which may be null.
 */
package app.flex2

import app.flex.action.MessageAction

fun interface FlexActionListener {
    fun onAction(action: MessageAction, carouselSlotId: Int?)
}
