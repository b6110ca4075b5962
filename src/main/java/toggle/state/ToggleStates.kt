/*
 * Maps true to ToggleState.On and false to ToggleState.Off.
 */
package toggle.state

fun fromBoolean(isOn: Boolean): ToggleState = if (isOn) ToggleState.On else ToggleState.Off
