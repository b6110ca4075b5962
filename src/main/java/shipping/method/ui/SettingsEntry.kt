package shipping.method.ui

/** The system settings screen that a location notice opens: the app's own settings, or the device's location. */
enum class SettingsEntry { MyShopAppSetting, DeviceLocationSetting }
