package app.ui.component

/** The checkbox colours (CheckboxDefaults), under the name the checkbox reads them by. */
typealias AppCheckboxDefaults = CheckboxDefaults

/** The switch colours (SwitchDefaults), under the name the switch reads them by. */
typealias AppSwitchDefaults = SwitchDefaults
