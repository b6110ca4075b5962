package dropdown

// Compose ui's focus manager under the name that the address menus' click handlers give it (a pick clears the focus).
typealias DropdownState = androidx.compose.ui.focus.FocusManager
