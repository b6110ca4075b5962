package androidx.datastore.preferences.core

/** The preference key factory under the short name that the decompiled callers use. */
fun longKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)
