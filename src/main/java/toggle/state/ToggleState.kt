/*
 * An enum of a toggle's two states, On and Off.
 */
package toggle.state

enum class ToggleState { On, Off }
