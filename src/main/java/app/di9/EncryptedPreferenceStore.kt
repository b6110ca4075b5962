/*
 * Wraps one named SharedPreferences file whose keys and values are encrypted, using an AES-256-GCM
 * master key kept in the Android Keystore. The constructor builds the master key before opening
 * the file with it, and both accessors share that one preferences instance.
 */
package app.di9

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.squareup.moshi.Moshi
import java.security.GeneralSecurityException

class EncryptedPreferenceStore(
  context: Context,
  fileName: String,
) {
  val moshi: Moshi = Moshi
    .Builder()
    .build()

  private val masterKey: MasterKey = MasterKey
    .Builder(context)
    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
    .build()

  /**
   * Keys use deterministic AES256-SIV, so the same key string always maps to the same stored
   * entry; values use AES256-GCM.
   */
  val preferences: SharedPreferences = EncryptedSharedPreferences.create(
    context,
    fileName,
    masterKey,
    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
  )

  /**
   * The core-ktx edit block applies asynchronously by default.
   */
  fun putString(key: String, value: String) = preferences.edit {
    putString(key, value)
  }

  // Falls back to the default value when the stored entry cannot be decrypted.
  fun getString(key: String, defValue: String? = null): String? = try {
    preferences.getString(key, defValue)
  } catch (e: GeneralSecurityException) {
    defValue
  } catch (e: SecurityException) {
    defValue
  }
}
