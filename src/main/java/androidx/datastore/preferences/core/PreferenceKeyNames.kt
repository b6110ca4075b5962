package androidx.datastore.preferences.core

// datastore-preferences' key factories under the names the decompiled code calls.

fun longKey(name: String): Preferences.Key<Long> = longPreferencesKey(name)
