package component

/** The kit's sizes (the empty state's icon is fieldMinHeight), under the name that the product selection reads. */
typealias ComponentSizes = app.ui.component.ToolbarTextStyles
