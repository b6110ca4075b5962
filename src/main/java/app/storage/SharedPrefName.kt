/*
 * Pairs each shared-preferences group with the fixed name string held in prefName.
 */
package app.storage

enum class SharedPrefName(val prefName: String) {
    SETTING_SHARED_PREF("SettingSharedPref"),
    CONSENT_SHARED_PREF("ConsentSharedPref"),
    ON_BOARDING_SHARED_PREF("OnBoardingSharedPref"),
    STICKER_CACHE_SHARED_PREF("StickerCacheSharedPref")
}
