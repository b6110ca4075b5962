package preference

import androidx.compose.runtime.Composable

/** A flag kept across launches (app.ui's), with its first and default values as the top live sessions name them. */
@Composable
fun rememberGlobalPersistentBooleanOf(key: String, defaultGetter: () -> Boolean, defaultSetter: () -> Boolean) =
    app.ui.rememberGlobalPersistentBooleanOf(key, defaultGetter, defaultSetter)
