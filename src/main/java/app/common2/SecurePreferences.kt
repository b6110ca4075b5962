package app.common2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.squareup.moshi.Moshi
import java.security.GeneralSecurityException

/**
 * Key-value storage backed by EncryptedSharedPreferences, with key names encrypted by AES256-SIV
 * and values by AES256-GCM under an AES256-GCM master key. Reads return the default when
 * decryption throws a SecurityException.
 */
class SecurePreferences(context: Context, fileName: String) {

    private val moshi = Moshi.Builder().build()
    private val masterKey =
        MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()

    private val preferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        fileName,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun clearAll(): Boolean {
        val editor = preferences.edit()
        editor.clear()
        // Uses commit, so it blocks until the write finishes and reports whether it succeeded.
        return editor.commit()
    }

    fun getLong(key: String) = try {
        // Returns 0 both for a missing key and for a decryption failure.
        preferences.getLong(key, 0)
    } catch (_: SecurityException) {
        0L
    }

    fun getString(key: String, defValue: String? = null) = try {
        preferences.getString(key, defValue)
    } catch (_: SecurityException) {
        defValue
    }

    fun removeAll(keys: List<String>) {
        // The KTX edit block applies all removals together in one asynchronous apply.
        preferences.edit {
            keys.forEach { key ->
                remove(key)
            }
        }
    }

    fun putLong(key: String, value: Long) {
        preferences.edit { putLong(key, value) }
    }

    fun putString(key: String, value: String) {
        preferences.edit { putString(key, value) }
    }
}
