package app.preferences

import androidx.compose.runtime.Composable

/** The app-wide kept flag (app.ui's), under the package that the monthly traffic report imports it from. */
@Composable
fun rememberGlobalPersistentBooleanOf(key: String, initialValue: () -> Boolean, default: () -> Boolean = initialValue) =
    app.ui.rememberGlobalPersistentBooleanOf(key, initialValue, default)
