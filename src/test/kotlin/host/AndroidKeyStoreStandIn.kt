/*
 * Registers a Java security provider named "AndroidKeyStore" that offers a KeyStore and an AES
 * KeyGenerator, both backed by one in-memory map. Generator makes AES keys with the SunJCE
 * provider and, when it was initialised with a KeyGenParameterSpec, files each key under that
 * spec's alias. Store reads, writes, lists and deletes entries in the same map, so a key generated
 * under an alias is found later by that alias. install must run before any code asks for the
 * provider. Keys last only as long as the process.
 */
package host

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Stand-in for the device's "AndroidKeyStore", which the host (Robolectric) lacks: keys made
 * through it are kept in memory for the run, so that the app's encrypted preferences work.
 */
object AndroidKeyStoreStandIn {
    /**
     * Shared by every Store and Generator instance. It holds only secret keys, never certificates.
     */
    private val keys = mutableMapOf<String, SecretKey>()

    fun install() {
        // Returns when any provider already has this name, so calling install more than once
        // registers nothing new.
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", 1.0, "Android keystore stand-in") {
            init {
                // newInstance is overridden, so the JCA gets a Store built directly instead of one
                // loaded from the class name.
                putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Store()
                })
                putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
                    override fun newInstance(constructorParameter: Any?): Any = Generator()
                })
            }
        })
    }

    private class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        /**
         * Without a spec the generated key is still AES-256, but it is not filed under any alias.
         */
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // A parameter that is not a KeyGenParameterSpec throws ClassCastException here.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineGenerateKey(): SecretKey {
            // The key material comes from the platform's SunJCE AES generator; this class adds
            // only the sizing and the filing by alias.
            val generator = KeyGenerator.getInstance("AES", "SunJCE")
            // A spec size of 128 gives a 128-bit key. A missing spec or a size of 0 or less gives
            // 256.
            generator.init(spec?.keySize?.takeIf { it > 0 } ?: 256)
            return generator.generateKey().also { key -> spec?.let { keys[it.keystoreAlias] = key } }
        }
    }

    private class Store : KeyStoreSpi() {
        /**
         * The password is ignored. An alias with no key gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // A key that is not a SecretKey throws ClassCastException here.
            keys[alias] = key as SecretKey
        }
        /**
         * Raw encoded keys and certificates are dropped, so later lookups of those aliases find
         * nothing.
         */
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = Unit
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = Unit
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * Enumerates a copy of the aliases, so later changes to the map don't affect an
         * enumeration already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        /**
         * Loading and storing do nothing; the map is the only storage, and nothing is written to a
         * stream.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
    }
}
