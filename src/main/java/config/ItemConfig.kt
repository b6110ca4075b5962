package config

/** The settings of a list's rows (the thread search's result rows read it from `designsystem.LocalItemConfig`); the kit's rows take their defaults. */
class ItemConfig
