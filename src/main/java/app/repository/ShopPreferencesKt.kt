/*
 * Gives callers the preferences DataStore named shop_preference_datastore, created lazily through
 * a Context extension delegate.
 */
package app.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * It is declared at top level so that only one DataStore exists for this file name.
 */
private val Context.dataStore: DataStore<Preferences>
    by preferencesDataStore(name = "shop_preference_datastore")

fun shopPreferencesDataStore(context: Context): DataStore<Preferences> = context.dataStore
