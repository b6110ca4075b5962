package components

// The kit's app bar navigation scope under the name that the selector screen's navigation slot gives it.
typealias AppBarNavigationScope = app.ui.component.AppBarNavScope
